/*
 * Shows one popular destination tile and opens a hotel listing for it on click. bind records the
 * destination and its zero-based position, sets the name and loads the image. onClick clones the
 * stored search request, overwrites its place fields with the destination's, logs the click with a
 * one-based rank and opens the listing. onClick reads the destination field, so it relies on bind
 * having run first.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.view.View;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.view.TextView;
import com.zalreto.widget.CircularImageView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.helpers.HotelSearchStorage;
import com.valvaro.hotels.models.HotelPopularDestination;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

public class PopularDestinationHolder extends ClickableViewHolder<HotelPopularDestination.Destination> {

  TextView nameView;
  CircularImageView imageView;

  private int position;
  private String source;

  Context context;
  private HotelPopularDestination.Destination destination;

  private static final String TAG = PopularDestinationHolder.class.getSimpleName();

  public PopularDestinationHolder(Context context, String source, View view) {
    super(view);
    this.context = context;
    this.source = source;

    nameView = (TextView) view.findViewById(R.id.tv_destination_name);
    imageView = (CircularImageView) view.findViewById(R.id.iv_destination_img);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);

    HotelListingSearchRequest request = buildSearchRequest();

    // Only the title, subtitle, place type, id and coordinates are replaced; all other fields of
    // the stored request carry over.
    request.title = destination.title;
    request.subtitle = destination.subTitle;
    request.placeType = destination.type;
    request.placeId = destination.id;
    request.lat = destination.lat;
    request.lon = destination.lon;
    // position is zero-based, so the first tile is logged as rank 1.
    HotelErrorReporter.logError(R.string.tz_hotel_popular_destination_clicked_landing, source, destination.title, String.valueOf(position + 1), "", "");
    HotelRequestHelper.openListing(context, request, "popular_destination");
  }

  /**
   * Binds a destination to the views.
   *
   * @param model the item.
   */
  @Override
  public void bind(HotelPopularDestination.Destination model, final int position) {
    destination = model;
    this.position = position;
    nameView.setText(destination.title);

    // Clearing any pending Glide load first keeps an earlier request from landing in this recycled
    // view after the new one starts.
    com.bumptech.glide.Glide.clear(imageView);
    ImageLoader.loadImage(context, destination.img, imageView, R.drawable.tz_light_gray_placeholder);
  }

  /**
   * Works on a clone of the persisted request rather than the loaded instance. If cloning throws,
   * the method returns a fresh empty request instead, without the stored values. loadSearchRequest
   * must return a non-null request, because clone is called on it directly.
   */
  private HotelListingSearchRequest buildSearchRequest() {
    HotelListingSearchRequest request = HotelSearchStorage.loadSearchRequest();
    HotelListingSearchRequest copy = new HotelListingSearchRequest();
    try {
      copy = request.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return copy;
  }
}
