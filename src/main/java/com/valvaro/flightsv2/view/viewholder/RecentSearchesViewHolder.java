/*
 * Shows the recent searches block. The constructor sets a bold header and makes the LinearListView
 * clickable. Each bind installs a fresh RecentSearchesAdapter over the item's list, plus a click
 * listener tied to that item. Taps come back through RecentSearchClickListener into forwardSearch,
 * which hands the chosen search and the list size to the FlightSearchBoxItemListener given at
 * construction.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.graphics.Typeface;
import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.linearlistview.LinearListView;
import com.valvaro.flightsv2.adapter.RecentSearchesAdapter;
import com.valvaro.flightsv2.fragment.FlightSearchBoxItemListener;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;

import flights.config.res.R;

public class RecentSearchesViewHolder extends BaseItemViewHolder<RecentSearchesItem> {
    private LinearListView recentList;
    public com.zalreto.view.TextView headerText;
    private FlightSearchBoxItemListener searchBoxListener;

    public RecentSearchesViewHolder(View view, FlightSearchBoxItemListener searchBoxItemListener) {
        super(view);
        this.searchBoxListener = searchBoxItemListener;
        headerText = (com.zalreto.view.TextView) view.findViewById(R.id.header_coupon_textview);
        headerText.setText(view.getContext().getString(R.string.tz_recent_searches));
        headerText.setTypeface(headerText.getTypeface(), Typeface.BOLD);
        recentList = (LinearListView) view.findViewById(R.id.tz_llv_flights_recent_searches);
        recentList.setClickable(true);
        recentList.setFocusableInTouchMode(true);
    }

    @Override
    public void bind(RecentSearchesItem recentSearches) {

        // A new adapter on each bind makes the list show the item currently being bound rather
        // than an earlier one.
        RecentSearchesAdapter adapter = new RecentSearchesAdapter(recentList.getContext(), recentSearches.getItems());

        recentList.setAdapter(adapter);
        recentList.setOnItemClickListener(RecentSearchClickListener.create(this, recentSearches));

        // With no recent searches the header is GONE, so the empty block takes no header space.
        if (adapter.getCount() == 0)
            ViewUtils.setVisibility(headerText, View.GONE);
        else
            ViewUtils.setVisibility(headerText, View.VISIBLE);
    }


    final void forwardSearch(FlightSearchBoxModel clone, int size) {
        searchBoxListener.onItemSelected(clone, size);
    }
}
