package com.valvaro.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.linearlistview.LinearListView;
import com.valvaro.news.R;
import com.valvaro.news.data.Table;

import java.util.List;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows the rows of a news table, one horizontal row per entry; each row lays out its columns
 * with TableAdapter2, styled by the row type (0 is the bold header row).
 */
public class TableAdapter extends BaseAdapter {

    private final Context context;
    private final List<Table.Row> rows;
    private final List<Float> textSizes;
    private final CompositeSubscription subscriptions;
    private final Observer<Boolean> closeSubject;
    private final LayoutInflater inflater;

    public TableAdapter(Context context, List<Table.Row> rows, List<Float> textSizes,
                        CompositeSubscription subscriptions, Observer<Boolean> closeSubject) {
        this.context = context;
        this.rows = rows;
        this.textSizes = textSizes;
        this.subscriptions = subscriptions;
        this.closeSubject = closeSubject;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tz_table_row, parent, false);
        }
        Table.Row row = rows.get(position);
        LinearListView cols = (LinearListView) convertView.findViewById(R.id.table_cols);
        cols.setAdapter(new TableAdapter2(context, row.rowType, row.cols, textSizes, subscriptions, closeSubject));
        return convertView;
    }
}
