package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import i.d.c_2;

/**
 * Any sticky status event, whatever it carries, triggers one track call.
 */
final class UpdateCabStatusAction implements c_2 {
    private final CabTrackingPresenter presenter;

    private UpdateCabStatusAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static c_2 create(CabTrackingPresenter presenter) {
        return new UpdateCabStatusAction(presenter);
    }

    @Override
    public void call(Object o) {
        Logger.log(CabTrackingPresenter.TAG, "updateCabStatus from notification");
        presenter.trackTheCab();
    }
}
