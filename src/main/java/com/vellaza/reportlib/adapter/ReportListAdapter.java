/*
 * Binds MyReport.Report items to report_list_item rows: reference number, category name, status
 * and creation time. The time is formatted by one shared SimpleDateFormat. The list is the
 * caller's own, held by reference, and ReportActivity refills it and notifies. Each bind attaches
 * a new click listener that captures that row's report. A click starts ReportDetailActivity from
 * the adapter's context.
 */
package com.vellaza.reportlib.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaza.baselib.model.MyReport;
import com.vellaza.language.widget.ApplicationTextView;
import com.vellaza.reportlib.R;
import com.vellaza.reportlib.activity.ReportDetailActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * One row per report (reference number, category, status, time). A tap opens the report's details
 * with the "id" and "ref_num" extras that ReportDetailActivity reads.
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ReportViewHolder> {

    private Context context;
    private List<MyReport.Report> reports;
    /**
     * The same pattern as the comment rows, with the default locale and time zone, so a report's
     * time prints as, for example, "02:05 PM,  " followed by the day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a,  dd MMM, yyyy");

    public ReportListAdapter(Context context, List<MyReport.Report> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.report_list_item, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        // Final so that the click listener opens the report bound here, even after the holder is
        // reused for another position and rebound.
        final MyReport.Report report = reports.get(position);
        holder.refNumText.setText(report.getRefNum());
        // Each report needs a non-null category here, or binding throws NullPointerException.
        holder.categoryText.setText(report.getCategory().getName());
        holder.statusText.setText(report.getStatus());
        holder.dateTimeText.setText(dateFormat.format(report.getCreatedAt()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ReportActivity passes itself as the context, so the detail screen starts in its
                // task without FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(context, ReportDetailActivity.class);
                intent.putExtra("id", report.getId());
                intent.putExtra("ref_num", report.getRefNum());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return reports == null ? 0 : reports.size();
    }

    static class ReportViewHolder extends RecyclerView.ViewHolder {
        ApplicationTextView refNumText, categoryText, statusText, dateTimeText;

        ReportViewHolder(View itemView) {
            super(itemView);
            refNumText = (ApplicationTextView) itemView.findViewById(R.id.txtTopic);
            categoryText = (ApplicationTextView) itemView.findViewById(R.id.txtCategory);
            statusText = (ApplicationTextView) itemView.findViewById(R.id.txtStatus);
            dateTimeText = (ApplicationTextView) itemView.findViewById(R.id.txtDateTime);
        }
    }
}
