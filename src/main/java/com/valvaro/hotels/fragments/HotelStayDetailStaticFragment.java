/*
 * Read-only version of the stay summary, built from a booked order's HotelOrderBookingDetail
 * instead of a search request. It reuses the parent's onCreate and onCreateView flow but replaces
 * the steps that read arguments, wire clicks and render the room summary. Because searchRequest is
 * never set here, the parent's past-date correction in updateDates is skipped, so the booked dates
 * are shown as stored.
 */
package com.valvaro.hotels.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.models.HotelOrderBookingDetail;
import com.valvaro.hotels.models.Room;

import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

public class HotelStayDetailStaticFragment extends HotelStayDetailFragment {

  private HotelOrderBookingDetail bookingDetail;

  /**
   * No search request or hotel_type_tag argument is stored; the room tag comes from
   * bookingDetail.hotelTag instead.
   */
  public static HotelStayDetailStaticFragment newInstance(String screenName,
      HotelOrderBookingDetail bookingDetail, boolean showStayDetails) {
    HotelStayDetailStaticFragment hotelStayDetailStaticFragment = new HotelStayDetailStaticFragment();
    Bundle args = new Bundle();
    args.putString("screen_name", screenName);
    args.putBoolean("show_tim_stay_details", showStayDetails);
    args.putParcelable("hotel_order_details",
        Parcels.wrap(HotelOrderBookingDetail.class, bookingDetail));
    hotelStayDetailStaticFragment.setArguments(args);
    return hotelStayDetailStaticFragment;
  }

  @Override
  protected void loadArguments() {
    // Does not call super, so neither searchRequest nor rooms is filled from a search request.
    bookingDetail = (HotelOrderBookingDetail) Parcels
        .unwrap(getArguments().getParcelable("hotel_order_details"));

    // cin and cout are passed to new Date(long) as epoch milliseconds.
    checkInDate = new Date(bookingDetail.cin);
    checkOutDate = new Date(bookingDetail.cout);
  }

  @Override
  protected void setupListeners() {
    // Booked stay details are read-only, so no click handling
  }

  @Override
  protected void showRoomSummary(List<Room> rooms) {
    if (StringUtils.isEmptyList(rooms)) {
      ViewUtils.setText(roomCountView, String.valueOf(bookingDetail.rooms));
      ViewUtils.setText(guestCountView, String.valueOf(bookingDetail.guests));
      ViewUtils.hide(editButton, roomDetailsLayout, bookingForView);

      // An empty or null hotelTag hides the tag view; otherwise the tag is formatted with the same
      // room-type string the parent uses.
      if (TextUtils.isEmpty(bookingDetail.hotelTag)) {
        ViewUtils.hide(roomTagView);
      } else {
        ViewUtils.setText(roomTagView,
            String.format(getString(R.string.tz_hotel_room_type), bookingDetail.hotelTag));
      }
    }
  }

}
