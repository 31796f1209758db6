/*
 * Error callback for the updates stream in pollCabStatus: when a view exists it shows the
 * throwable through showError; without a view the error is dropped silently.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.StringUtils;

import rx.functions.Action1;

final class RetryErrorAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private RetryErrorAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new RetryErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        if (StringUtils.isNotNull(presenter.getView())) {
            presenter.getView().showError((Throwable) o);
        }
    }
}
