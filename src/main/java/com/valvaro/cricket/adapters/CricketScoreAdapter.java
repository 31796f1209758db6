package com.valvaro.cricket.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.matchcard.MatchCardHolder;
import com.valvaro.cricket.model.CricketAdOffers;
import com.valvaro.cricket.model.CricketCarouselViewHolder;

import java.util.List;

import modularity.core.CricketScore;

/**
 * class to populate the {@link android.support.v7.widget.RecyclerView} with content
 * this class inflates and binds match cards and carousels of ad offers
 */
public class CricketScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = CricketScoreAdapter.class.getSimpleName();

    private List<CricketScore> items;
    private final String matchType;
    private String seriesName;

    public CricketScoreAdapter(String matchType, String seriesName) {
        this.matchType = matchType;
        this.seriesName = seriesName;
    }

    /**
     * The list is stored as given and the adapter is not notified here, so the caller must call a
     * notify method after replacing it.
     */
    public void setItems(List<CricketScore> items) {
        this.items = items;
    }

    /**
     * Return {@link RecyclerView.ViewHolder} in accordance with corresponding inflated XMLs for every view type
     *
     * @param parent   {@link ViewGroup} to provide width
     * @param viewType viewType of the view[ad offers carousel, match card]
     * @return {@link RecyclerView.ViewHolder} in appropriate object
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // The carousel holder receives the series name while match cards receive the match type
        // from the constructor.
        if(viewType == 4){  // It's a carousel of ad offers
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout2.tz_recycler_view_item, parent, false);
            return new CricketCarouselViewHolder(view,seriesName);
        }

        view = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout2.tz_frag_cricket_listing_item, parent, false);

        return new MatchCardHolder(view, matchType);
    }

    /**
     * Binds appropriate ViewHolder with {@link com.valvaro.cricket.model.CricketAdOffers} or a match card based on its view type
     * @param holder object of {@link RecyclerView.ViewHolder}
     * @param position position of item in {@link RecyclerView.Adapter}
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to CricketAdOffers holds because getItemViewType returns 4 only for
        // CricketAdOffers items.
        if(getItemViewType(position) == 4)
            ((CricketCarouselViewHolder) holder).bind((CricketAdOffers) items.get(position));
        else
            ((MatchCardHolder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows; getItemViewType and onBindViewHolder index the list
        // directly, so they are only reached when the count is above zero.
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ad offers get view type 4 and every other score gets 3; onCreateViewHolder and
        // onBindViewHolder test for the same 4.
        return items.get(position) instanceof CricketAdOffers ? 4 : 3;
    }
}
