package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import i.d.c_2;

/**
 * Passes each emitted UserLocationEvent to the list fragment's handleLocationEvent.
 */
final class PublicTransportEventSubscriber implements c_2 {
  private final PublicTransportListFragment fragment;

  private PublicTransportEventSubscriber(PublicTransportListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(PublicTransportListFragment fragment) {
    return new PublicTransportEventSubscriber(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleLocationEvent((UserLocationEvent)value);
  }
}
