/*
 * Shows the recent-searches section. bind gives the LinearListView an adapter over the model's
 * hotel cards, plus a click listener holding the same list. On a row click, the click is logged
 * with the list size. The card's getImageUrl value is then parsed as a JSON search request, which
 * opens the listing screen.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.zalreto.utilities.GsonProvider;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.RecentSearchesAdapter;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.models.HotelCard;
import com.valvaro.hotels.models.NearbyHotelsItem;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import java.util.List;

public class RecentSearchesHolder extends HotelBaseViewHolder<NearbyHotelsItem> {

  private TextView headerView;
  private LinearListView searchesList;
  private rx.subscriptions.CompositeSubscription callback;

  String source;
  Context context;

  public RecentSearchesHolder(Context context, String source, View view, rx.subscriptions.CompositeSubscription callback) {
    super(view);
    this.context = context;
    this.source = source;
    this.callback = callback;
    headerView = (TextView) view.findViewById(R.id.header_coupon_textview);
    headerView.setText(context.getString(R.string.tz_recent_searches));
    headerView.setTypeface(headerView.getTypeface(), Typeface.BOLD);
    searchesList = (LinearListView) view.findViewById(R.id.llv_hotel_recent_searches);
    searchesList.setClickable(true);
    searchesList.setFocusableInTouchMode(true);
  }


  @Override
  public void bind(NearbyHotelsItem data) {
    List<HotelCard> searches = data.getNearbyHotels();

    searchesList.setAdapter(new RecentSearchesAdapter(context, searches, callback));
    // The listener is replaced on every bind with one that captures this bind's list, so a click
    // never indexes an older list.
    searchesList.setOnItemClickListener(RecentSearchClickListener.create(this, searches));
  }

  static void onSearchClicked(RecentSearchesHolder holder, List searches, LinearListView parent, View view, int position, long id) {
    // The logged value is the number of searches shown, not the clicked index.
    HotelErrorReporter.logError(R.string.tz_hotel_recent_searches_clicked, holder.source, String.valueOf(searches.size()), "", "", "");
    // The cast holds because bind passes getNearbyHotels(), a List<HotelCard>, as this list.
    holder.startSearch((HotelCard) searches.get(position));
  }

  private void startSearch(HotelCard search) {
    HotelListingSearchRequest request = parseRequest(search);
    HotelRequestHelper.openListing(context, request, "recent_searches");
  }

  private HotelListingSearchRequest parseRequest(HotelCard search) {
    // The card's image-URL field holds the serialized request. Gson returns null for a null string
    // and throws JsonSyntaxException on malformed JSON.
    return GsonProvider.getInstance().getGson().fromJson(search.getImageUrl(), HotelListingSearchRequest.class);
  }
}
