package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.cricket.R;
import com.valvaro.cricket.matchcard.MatchCardHolder;

import java.util.List;

import modularity.core.CricketScore;

/**
 * The match cards of the cricket listing, one MatchCardHolder per match; a tap opens the match
 * and passes the listing's source on.
 */
public class MatchCardsAdapter extends RecyclerView.Adapter<MatchCardHolder> {

    private final LayoutInflater inflater;
    private final String source;
    private List<CricketScore> matchCards;

    public MatchCardsAdapter(Context context, String source) {
        this.inflater = LayoutInflater.from(context);
        this.source = source;
    }

    public void setMatchCards(List<CricketScore> matchCards) {
        this.matchCards = matchCards;
    }

    @Override
    public MatchCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchCardHolder(inflater.inflate(R.layout.tz_frag_cricket_listing_item, parent, false), source);
    }

    @Override
    public void onBindViewHolder(MatchCardHolder holder, int position) {
        holder.bind(matchCards.get(position), position);
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(matchCards) ? 0 : matchCards.size();
    }
}
