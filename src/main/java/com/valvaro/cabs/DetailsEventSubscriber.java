/*
 * Rx Action1 that casts each emitted value to UserLocationEvent and passes it to the captured
 * fragment's handleLocationEvent. A value of another type fails with ClassCastException before the
 * fragment is called.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class DetailsEventSubscriber implements Action1 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsEventSubscriber(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MegaCabsDetailsFragment fragment) {
    return new DetailsEventSubscriber(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleLocationEvent((UserLocationEvent)value);
  }
}
