/*
 * Lays out the playing-XI screen as a RecyclerView of mixed rows. Each item's viewType picks
 * either a team-name header (type 1) or a row holding a whole table of player pairs (type 2). The
 * table is filled by a new PlayerNameAdapter. Each item's data field is cast to the type its
 * viewType implies, so the two must match.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.CricketViewType;
import com.valvaro.cricket.model.CricketPlayerXIData;
import com.valvaro.cricket.model.CricketPlayerXIPlayerNameData;
import com.valvaro.cricket.model.CricketPlayerXITeamNameData;
import com.valvaro.cricket.view.TableListView;

import java.util.List;

public class PlayerXIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CricketPlayerXIData> items;
    private int matchId;

    /**
     * No items exist until setItems is called.
     */
    public PlayerXIAdapter(Context context, int matchId) {
        this.context = context;
        this.matchId = matchId;
    }

    public void setItems(List<CricketPlayerXIData> items) {
        this.items = items;
        // Keeps the caller's list by reference rather than a copy, then rebinds every row.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Only types 1 and 2 get holders here, so every item must carry one of those two codes.
        switch (viewType) {
            case CricketViewType.VIEW_TYPE_1:
                holder = new TeamNameRowHolder(LayoutInflater.from(context).inflate(
                        AppResources.Layout2.tz_playerx1_team_name_table_item, parent, false));
                break;
            case CricketViewType.VIEW_TYPE_2:
                holder = new PlayerNameTableHolder(LayoutInflater.from(context).inflate(
                        AppResources.Layout2.tz_playerx1_player_name_table, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For type 1, data must be a CricketPlayerXITeamNameData; for type 2, it must be a list of
        // CricketPlayerXIPlayerNameData. The casts below rely on this pairing.
        CricketPlayerXIData teamNameData = items.get(position);
        switch (getItemViewType(position)) {
            case CricketViewType.VIEW_TYPE_1:
                ((TeamNameRowHolder) holder)
                        .bindTeamNames((CricketPlayerXITeamNameData) teamNameData.data);
                break;
            case CricketViewType.VIEW_TYPE_2:
                ((PlayerNameTableHolder) holder).bindPlayers((List<CricketPlayerXIPlayerNameData>) teamNameData.data);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Read straight from the item, so an item with viewType 2 always gets a player-table row.
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return (!StringUtils.isEmptyList(items)) ? items.size() : 0;
    }

    private class TeamNameRowHolder extends RecyclerView.ViewHolder {
        private View teamNamesRow;
        private TextView team1NameView;
        private TextView team2NameView;

        TeamNameRowHolder(View itemView) {
            super(itemView);
            teamNamesRow = itemView.findViewById(AppResources.Id.teams_name_row);
            team1NameView = (TextView) itemView.findViewById(AppResources.Id.team1_name);
            team2NameView = (TextView) itemView.findViewById(AppResources.Id.team2_name);
        }

        public void bindTeamNames(CricketPlayerXITeamNameData data) {
            // Set visible on every bind, whatever the inflated layout's initial visibility is.
            teamNamesRow.setVisibility(View.VISIBLE);
            ViewUtils.setTextOrVisibility(team1NameView, data.team1Name, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(team2NameView, data.team2Name, View.INVISIBLE);
        }
    }

    private class PlayerNameTableHolder extends RecyclerView.ViewHolder {
        private TableListView table;

        PlayerNameTableHolder(View itemView) {
            super(itemView);
            table = (TableListView) itemView.findViewById(AppResources.Id.player_name_table);
        }

        void bindPlayers(List<CricketPlayerXIPlayerNameData> players) {

            // For an empty list the table is left as it was.
            if(!StringUtils.isEmptyList(players)) {
                // A new adapter is made on each bind, sharing this adapter's context and match id.
                PlayerNameAdapter adapter = new PlayerNameAdapter(context, players, matchId);
                table.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        }
    }
}
