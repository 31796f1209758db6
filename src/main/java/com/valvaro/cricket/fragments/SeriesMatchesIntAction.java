/*
 * Action1 that fixes a CricketSeriesMatchesFragment and an int when created. Each call passes that
 * same int, together with the emitted value cast to Integer, to the fragment's onClick.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class SeriesMatchesIntAction implements Action1 {
    private final CricketSeriesMatchesFragment fragment;

    private final int value;

    private SeriesMatchesIntAction(final CricketSeriesMatchesFragment fragment, final int value) {
      this.fragment = fragment;
      this. value=value;
    }

    public static Action1 create(final CricketSeriesMatchesFragment fragment, final int value) {
      return new SeriesMatchesIntAction(fragment, value);
    }

    @Override
    public void call(Object arg1) {
      fragment.onClick(value, (java.lang.Integer) arg1);
    }
}
