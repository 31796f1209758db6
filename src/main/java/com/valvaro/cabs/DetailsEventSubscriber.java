package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import i.d.c_2;

/**
 * Passes each emitted UserLocationEvent to the fragment's handleLocationEvent.
 */
final class DetailsEventSubscriber implements c_2 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsEventSubscriber(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MegaCabsDetailsFragment fragment) {
    return new DetailsEventSubscriber(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleLocationEvent((UserLocationEvent)value);
  }
}
