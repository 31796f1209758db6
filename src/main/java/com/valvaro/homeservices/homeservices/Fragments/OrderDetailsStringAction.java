/*
 * Action1 that calls cancelOrder on its bound HomeServicesOrderDetailsFragment with each emitted
 * value, cast to String.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class OrderDetailsStringAction implements Action1 {
  private final HomeServicesOrderDetailsFragment fragment;

  private OrderDetailsStringAction(HomeServicesOrderDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesOrderDetailsFragment fragment) {
    return new OrderDetailsStringAction(fragment);
  }

  @Override
  public void call(Object value) {
    // Runs once per emission, so each repeated emission calls cancelOrder again. A non-String
    // value throws ClassCastException.
    fragment.cancelOrder((String) value);
  }
}
