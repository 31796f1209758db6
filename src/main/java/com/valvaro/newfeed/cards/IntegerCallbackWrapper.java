package com.valvaro.newfeed.cards;

import i.d.c_2;

/**
 * Adapts the callback interface to CabCardPresenter.handleValue, casting the argument to Integer;
 * any other type throws ClassCastException.
 */
final class IntegerCallbackWrapper implements c_2 {

    private final CabCardPresenter presenter;

    private IntegerCallbackWrapper(CabCardPresenter presenter) { this.presenter = presenter; }

    public static c_2 of(final CabCardPresenter presenter) { return new IntegerCallbackWrapper(presenter); }

    @Override
    public void call(Object o) { CabCardPresenter.handleValue(presenter, (Integer) o); }
}
