/*
 * Satisfies the MvpPresenter contract for any view type while doing nothing: attaching and
 * detaching keep no reference and have no effect.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public class NoOpPresenter<V extends MvpView> implements MvpPresenter<V> {
    @Override
    public void attachView(final V view) {

    }

    @Override
    public void detachView(boolean retainInstance) {

    }
}
