/*
 * Success callback for the updates stream in pollCabStatus. It ignores each update's content and
 * shows the progress value captured at creation, so every update from one pollCabStatus call
 * displays the same value.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.StringUtils;

import rx.functions.Action1;

final class StatusUpdateAction implements Action1 {
    private final CabTrackingPresenter presenter;
    private final int progressRes;

    private StatusUpdateAction(CabTrackingPresenter presenter, int progressRes) {
        this.presenter = presenter;
        this.progressRes = progressRes;
    }

    public static Action1 create(CabTrackingPresenter presenter, int progressRes) {
        return new StatusUpdateAction(presenter, progressRes);
    }

    @Override
    public void call(Object o) {
        if (StringUtils.isNotNull(presenter.getView())) {
            presenter.getView().updateProgress(progressRes);
        }
    }
}
