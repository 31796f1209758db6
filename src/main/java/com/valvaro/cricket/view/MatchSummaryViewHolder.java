/*
 * Binds a match summary into a TableListView. The table is looked up once in the constructor, and
 * each bind builds a new SummaryAdapter from the summary's team list.
 */
package com.valvaro.cricket.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.Logger;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.adapters.SummaryAdapter;
import com.valvaro.cricket.model.CricketMatchSummary;

public class MatchSummaryViewHolder extends RecyclerView.ViewHolder {
    private final String TAG = MatchSummaryViewHolder.class.getName();
    public Context context;
    public TableListView summaryTable;
    public SummaryAdapter adapter;

    public MatchSummaryViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.summaryTable = (TableListView) itemView.findViewById(AppResources.Id.summary_table);
    }

    public void bind(CricketMatchSummary summary) {
        Logger.debug(TAG, "populateSummary called");
        // The adapter is replaced, not reused, on each bind; the context given to the constructor
        // is the one passed to it.
        adapter = new SummaryAdapter(context, summary.teamList);
        // TableListView.setAdapter already rebuilds all table rows right away, before the notify
        // call below.
        summaryTable.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
