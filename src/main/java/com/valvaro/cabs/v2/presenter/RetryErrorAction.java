package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.StringUtils;

import i.d.c_2;

/**
 * Shows the update error only if a view is attached; otherwise it is lost.
 */
final class RetryErrorAction implements c_2 {
    private final CabTrackingPresenter presenter;

    private RetryErrorAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static c_2 create(CabTrackingPresenter presenter) {
        return new RetryErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        if (StringUtils.isNotNull(presenter.getView())) {
            presenter.getView().showError((Throwable) o);
        }
    }
}
