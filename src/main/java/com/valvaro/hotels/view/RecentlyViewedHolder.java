/*
 * Shows one recently viewed hotel as a card and opens its detail page on click. bind sizes the
 * card by widthMode, fills in the name and address, and loads the image whose URL is stored in the
 * row's description. onClick parses the row's price field as a JSON search request, logs its
 * placeId and opens the detail screen for that place. onClick needs bind to have set hotel first.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.view.TextView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.models.HotelRow;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

public class RecentlyViewedHolder extends ClickableViewHolder<HotelRow> {

  private int widthMode;
  HotelRow hotel;

  private ImageView imageView;
  private TextView titleView, subtitleView;
  private CardView card;

  Context context;
  private String source;

  public RecentlyViewedHolder(Context context, String source, View itemView, int widthMode) {
    super(itemView);
    this.context = context;
    this.source = source;
    this.widthMode = widthMode;

    card = (CardView) itemView.findViewById(R.id.cv_recently_viewed);
    imageView = (ImageView) itemView.findViewById(R.id.iv_hotel);
    titleView = (TextView) itemView.findViewById(R.id.tv_hotel_title);
    subtitleView = (TextView) itemView.findViewById(R.id.tv_hotel_subtitle);
  }

  @Override
  public void bind(HotelRow data, int position) {
    // The row is kept so that onClick can rebuild the search request from it later.
    this.hotel = data;
    // width mode 1 fills the parent, otherwise the card takes 4/5 of the screen
    if (widthMode == 1) {
      // The width is set in place on every bind, so a recycled card never keeps a width from an
      // earlier bind.
      card.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    } else {
      // Integer math: on a 1080-pixel-wide screen the card gets 1080 * 4 / 5 = 864 pixels.
      // Multiplying before dividing avoids 4 / 5 truncating to 0.
      card.getLayoutParams().width = getScreenWidth(context) * 4 / 5;
    }
    titleView.setText(hotel.getName());
    subtitleView.setText(hotel.getAddress());

    com.bumptech.glide.Glide.clear(imageView);
    ImageLoader.loadImage(context, data.getDescription(), imageView, R.drawable.tz_light_gray_placeholder);
  }

  @Override
  public void onClick(View v) {

    super.onClick(v);
    HotelListingSearchRequest request = buildSearchRequest();
    // The parsed request supplies both the logged place id and the detail screen's id, so it must
    // be non-null here.
    HotelErrorReporter.logError(R.string.tz_hotel_recently_viewed_hotel_clicked_landing, source, String.valueOf(request.placeId), "", "", "");

    HotelRequestHelper.openDetail(context, source, request, request.placeId);
  }

  private int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  private HotelListingSearchRequest buildSearchRequest() {
    // The price field holds the serialized search request, not a price.
    return GsonProvider.getInstance().getGson().fromJson(hotel.getPrice(), HotelListingSearchRequest.class);
  }
}
