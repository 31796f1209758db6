/*
 * Stateless shared Action1 that casts its argument to Throwable and passes it to
 * CricketIPLFtueFragment.logError; any other argument type raises ClassCastException.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class IplFtueErrorAction implements Action1 {
    private static final IplFtueErrorAction INSTANCE = new IplFtueErrorAction();

    private IplFtueErrorAction() {
    }

    public static Action1 getInstance() {
      return INSTANCE;
    }

    @Override
    public void call(Object arg1) {
      CricketIPLFtueFragment.logError((java.lang.Throwable) arg1);
    }
}
