/*
 * Action1 bound to one CricketSeriesMatchesFragment that casts each emitted value to Void and
 * passes it to that fragment's updateData.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class SeriesMatchesVoidAction implements Action1 {
    private final CricketSeriesMatchesFragment fragment;

    private SeriesMatchesVoidAction(final CricketSeriesMatchesFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketSeriesMatchesFragment fragment) {
      return new SeriesMatchesVoidAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.updateData((java.lang.Void) arg1);
    }
}
