/*
 * Action1 bound to one CricketSeriesMatchesFragment that casts each emitted value to Throwable and
 * passes it to showError; other argument types raise ClassCastException.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class SeriesMatchesErrorAction implements Action1 {
    private final CricketSeriesMatchesFragment fragment;

    private SeriesMatchesErrorAction(final CricketSeriesMatchesFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketSeriesMatchesFragment fragment) {
      return new SeriesMatchesErrorAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.showError((java.lang.Throwable) arg1);
    }
}
