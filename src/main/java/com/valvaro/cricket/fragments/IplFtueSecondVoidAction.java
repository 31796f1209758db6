/*
 * Action1 bound to one CricketIPLFtueFragment that casts each emitted value to Void and passes it
 * to that fragment's pollDefaultButton.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class IplFtueSecondVoidAction implements Action1 {
    private final CricketIPLFtueFragment fragment;

    private IplFtueSecondVoidAction(final CricketIPLFtueFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketIPLFtueFragment fragment) {
      return new IplFtueSecondVoidAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.pollDefaultButton((java.lang.Void) arg1);
    }
}
