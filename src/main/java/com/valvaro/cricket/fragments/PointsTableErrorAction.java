/*
 * Action1 bound to one CricketSeriesPointsTableFragment that casts each emitted value to Throwable
 * and passes it to showError; other argument types raise ClassCastException.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class PointsTableErrorAction implements Action1 {
    private final CricketSeriesPointsTableFragment fragment;

    private PointsTableErrorAction(final CricketSeriesPointsTableFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketSeriesPointsTableFragment fragment) {
      return new PointsTableErrorAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.showError((java.lang.Throwable) arg1);
    }
}
