/*
 * Error callback for the slot check in AddressPresenterImpl.saveAddress. It ends the loading
 * state, then shows NETWORK_ERROR for an IOException or SERVER_ERROR for any other throwable.
 * Nothing happens when the view is detached.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.valvaro.homeservices.homeservicesv2.mvp.contract.ErrorType;

import java.io.IOException;

import rx.functions.Action1;

final class AddressErrorAction implements Action1 {
    private final AddressPresenterImpl presenter;

    private AddressErrorAction(AddressPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AddressPresenterImpl presenter) {
        return new AddressErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        // Action1 is raw, so the throwable arrives as Object and must be cast.
        Throwable t = (Throwable) o;
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            if (t instanceof IOException) {
                presenter.getView().showError(ErrorType.NETWORK_ERROR);
            } else {
                presenter.getView().showError(ErrorType.SERVER_ERROR);
            }
        }
    }
}
