/*
 * Rx Action1 that passes each emitted value, cast to a raw List, to the fragment's
 * handleListResult together with the CabsActivity captured at creation. A value that is not a List
 * throws ClassCastException.
 */
package com.valvaro.cabs;

import java.util.List;

import rx.functions.Action1;

final class DetailsListSubscriber implements Action1 {
  private final MegaCabsDetailsFragment fragment;

  private final CabsActivity activity;

  private DetailsListSubscriber(MegaCabsDetailsFragment fragment, CabsActivity activity) {
    this.fragment = fragment;
    this.activity = activity;
  }

  public static Action1 create(MegaCabsDetailsFragment fragment, CabsActivity activity) {
    return new DetailsListSubscriber(fragment, activity);
  }

  @Override public void call(Object value) {
    fragment.handleListResult(activity, (List)value);
  }
}
