package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

/**
 * Passes each emitted UserLocationEvent to the list fragment's handleLocationUpdate.
 */
final class PublicTransportEventSubscriberTwo implements Action1 {
  private final PublicTransportListFragment fragment;

  private PublicTransportEventSubscriberTwo(PublicTransportListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(PublicTransportListFragment fragment) {
    return new PublicTransportEventSubscriberTwo(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleLocationUpdate((UserLocationEvent)value);
  }
}
