package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import i.d.c_2;

/**
 * Passes each emitted UserLocationEvent to the list fragment's handleLocationUpdate.
 */
final class PublicTransportEventSubscriberTwo implements c_2 {
  private final PublicTransportListFragment fragment;

  private PublicTransportEventSubscriberTwo(PublicTransportListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(PublicTransportListFragment fragment) {
    return new PublicTransportEventSubscriberTwo(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleLocationUpdate((UserLocationEvent)value);
  }
}
