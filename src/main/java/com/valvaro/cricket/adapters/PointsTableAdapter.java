/*
 * Lays out a series points table as a RecyclerView of sections: a header row (type 1) and table
 * blocks (type 2). Each CricketPointTableData's viewType picks its row. setSections swaps in the
 * data and refreshes the list. Each table block puts its rows into a nested TableListView through
 * a new SeriesPointsTableAdapter, passing groupName as that adapter's third constructor argument.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.model.CricketPointTableData;
import com.valvaro.cricket.model.CricketSeriesPointTableModel;
import com.valvaro.cricket.view.TableListView;

import java.util.List;

public class PointsTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CricketPointTableData> sections;
    private Context context;
    private String seriesName;
    private String groupName;

    public PointsTableAdapter(Context context, String seriesName, String groupName) {
        this.context = context;
        this.seriesName = seriesName;
        this.groupName=groupName;
    }

    /**
     * This calls notifyDataSetChanged itself, so callers need no extra refresh after handing over
     * a new list.
     */
    public void setSections(List<CricketPointTableData> sections){
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case 2: // table
                holder = new TableHolder(
                        LayoutInflater.from(context).inflate(
                                AppResources.Layout2.tz_series_points_table, parent, false
                        )
                );
                break;
            case 1: // header
                holder = new HeaderHolder(
                        LayoutInflater.from(context).inflate(
                                AppResources.Layout2.tz_series_points_table_row_header_item, parent, false
                        )
                );
                break;
            default:
                holder = null;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The section is fetched for every type but used only by the table case.
        CricketPointTableData section = sections.get(position);

        switch (getItemViewType(position)){
            case 1:
                ((HeaderHolder) holder).show();
                break;
            case 2:
                // This is an unchecked cast, so a type 2 section's data must hold a list of Row
                // objects.
                List<CricketSeriesPointTableModel.Row> rows = (List<CricketSeriesPointTableModel.Row>) section.data;
                ((TableHolder)holder).bindRows(rows);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(sections) ? 0 : sections.size();
    }

    private class HeaderHolder extends RecyclerView.ViewHolder{
        private View headerView;

        HeaderHolder(View headerView){
            super(headerView);
            this.headerView = headerView;
        }

        /**
         * This only sets the header visible; its text comes from the inflated layout.
         */
        public void show(){
            headerView.setVisibility(View.VISIBLE);
        }
    }
    private class TableHolder extends RecyclerView.ViewHolder{
        private TableListView tableView;

        TableHolder(View view){
            super(view);

            tableView = (TableListView) view.findViewById(AppResources.Id.table);
        }
        /**
         * Every bind builds a new SeriesPointsTableAdapter. When isEmptyList reports the rows
         * empty, the table keeps whatever adapter it had before.
         */
        void bindRows(List<CricketSeriesPointTableModel.Row> rows){
            if(!StringUtils.isEmptyList(rows)){
                // groupName fills the constructor's seriesName parameter.
                SeriesPointsTableAdapter dataAdapter = new SeriesPointsTableAdapter(context, rows, groupName);
                tableView.setAdapter(dataAdapter);
                dataAdapter.notifyDataSetChanged();
            }
        }
    }
}
