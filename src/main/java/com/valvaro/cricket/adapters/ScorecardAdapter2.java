/*
 * Drives a RecyclerView scorecard where each item's int type picks both a layout and a holder, and
 * each item's data field carries the payload that holder expects. setItems passes the list to the
 * base adapter, calls expandLatestInnings, then refreshes. Creation and binding are routed through
 * createViewHolderForType and bindViewHolderAt, which must agree on the same type codes. The table
 * and extra-line holders build a fresh nested adapter on each bind, and the innings header holder
 * fills its texts after the base arrow binding.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.cricket.R;
import com.valvaro.cricket.model.CricketScorecardModel;
import com.valvaro.cricket.model.ScorecardItem;
import com.valvaro.cricket.view.TableListView;

import java.util.List;

public class ScorecardAdapter2 extends ScorecardAdapter<ScorecardItem>
{

    private static final String TAG = ScorecardAdapter2.class.getSimpleName();
    /**
     * The context this subclass keeps and passes to every nested adapter built during binding.
     */
    private Context context5;

    @Override
    public void onBindViewHolder(ScorecardBaseHolder holder, int i) {
        // The cast changes nothing for the declared type; the real per-position type check happens
        // in bindViewHolderAt.
        bindViewHolderAt((ScorecardBaseHolder)holder, i);
    }

    @Override
    public ScorecardBaseHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createViewHolderForType(parent, i);
    }

    public ScorecardAdapter2(Context context)
    {
        super(context);
        this.context5 = context;
    }

    public void setItems(List<ScorecardItem> items)
    {
        // The refresh comes last, so the RecyclerView redraws only after the new items are stored
        // and expandLatestInnings has run.
        setScorecardItems(items);
        expandLatestInnings();
        notifyDataSetChanged();
    }

    public ScorecardAdapter<ScorecardItem>.ScorecardBaseHolder createViewHolderForType(ViewGroup parent, int type)
    {
        ScorecardAdapter<ScorecardItem>.ScorecardBaseHolder holder = null;
        // Type codes: 1 batsmen table, 2 bowler table, 3 extra lines, 6 batsmen header, 7 bowler
        // header, 1000 innings header.
        switch (type) {
            case 1: {
                Log.d(TAG, "onCreateViewHolder: TYPE_BATSMEN_TABLE");
                holder = new BatsmenTableViewHolder(inflate(R.layout.tz_item_batsmen_table, parent));
                break;
            }
            case 2: {
                Log.d(TAG, "onCreateViewHolder: TYPE_BOWLER_TABLE");
                holder = new BowlerTableViewHolder(inflate(R.layout.tz_item_bowler_table, parent));
                break;
            }
            case 6: {
                Log.d(TAG, "onCreateViewHolder: TYPE_BOWLER_TABLE");
                holder = new BatsmenHeaderViewHolder(inflate(R.layout.tz_score_card_batsmen_table_header_item, parent));
                break;
            }
            case 7: {
                Log.d(TAG, "onCreateViewHolder: TYPE_BOWLER_TABLE");
                holder = new BowlerHeaderViewHolder(inflate(R.layout.tz_score_card_bowler_table_header_item, parent));
                break;
            }
            case 3: {
                Log.d(TAG, "onCreateViewHolder: TYPE_EXTRA_LINES");
                holder = new ExtraLinesViewHolder(inflate(R.layout.tz_item_extras, parent));
                break;
            }
            case 1000: {
                Log.d(TAG, "onCreateViewHolder: TYPE_HEADER");
                holder = new HeaderViewHolder(inflate(R.layout.tz_item_header, parent));
                break;
            }
        }
        return holder;
    }

    public void bindViewHolderAt(ScorecardBaseHolder holder, int position)
    {
        // The switch uses getItemViewType rather than the holder's class. Each cast therefore
        // assumes createViewHolderForType made the holder for the same code; a mismatch throws
        // ClassCastException.
        switch (getItemViewType(position)) {
            case 1: {
                Log.d(TAG, "onBindViewHolder: " + position + " TYPE_BATSMEN_TABLE ");
                ((BatsmenTableViewHolder) holder).bind(position);
                break;
            }
            case 2: {
                Log.d(TAG, "onBindViewHolder: " + position + " TYPE_BOWLER_TABLE ");
                ((BowlerTableViewHolder) holder).bind(position);
                break;
            }
            case 6: {
                Log.d(TAG, "onBindViewHolder: " + position + " TYPE_BOWLER_TABLE_HEADER ");
                ((BatsmenHeaderViewHolder) holder).bind(position);
                break;
            }
            case 7: {
                Log.d(TAG, "onBindViewHolder: " + position + " TYPE_BOWLER_TABLE_HEADER ");
                ((BowlerHeaderViewHolder) holder).bind(position);
                break;
            }
            case 3: {
                Log.d(TAG, "onBindViewHolder: " + position + " TYPE_EXTRA_LINES ");
                ((ExtraLinesViewHolder) holder).bind(position);
                break;
            }
            case 1000: {
                Log.d(TAG, "onBindViewHolder: " + position + " TYPE_HEADER ");
                ((HeaderViewHolder) holder).bindArrow(position);
                break;
            }
        }
    }

    private class BatsmenTableViewHolder extends ScorecardAdapter.ScorecardBaseHolder
    {
        TableListView scorecardTable;

        BatsmenTableViewHolder(View itemView) {
            super(itemView);
            scorecardTable = (TableListView) itemView.findViewById(R.id.scorecard_table);
        }

        public void bind(int position) {
            // For type 1 items, data must be a List of BattingTeamPlayer; the unchecked cast only
            // fails later, when an element is read as a player. A new BattingTableAdapter is built
            // on every bind because the holder may be reused for another innings.
            List<CricketScorecardModel.BattingTeamPlayer> battingTeamPlayers = (List<CricketScorecardModel.BattingTeamPlayer>) items.get(position).data;
            BattingTableAdapter tableAdapter = new BattingTableAdapter(context5, battingTeamPlayers);
            Log.d(TAG, "bind: battingTeamPlayers size" + battingTeamPlayers.size());
            scorecardTable.setAdapter(tableAdapter);
            tableAdapter.notifyDataSetChanged();
        }

    }

    private class BowlerTableViewHolder extends ScorecardAdapter.ScorecardBaseHolder
    {
        TableListView scorecardTable;

        BowlerTableViewHolder(View itemView) {
            super(itemView);
            scorecardTable = (TableListView) itemView.findViewById(R.id.scorecard_table);
        }

        public void bind(int position) {
            // The type 2 payload is a List of BowlingTeamPlayer, wrapped in a new
            // BowlingTableAdapter on every bind.
            List<CricketScorecardModel.BowlingTeamPlayer> bowlingTeamPlayers = (List<CricketScorecardModel.BowlingTeamPlayer>) items.get(position).data;
            BowlingTableAdapter tableAdapter = new BowlingTableAdapter(context5, bowlingTeamPlayers);
            Log.d(TAG, "bind: bowlingTeamPlayers size" + bowlingTeamPlayers.size());
            scorecardTable.setAdapter(tableAdapter);
            tableAdapter.notifyDataSetChanged();
        }

    }

    private class BatsmenHeaderViewHolder extends ScorecardBaseHolder
    {
        View headerView;

        BatsmenHeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.header_view);
        }

        public void bind(int position)
        {
            // data for types 6 and 7 must be a non-null Boolean, because unboxing null throws.
            // GONE removes the header together with its space.
            Boolean visible = (Boolean) items.get(position).data;

            if (visible) headerView.setVisibility(View.VISIBLE);
            else headerView.setVisibility(View.GONE);
        }

    }

    private class BowlerHeaderViewHolder extends ScorecardBaseHolder
    {
        View headerView;

        BowlerHeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.header_view);
        }

        public void bind(int position) {
            Boolean visible = (Boolean) items.get(position).data;

            if (visible) headerView.setVisibility(View.VISIBLE);
            else headerView.setVisibility(View.GONE);
        }

    }

    private class ExtraLinesViewHolder extends ScorecardAdapter.ScorecardBaseHolder
    {
        LinearListView listView;

        ExtraLinesViewHolder(View itemView) {
            super(itemView);
            listView = (LinearListView) itemView.findViewById(R.id.list_view);
        }

        public void bind(int position) {
            List<String> lines = (List<String>) items.get(position).data;
            ExtraLinesAdapter linesAdapter = new ExtraLinesAdapter(context5, lines);
            Log.d(TAG, "bind: ExtraLinesViewHolder " + lines);

            // The item's isFallOfWicketsType flag picks the adapter's mode and is set before
            // setAdapter, so the first layout already uses it.
            if (items.get(position).isFallOfWicketsType) {
                linesAdapter.setFallOfWickets(true);
            }
            else {
                linesAdapter.setFallOfWickets(false);
            }
            listView.setAdapter(linesAdapter);
            linesAdapter.notifyDataSetChanged();
        }

    }

    private class HeaderViewHolder extends InningsHeaderHolder
    {
        TextView nameText;
        TextView inningsText;
        TextView oversText;

        HeaderViewHolder(View itemView) {
            super(itemView, (ImageView) itemView.findViewById(R.id.item_arrow));
            nameText = (TextView) itemView.findViewById(R.id.item_header_name);
            inningsText = (TextView) itemView.findViewById(R.id.item_innings);
            oversText = (TextView) itemView.findViewById(R.id.item_overs);
        }

        @Override
        public void bindArrow(int position) {
            // The base arrow binding runs first; the texts are then filled from the innings model
            // held in data.
            super.bindArrow(position);

            CricketScorecardModel inningsModel = (CricketScorecardModel) items.get(position).data;

            ViewUtils.setText(nameText, inningsModel.name);
            // Score and overs are joined without a space, e.g. score "245/6" and overs "50" give
            // "245/6(50)".
            ViewUtils.setText(oversText, inningsModel.score + "(" + inningsModel.overs + ")");

            // A non-empty innings must be an integer string, because parseInt throws
            // NumberFormatException otherwise; when it is empty, inningsText is left untouched.
            if (!TextUtils.isEmpty(inningsModel.innings))
                inningsText.setText(inningsLabel(Integer.parseInt(inningsModel.innings)));
        }
    }
}
