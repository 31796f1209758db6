package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

/**
 * Passes each emitted UserLocationEvent to the list fragment's handleLocationEvent.
 */
final class PublicTransportEventSubscriber implements Action1 {
  private final PublicTransportListFragment fragment;

  private PublicTransportEventSubscriber(PublicTransportListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(PublicTransportListFragment fragment) {
    return new PublicTransportEventSubscriber(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleLocationEvent((UserLocationEvent)value);
  }
}
