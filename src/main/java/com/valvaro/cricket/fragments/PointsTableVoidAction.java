/*
 * Action1 bound to one CricketSeriesPointsTableFragment that casts each emitted value to Void and
 * passes it to that fragment's updateData.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class PointsTableVoidAction implements Action1 {
    private final CricketSeriesPointsTableFragment fragment;

    private PointsTableVoidAction(final CricketSeriesPointsTableFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketSeriesPointsTableFragment fragment) {
      return new PointsTableVoidAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.updateData((java.lang.Void) arg1);
    }
}
