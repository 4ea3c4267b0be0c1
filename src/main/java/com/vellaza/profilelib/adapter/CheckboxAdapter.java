/*
 * Keeps one CheckBox row per CheckboxModel and the model's checked flag in step with its box. The
 * list is held by reference, so both a tap and setAllChecked write into the caller's own models.
 * After each tap the adapter asks EditProfileFragment to judge the whole list and hands the answer
 * back to it. setAllChecked writes every model first and then rebinds the visible rows.
 */
package com.vellaza.profilelib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.vellaza.baselib.model.CheckboxModel;
import com.vellaza.profilelib.ProfileLibResources;
import com.vellaza.profilelib.fragment.EditProfileFragment;

import java.util.ArrayList;

/**
 * One checkbox per category. A tap changes the model and sets the fragment's select-all box to
 * whether every category is now checked.
 */
public class CheckboxAdapter extends RecyclerView.Adapter<CheckboxAdapter.CheckboxViewHolder> {

    private Context context;
    /**
     * The concrete fragment, not an interface: a tap calls its allChecked and setSelectAllChecked
     * in that order.
     */
    private EditProfileFragment listener;
    private ArrayList<CheckboxModel> checkboxModels;

    public CheckboxAdapter(Context context, EditProfileFragment listener, ArrayList<CheckboxModel> checkboxModels) {
        this.context = context;
        this.listener = listener;
        this.checkboxModels = checkboxModels;
    }

    /**
     * The rebind this triggers cannot echo back into the fragment, because onBindViewHolder
     * removes each box's listener before calling setChecked. With an empty list nothing is set,
     * but notifyDataSetChanged still runs.
     */
    public void setAllChecked(boolean isChecked) {
        for (CheckboxModel checkboxModel : checkboxModels) {
            checkboxModel.setChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    @Override
    public CheckboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ProfileLibResources.Layout.edit_profile_category_layout, parent, false);
        return new CheckboxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckboxViewHolder holder, int position) {
        // Final so that the listener below captures the model of this bind. A later bind of the
        // same holder replaces that listener with one for its new model.
        final CheckboxModel checkboxModel = checkboxModels.get(position);
        // Removed first, so setting a recycled box does not change another row's model.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(checkboxModel.getText());
        holder.checkBox.setChecked(checkboxModel.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkboxModel.setChecked(isChecked);
                // The whole list is passed, not just this model, so rows scrolled off screen count
                // too.
                listener.setSelectAllChecked(listener.allChecked(checkboxModels));
            }
        });
    }

    @Override
    public int getItemCount() {
        return checkboxModels.size();
    }

    static class CheckboxViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        CheckboxViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(ProfileLibResources.Id.chkCategory);
        }
    }
}
