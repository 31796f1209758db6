/*
 * Raw Action1 that casts each emitted value to Integer and hands it, with the wrapped presenter,
 * to the static CabCardPresenter.handleValue; a non-Integer value throws ClassCastException.
 */
package com.valvaro.newfeed.cards;

import rx.functions.Action1;

final class IntegerCallbackWrapper implements Action1 {

    private final CabCardPresenter presenter;

    private IntegerCallbackWrapper(CabCardPresenter presenter) { this.presenter = presenter; }

    public static Action1 of(final CabCardPresenter presenter) { return new IntegerCallbackWrapper(presenter); }

    @Override
    public void call(Object o) { CabCardPresenter.handleValue(presenter, (Integer) o); }
}
