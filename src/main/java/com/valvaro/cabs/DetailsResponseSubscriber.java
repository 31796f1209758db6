/*
 * Rx Action1 that stores each emitted TrackingCabResponse in the fragment's trackingResponse
 * field, replacing the previous value. It makes no other call, so nothing is redrawn at this
 * point.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.TrackingCabResponse;

import rx.functions.Action1;

final class DetailsResponseSubscriber implements Action1 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsResponseSubscriber(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MegaCabsDetailsFragment fragment) {
    return new DetailsResponseSubscriber(fragment);
  }

  @Override public void call(Object value) {
    fragment.trackingResponse = (TrackingCabResponse)value;
  }
}
