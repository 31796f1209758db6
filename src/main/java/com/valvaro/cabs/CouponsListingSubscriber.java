/*
 * Rx Action1 that hands each emitted value, cast to CouponsListingData, to the static
 * MegaCabsDetailsFragment$7.onCouponsListingLoaded along with the listener captured by create. A
 * value of any other type fails with ClassCastException.
 */
package com.valvaro.cabs;

import com.zalreto.coupons.data.CouponsListingData;

import rx.functions.Action1;

final class CouponsListingSubscriber implements Action1 {
  private final MegaCabsDetailsFragment$7 listener;

  private CouponsListingSubscriber(MegaCabsDetailsFragment$7 listener) {
    this.listener = listener;
  }

  public static Action1 create(MegaCabsDetailsFragment$7 listener) {
    return new CouponsListingSubscriber(listener);
  }

  @Override public void call(Object value) {
    MegaCabsDetailsFragment$7.onCouponsListingLoaded(listener, (CouponsListingData)value);
  }
}
