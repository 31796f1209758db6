/*
 * Renders a bowling card with one row per bowler showing name, overs, maidens, runs, wickets and
 * economy. There is a single view type: getView always delegates to getBowlerView. That method
 * inflates the row layout only when no recycled view is offered, caches its six text views in a
 * holder kept in the view tag, and rewrites every cell from the bowler at that position.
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

public class BowlingTableAdapter extends BaseAdapter {

    private static final String TAG = BowlingTableAdapter.class.getSimpleName();
    private Context context;
    /**
     * A private copy filled by the constructor, so later changes to the caller's list do not reach
     * the rows.
     */
    private List<CricketScorecardModel.BowlingTeamPlayer> items = new ArrayList<>();

    private LayoutInflater inflater;

    public BowlingTableAdapter(Context context, List<CricketScorecardModel.BowlingTeamPlayer> items) {
        this.context = context;

        this.items.addAll(items);

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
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
        View v = getBowlerView(position, convertView, parent);

        return v;
    }

    private View getBowlerView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        BowlerViewHolder holder;

        // Inflation and findViewById run once per row view. A recycled view brings its holder back
        // through getTag, and the cast holds because this adapter only ever tags a
        // BowlerViewHolder.
        if (view == null) {
            view = inflater.inflate(R.layout.tz_score_card_bowler_table_item, parent, false);
            holder = new BowlerViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (BowlerViewHolder) view.getTag();
        }

        Log.d(TAG, "data " + String.valueOf(items.get(position)));

        // overs and economy are passed as stored, while maidenOvers, runs and wickets become text
        // by concatenation, e.g. 2 maidens become "2". INVISIBLE rather than GONE keeps a cell's
        // width, so the columns stay aligned.
        ViewUtils.setTextOrVisibility(holder.bowlerNameText, items.get(position).name, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.oversText, items.get(position).overs, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.maidensText, "" + items.get(position).maidenOvers, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.runsText, "" + items.get(position).runs, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.wicketsText, "" + items.get(position).wickets, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.economyText, items.get(position).economy, View.INVISIBLE);

        return view;
    }

    private class BowlerViewHolder {
        TextView bowlerNameText, oversText, maidensText, runsText, wicketsText, economyText;

        BowlerViewHolder(View v) {
            bowlerNameText = (TextView) v.findViewById(R.id.bowler);
            oversText = (TextView) v.findViewById(R.id.overs);
            maidensText = (TextView) v.findViewById(R.id.maidens);
            runsText = (TextView) v.findViewById(R.id.runs);
            wicketsText = (TextView) v.findViewById(R.id.wickets);
            economyText = (TextView) v.findViewById(R.id.economy);
        }
    }
}
