/*
 * Hosts the horizontal recently viewed row. The constructor sets up a bold header and a horizontal
 * RecyclerView once. bind installs a new listing adapter over the row's items and hides the header
 * when there are none.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.HotelListingAdapter;
import com.valvaro.hotels.models.ContentItem;
import com.valvaro.hotels.models.HotelListItem;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedListHolder extends HotelBaseViewHolder<HotelListItem> {

  private TextView headerView;
  private RecyclerView hotelsList;

  Context context;
  private String source;

  public RecentlyViewedListHolder(Context context, String source, View view) {
    super(view);
    this.context = context;
    this.source = source;
    headerView = (TextView) itemView.findViewById(R.id.header_coupon_textview);
    headerView.setText(context.getString(R.string.tz_recently_viewed_hotels));
    headerView.setTypeface(headerView.getTypeface(), Typeface.BOLD);
    hotelsList = (RecyclerView) itemView.findViewById(R.id.rv_recently_viewed);
    hotelsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    // As in the destinations row, nested scrolling is off so the inner horizontal list stays out
    // of the outer list's scrolling.
    hotelsList.setNestedScrollingEnabled(false);
  }

  @Override
  public void bind(HotelListItem data) {

    // launch adapter
    List<ContentItem> contentItems = new ArrayList<>();
    // getItems() must not be null, or addAll throws. An empty list still gets an adapter and then
    // hides the header.
    contentItems.addAll(data.getItems());

    HotelListingAdapter adapter = new HotelListingAdapter(context, source, contentItems);
    hotelsList.setAdapter(adapter);

    // Only the header is toggled; the list itself stays in place, holding an empty adapter when
    // there are no items.
    ViewUtils.setVisibleOrHidden(headerView, !StringUtils.isEmptyList(contentItems));
  }
}
