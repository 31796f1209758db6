/*
 * Hosts the horizontal row of popular destinations on the landing screen. The constructor sets a
 * bold header and a horizontal RecyclerView once. Each bind builds a new adapter over the
 * destination list and installs it.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.view.TextView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.HotelListingAdapter;
import com.valvaro.hotels.models.ContentItem;
import com.valvaro.hotels.models.HotelPopularDestination;

import java.util.ArrayList;
import java.util.List;

public class PopularDestinationsHolder extends HotelBaseViewHolder<HotelPopularDestination> {

  private RecyclerView destinationsList;
  private TextView headerView;
  private String source;

  Context context;

  public PopularDestinationsHolder(Context context, String source, View view) {
    super(view);
    this.context = context;
    this.source = source;
    headerView = (TextView) view.findViewById(R.id.header_coupon_textview);
    headerView.setText(context.getString(R.string.tz_popular_destinations));
    headerView.setTypeface(headerView.getTypeface(), Typeface.BOLD);
    destinationsList = (RecyclerView) view.findViewById(R.id.rv_popular_destinations);
    destinationsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    // Nested scrolling is turned off so the inner horizontal list doesn't take part in the outer
    // list's nested scrolling.
    destinationsList.setNestedScrollingEnabled(false);
  }

  @Override
  public void bind(HotelPopularDestination destinationDto) {

    // launch adapter
    List<ContentItem> destinationArr = new ArrayList<>();
    // The items are copied into a new list typed as ContentItem because the adapter takes
    // List<ContentItem>. A null destinationList makes addAll throw.
    destinationArr.addAll(destinationDto.destinationList);

    // A fresh adapter is made on every bind, with the holder's source passed through.
    HotelListingAdapter adapter = new HotelListingAdapter(context, source, destinationArr);
    destinationsList.setAdapter(adapter);
  }
}
