/*
 * Rx Action1 that casts each emitted value to UserLocationEvent and passes it to the captured
 * fragment's handleLocationUpdate. A value of another type fails with ClassCastException before
 * the fragment is reached.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class DetailsEventSubscriberTwo implements Action1 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsEventSubscriberTwo(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MegaCabsDetailsFragment fragment) {
    return new DetailsEventSubscriberTwo(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleLocationUpdate((UserLocationEvent)value);
  }
}
