/*
 * Fills a table where each row shows one player from each team side by side. Rows are inflated
 * once and reused through a holder kept in the view's tag. A titled player gets the name in black,
 * then a space, then the title in dark gray. Untitled names are set plainly, with INVISIBLE as the
 * fallback visibility; in Android an invisible view keeps its space.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.model.CricketPlayerXIPlayerNameData;

import java.util.List;

public class PlayerNameAdapter extends BaseAdapter {

    private static final String TAG = PlayerNameAdapter.class.getSimpleName();

    private Context context;
    private List<CricketPlayerXIPlayerNameData> players;
    private LayoutInflater inflater;
    private int matchId;

    public PlayerNameAdapter(Context context, List<CricketPlayerXIPlayerNameData> players, int matchId) {
        this.context = context;
        this.players = players;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.matchId = matchId;
    }

    @Override
    public int getCount() {
        // players must be non-null, since its size is read with no check.
        return players.size();
    }

    @Override
    public Object getItem(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (!StringUtils.isEmptyList(players)) ? players.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayerRowHolder holder = null;
        CricketPlayerXIPlayerNameData player = players.get(position);

        // A row is inflated only when there is none to recycle. Its holder is stored in the tag,
        // so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.Layout2.tz_playerx1_player_name_table_item, parent, false);

            holder = new PlayerRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlayerRowHolder) convertView.getTag();
        }

        // Each side is handled on its own, so one team's player may be titled while the other's is
        // not.
        if (!TextUtils.isEmpty(player.player1Title)) {
            setTitledText(player.player1Title, player.player1Name, holder.team1PlayerView);
        } else {
            ViewUtils.setTextOrVisibility(holder.team1PlayerView, player.player1Name, View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(player.player2Title)) {
            setTitledText(player.player2Title, player.player2Name, holder.team2PlayerView);
        } else {
            ViewUtils.setTextOrVisibility(holder.team2PlayerView, player.player2Name, View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Joins name, a space and title into one CharSequence with a colour span per part. For
     * example, name "A" and title "T" give "A T", with "A" in black and "T" in dark gray.
     */
    private void setTitledText(String title, String name, TextView playerView) {
        // Using Spannable to show the title in its own colour after the player name.
        Spannable playerSpan = new SpannableString(name);
        playerSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppResources.Color2.text_black)), 0, playerSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable titleSpan = new SpannableString(title);
        titleSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppResources.Color2.gray_dark)), 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A relative size of 1f keeps the title the same size as the name.
        titleSpan.setSpan(new RelativeSizeSpan(1f), 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // TextUtils.concat keeps each part's spans in the joined text.
        playerView.setText(TextUtils.concat(playerSpan, " ", titleSpan));
    }

    private class PlayerRowHolder {
        TextView team1PlayerView;
        TextView team2PlayerView;

        PlayerRowHolder(View rowView) {
            team1PlayerView = (TextView) rowView.findViewById(AppResources.Id.team1_player);
            team2PlayerView = (TextView) rowView.findViewById(AppResources.Id.team2_player);
        }
    }
}
