/*
 * Shows one name row per bucket and starts PageListActivity with the tapped bucket's id under the
 * extra "bucket_id". The list is kept as given, not copied, so the item count follows the caller's
 * list.
 */
package com.vellaza.infocenterlib.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaza.baselib.model.Bucket;
import com.vellaza.infocenterlib.R;
import com.vellaza.infocenterlib.activity.PageListActivity;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.List;

/**
 * Rows of the bucket list; a tap opens the bucket's pages.
 */
public class BucketListAdapter extends RecyclerView.Adapter<BucketListAdapter.BucketViewHolder> {
    private Context context;
    private List<Bucket> buckets;

    public BucketListAdapter(Context context, List<Bucket> buckets) {
        this.context = context;
        this.buckets = buckets;
    }

    @Override
    public BucketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, because RecyclerView adds the row itself.
        return new BucketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bucket_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BucketViewHolder holder, int position) {
        // Declared final so the click listener can read this row's bucket; each bind sets a new
        // listener, so a recycled row opens the bucket it now shows.
        final Bucket bucket = buckets.get(position);
        holder.nameView.setText(bucket.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PageListActivity.class);
                intent.putExtra("bucket_id", bucket.getId());
                // Starts the activity from the context that was passed to the adapter.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return buckets.size();
    }

    class BucketViewHolder extends RecyclerView.ViewHolder {
        private ApplicationTextView nameView;

        BucketViewHolder(View view) {
            super(view);
            // The cast requires the layout's name view to be an ApplicationTextView.
            nameView = (ApplicationTextView) view.findViewById(R.id.infocenterlib_bucket_name);
        }
    }
}
