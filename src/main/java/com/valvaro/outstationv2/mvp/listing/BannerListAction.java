package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.mvp.contract.OutstationV2LandingContract;

import java.util.List;

import rx.functions.Action1;

/**
 * Ride history callback. An empty or null list shows an empty search history; otherwise the list is
 * shown as search history.
 */
final class BannerListAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private BannerListAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new BannerListAction(landingPresenter);
    }

    @Override
    public void call(Object obj) {
        List list = (List) obj;
        if (this.landingPresenter.getView() != null) {
            if (StringUtils.isEmptyList(list)) {
                this.landingPresenter.getView().showEmptySearchHistory();
            } else {
                ((OutstationV2LandingContract.LandingView) this.landingPresenter.getView()).showSearchHistory(list);
            }
        }
    }
}
