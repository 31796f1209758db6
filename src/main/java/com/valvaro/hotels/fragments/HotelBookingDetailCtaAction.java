/*
 * Action1 bound to one fragment and one booking-detail Cta that forwards each emission, together
 * with both of them, to HotelBookingDetailFragment.handleCta.
 */
package com.valvaro.hotels.fragments;

import com.valvaro.hotels.models.HotelOrderBookingDetail;

import rx.functions.Action1;

final class HotelBookingDetailCtaAction implements Action1 {

  private final HotelBookingDetailFragment fragment;

  private final HotelOrderBookingDetail.Cta cta;

  private HotelBookingDetailCtaAction(HotelBookingDetailFragment fragment,
      HotelOrderBookingDetail.Cta cta) {
    this.fragment = fragment;
    this.cta = cta;
  }

  public static Action1 create(HotelBookingDetailFragment fragment,
      HotelOrderBookingDetail.Cta cta) {
    return new HotelBookingDetailCtaAction(fragment, cta);
  }

  @Override
  public void call(Object o) {
    // The cta is fixed when create is called, so each Cta needs its own instance; the emitted
    // value is cast to Void and can only be null.
    HotelBookingDetailFragment.handleCta(fragment, cta, (Void) o);
  }
}
