/*
 * Renders one innings' batting card as list rows, picking for each item either a batsman stats row
 * or a dismissal text row. The constructor copies the players into a private list and gets a
 * LayoutInflater. getItemViewType reads each player's type field, and getView sends the row to one
 * of two builders. Each builder inflates its layout once, caches the text views in a holder stored
 * as the view tag, and refills them on every call.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cricket.R;
import com.valvaro.cricket.model.CricketScorecardModel;

import java.util.ArrayList;
import java.util.List;

public class BattingTableAdapter extends BaseAdapter {

    private static final String TAG = BattingTableAdapter.class.getSimpleName();
    private Context context;
    /**
     * A private copy of the caller's list, so adding or removing players in the caller's list
     * later does not change the rows, though the player objects themselves are shared.
     */
    private List<CricketScorecardModel.BattingTeamPlayer> items = new ArrayList<>();

    private LayoutInflater inflater;

    public BattingTableAdapter(Context context, List<CricketScorecardModel.BattingTeamPlayer> items) {
        this.context = context;

        this.items.addAll(items);

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    /**
     * Types are used as-is from the data (4 and 5), so the count must cover every value up to 5.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // The model value is returned unchanged, so each item's type must lie in 0 to 5 for the
        // list to accept it.
        return items.get(position).type;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;

        // type 5 is a batsman row, type 4 the line describing how he got out
        if (getItemViewType(position) == 5) {
            v = getBatsmanView(position, convertView, parent);
        }
        else if (getItemViewType(position) == 4) {
            v = getOutStringView(position, convertView, parent);
        }

        return v;
    }

    private View getOutStringView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OutStringViewHolder holder;

        // A null convertView means no recycled row of this type is available, so the layout is
        // inflated and its cells looked up once. Otherwise the holder cached in the tag is reused,
        // which skips findViewById while scrolling.
        if (view == null) {
            view = inflater.inflate(R.layout.tz_score_card_batsmen_table_out_string_item, parent, false);
            holder = new OutStringViewHolder(view);
            view.setTag(holder);
        }
        else {
            // The cast holds because the list only recycles views made for the same view type,
            // which is 4 here.
            holder = (OutStringViewHolder) view.getTag();
        }

        Log.d(TAG, "data " + String.valueOf(items.get(position)));

        ViewUtils.setText(holder.outStringText, items.get(position).outStr);

        return view;
    }

    private View getBatsmanView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        BatsmanViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.tz_score_card_batsmen_table_item, parent, false);
            holder = new BatsmanViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (BatsmanViewHolder) view.getTag();
        }

        Log.d(TAG, "data " + String.valueOf(items.get(position)));

        // Each stat goes through setTextOrVisibility with View.INVISIBLE as the alternative state.
        // Unlike GONE, an invisible cell keeps its width, so the columns stay lined up.
        ViewUtils.setTextOrVisibility(holder.nameText, items.get(position).name, View.INVISIBLE);
        // Concatenating with "" turns the numeric fields into text, e.g. 32 runs becomes "32";
        // name and strikeRate are passed as they are.
        ViewUtils.setTextOrVisibility(holder.runsText, "" + items.get(position).runs, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.ballsText, "" + items.get(position).balls, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.foursText, "" + items.get(position).fours, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.sixesText, "" + items.get(position).sixes, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.strikeRateText, items.get(position).strikeRate, View.INVISIBLE);

        return view;
    }

    /**
     * Holds the six cells of a batsman row; it is created once per inflated row and found again
     * through the view tag.
     */
    private class BatsmanViewHolder {
        TextView nameText, runsText, ballsText, foursText, sixesText, strikeRateText;

        BatsmanViewHolder(View v) {
            nameText = (TextView) v.findViewById(R.id.batsman);
            runsText = (TextView) v.findViewById(R.id.runs);
            ballsText = (TextView) v.findViewById(R.id.balls);
            foursText = (TextView) v.findViewById(R.id.fours);
            sixesText = (TextView) v.findViewById(R.id.sixes);
            strikeRateText = (TextView) v.findViewById(R.id.strike_rate);
        }
    }

    private class OutStringViewHolder {
        TextView outStringText;

        OutStringViewHolder(View v) {
            outStringText = (TextView) v.findViewById(R.id.out_string);
        }
    }
}
