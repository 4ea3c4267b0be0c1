/*
 * Binds each category's title and, when the category has one, its icon resource. Rows without an
 * icon hide the icon view. INVISIBLE keeps the view's width so the titles stay aligned, while GONE
 * removes it. setPrivate chooses between the two and is false by default; it must be called before
 * binding, or be followed by a refresh, to take effect.
 */
package com.vellaza.profilelib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellaza.baselib.model.ProfileDetail;
import com.vellaza.profilelib.ProfileLibResources;

import java.util.ArrayList;

/**
 * The read-only list of categories; a chosen category carries its icon. A public profile lists
 * every category, so the icon column keeps its room on the others; a private one lists only the
 * chosen ones.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    private ArrayList<ProfileDetail> categories;
    private boolean isPrivate;

    public CategoryAdapter(Context context, ArrayList<ProfileDetail> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(ProfileLibResources.Layout.profile_category_layout, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        ProfileDetail category = categories.get(position);
        holder.titleView.setText(category.getItemTitle());
        // The icon is an Integer resource id; null means no icon, and setImageResource unboxes the
        // value.
        if (category.getItemIcon() != null) {
            holder.iconView.setImageResource(category.getItemIcon());
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the visibility, so a recycled row that showed an icon never keeps
            // it visible.
            holder.iconView.setVisibility(isPrivate ? View.GONE : View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(ProfileLibResources.Id.profilelib_profile_category_icon);
            titleView = (TextView) itemView.findViewById(ProfileLibResources.Id.profilelib_profile_category_title);
        }
    }
}
