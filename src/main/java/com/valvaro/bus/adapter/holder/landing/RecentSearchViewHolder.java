/*
 * Shows recent bus searches on the landing page and reopens one as a listing search when tapped.
 * The constructor sets a bold header and makes the list clickable. bind gives the list a
 * RecentSearchAdapter and a RecentSearchClickListener over the same route list, so click positions
 * match rows. A click parses the route's stored requestJson into a BusListingRequest with Gson,
 * logs an analytics event, and opens the listing through BusHelper.
 */
package com.valvaro.bus.adapter.holder.landing;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.JsonHelper;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.LandingAdapter;
import com.valvaro.bus.adapter.RecentSearchAdapter;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.models.landing.BusLandingRecentRoutes;
import com.valvaro.bus.models.landing.BusLandingRoute;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

import java.util.List;

public class RecentSearchViewHolder extends BaseLandingViewHolder<BusLandingRecentRoutes> {
    private LandingAdapter  listener;
    private Context context;
    private LinearListView  recentSearchList;

    public RecentSearchViewHolder(Context context, View view, LandingAdapter listener) {
        super(view);
        this.listener = listener;
        this.context = context;
        TextView headerView = (TextView) itemView.findViewById(R.id.header_coupon_textview);
        // The header and the adapter use the LandingAdapter's context, while openSearch uses the
        // context passed to this constructor.
        headerView.setText(listener.context.getString(R.string.tz_recent_searches));
        headerView.setTypeface(headerView.getTypeface(), Typeface.BOLD);
        recentSearchList = (LinearListView) itemView.findViewById(R.id.tz_llv_bus_recent_searches);
        recentSearchList.setClickable(true);
        recentSearchList.setFocusableInTouchMode(true);
    }

    @Override
    public void bind(BusLandingRecentRoutes routes) {
        List<BusLandingRoute> list = routes.getRecentRoutes();
        recentSearchList.setAdapter(new RecentSearchAdapter(listener.context, list));
        recentSearchList.setOnItemClickListener(RecentSearchClickListener.create(this, list));
    }

    static void onItemClicked(RecentSearchViewHolder holder, List list, LinearListView parent, View view, int position, long id) {
        // list is the one captured at bind, so the position matches the tapped row.
        final BusLandingRoute item = (BusLandingRoute) list.get(position);
        // The event carries the parsed request's from and to names and its date formatted as
        // DD_MM_YYYY; parseRequest parses the JSON again on each of these calls.
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_recent_searches_clicked,
                "",
                "",
                holder.parseRequest(item).fromName,
                holder.parseRequest(item).toName,
                AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY,
                        holder.parseRequest(item).date)));

        holder.openSearch(item);
    }

    private void openSearch(BusLandingRoute item) {
        BusHelper.openListing(context, parseRequest(item));
    }

    final BusListingRequest parseRequest(BusLandingRoute item) {
        // Nothing is cached; each call builds a new BusListingRequest from requestJson.
        return JsonHelper.getInstance().getGson().fromJson(item.requestJson, BusListingRequest.class);
    }
}
