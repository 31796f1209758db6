/*
 * A list adapter that renders one row per team in a points table: name, played, wins, losses, net
 * rate, points and net run rate. PointsTableAdapter builds one of these for each table section.
 * getView inflates a row layout only when no view is recycled and stores a RowHolder in the view's
 * tag, so later calls reuse the holder and skip findViewById. bind then writes every column.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.model.CricketSeriesPointTableModel.Row;

import java.util.List;

public class SeriesPointsTableAdapter extends BaseAdapter {
    private static final String TAG = SeriesPointsTableAdapter.class.getSimpleName();

    private Context context;
    private List<Row> rows;

    private String seriesName;
    private LayoutInflater inflater;

    public SeriesPointsTableAdapter(Context context, List<Row> rows, String seriesName) {
        this.context = context;
        this.rows = rows;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.seriesName = seriesName;
    }


    @Override
    public int getCount() {
        // rows must be non-null, since size() is called directly.
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return !StringUtils.isEmptyList(rows) ? rows.size() : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Row row = rows.get(i);
        RowHolder holder;

        // A null view means nothing can be recycled. A non-null view was created here earlier, so
        // its tag already holds a RowHolder.
        if(view == null){
            view = inflater.inflate(
                    AppResources.Layout2.tz_series_points_table_row_item, viewGroup, false
            );
            holder = new RowHolder(view);
            view.setTag(holder);
        }
        else{
            holder = (RowHolder) view.getTag();
        }
        holder.bind(row);
        return view;
    }
    private class RowHolder{
        TextView teamView, playsView, winsView, lossesView, netRateView, pointsView, netRunRateView;

        RowHolder(View v){
            teamView = (TextView) v.findViewById(AppResources.Id.team);
            playsView = (TextView) v.findViewById(AppResources.Id.plays);
            winsView = (TextView) v.findViewById(AppResources.Id.wins);
            lossesView = (TextView) v.findViewById(AppResources.Id.losses);
            netRateView = (TextView) v.findViewById(AppResources.Id.net_rate);
            pointsView = (TextView) v.findViewById(AppResources.Id.points);
            netRunRateView = (TextView) v.findViewById(AppResources.Id.net_run_rate);
        }

        public void bind(Row row){
            // Every column uses View.INVISIBLE as the fallback visibility. An invisible view keeps
            // its layout space, unlike View.GONE.
            ViewUtils.setTextOrVisibility(teamView, row.teamName, View.INVISIBLE);
            // Numeric fields are converted with String.valueOf; teamName and netRunRate are passed
            // through as they are.
            ViewUtils.setTextOrVisibility(playsView, String.valueOf(row.played), View.INVISIBLE);
            ViewUtils.setTextOrVisibility(winsView, String.valueOf(row.wins), View.INVISIBLE);
            ViewUtils.setTextOrVisibility(lossesView, String.valueOf(row.lose), View.INVISIBLE);
            ViewUtils.setTextOrVisibility(netRateView, String.valueOf(row.netRate), View.INVISIBLE);
            ViewUtils.setTextOrVisibility(pointsView, String.valueOf(row.points), View.INVISIBLE);
            ViewUtils.setTextOrVisibility(netRunRateView, row.netRunRate, View.INVISIBLE);

        }
    }
}
