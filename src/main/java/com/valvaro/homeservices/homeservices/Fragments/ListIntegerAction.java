/*
 * Action1 that passes each Integer it receives, together with its bound HomeServicesListFragment,
 * to HomeServicesListFragment.access$4600. A value of any other type fails the cast with
 * ClassCastException.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class ListIntegerAction implements Action1 {
  private final HomeServicesListFragment fragment;

  private ListIntegerAction(HomeServicesListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesListFragment fragment) {
    return new ListIntegerAction(fragment);
  }

  @Override
  public void call(Object value) {
    HomeServicesListFragment.access$4600(fragment, (Integer) value);
  }
}
