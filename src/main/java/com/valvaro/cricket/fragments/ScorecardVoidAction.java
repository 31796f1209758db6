/*
 * Action1 bound to one CricketScorecardFragment that casts each emitted value to Void and passes
 * it to that fragment's updateData.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class ScorecardVoidAction implements Action1 {
    private final CricketScorecardFragment fragment;

    private ScorecardVoidAction(final CricketScorecardFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketScorecardFragment fragment) {
      return new ScorecardVoidAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.updateData((java.lang.Void) arg1);
    }
}
