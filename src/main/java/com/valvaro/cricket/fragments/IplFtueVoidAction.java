/*
 * Action1 bound to one CricketIPLFtueFragment that casts each emitted value to Void and passes it
 * to that fragment's getStatus.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class IplFtueVoidAction implements Action1 {
    private final CricketIPLFtueFragment fragment;

    private IplFtueVoidAction(final CricketIPLFtueFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketIPLFtueFragment fragment) {
      return new IplFtueVoidAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.getStatus((Void) arg1);
    }
}
