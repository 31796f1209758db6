/*
 * Action1 bound to one CricketSeriesMatchesFragment that casts each emitted value to Throwable and
 * passes it to showFailureMessage; other types raise ClassCastException.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class SeriesMatchesFailureAction implements Action1 {
    private final CricketSeriesMatchesFragment fragment;

    private SeriesMatchesFailureAction(final CricketSeriesMatchesFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketSeriesMatchesFragment fragment) {
      return new SeriesMatchesFailureAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.showFailureMessage((java.lang.Throwable) arg1);
    }
}
