/*
 * Action1 tied to one HomeServicesListFragment. Each call forwards its value, cast to Void and so
 * always null, to HomeServicesListFragment.access$3700.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class ListVoidAction implements Action1 {
  private final HomeServicesListFragment fragment;

  private ListVoidAction(HomeServicesListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesListFragment fragment) {
    return new ListVoidAction(fragment);
  }

  @Override
  public void call(Object value) {
    HomeServicesListFragment.access$3700(fragment, (Void) value);
  }
}
