/*
 * Binds Report items into RecyclerView rows inflated from item_report_veh through data binding,
 * and styles the first three positions apart from the rest. onCreateViewHolder inflates a
 * ReportBaseBinding, and each ReportViewHolder keeps it. onBindViewHolder hands each row to
 * bindReport. bindReport sets the count and report on the binding, then picks the badge drawable,
 * row background and badge text color from the report's own pos value.
 */
package com.landaren.gcband.ui.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.landaren.gcband.R;
import com.landaren.gcband.databinding.ReportBaseBinding;
import com.landaren.gcband.ui.common.ListAdapter;
import com.landaren.gcband.vo.Report;

import java.util.List;

public final class ReportAdapter extends ListAdapter<Report, ReportAdapter.ReportViewHolder> {


    public ReportAdapter(Context context, List<Report> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        bindReport(holder, position);
    }

    /**
     * Styling follows report.getPos(), not the adapter position. Pos 0, 1 and 2 get red, yellow
     * and green badges on the shared row color with white badge text. Any other pos, such as 5 or
     * -1, keeps the transport badge, a white row and text333. Every path sets all three, so a
     * recycled row never keeps an earlier row's style.
     */
    public void bindReport(ReportViewHolder holder, int position) {
        Report report = getItem(position);
        // A null item returns early and leaves the recycled views showing what they last held.
        if (report == null) {
            return;
        }
        holder.getBinding().setCount(report.getPos());
        holder.getBinding().setReport(report);
        int badgeBackground = R.drawable.shape_report_circle_transport;
        int rowColor = Color.WHITE;
        switch (report.getPos()) {
            case 0:
                badgeBackground = R.drawable.shape_report_circle_red;
                rowColor = Color.parseColor("#f8f8f8");
                break;
            case 1:
                rowColor = Color.parseColor("#f8f8f8");
                badgeBackground = R.drawable.shape_report_circle_yellow;
                break;
            case 2:
                rowColor = Color.parseColor("#f8f8f8");
                badgeBackground = R.drawable.shape_report_circle_green;
                break;
        }
        holder.getBinding().getRoot().setBackgroundColor(rowColor);
        holder.getBinding().badge.setBackgroundResource(badgeBackground);
        int textColor;
        if (report.getPos()<0||report.getPos()>2){
            textColor = ContextCompat.getColor(holder.getBinding().getRoot().getContext(), R.color.text333);
        }else{
            textColor = ContextCompat.getColor(holder.getBinding().getRoot().getContext(), R.color.white);
        }
        holder.getBinding().badge.setTextColor(textColor);
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent only
        // supplies layout params.
        ReportBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_report_veh, parent, false);
        return new ReportViewHolder(binding);
    }


    public static final class ReportViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding reaches the row's views without looking them up again.
         */
        private final ReportBaseBinding binding;

        public ReportViewHolder(ReportBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ReportBaseBinding getBinding() {
            return binding;
        }
    }
}
