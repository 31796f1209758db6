/*
 * Handles each coupon selection observed by CouponsPresenter: a selectionType of 2 shows that
 * coupon on the view, and any other value makes the view refresh its coupons.
 */
package com.valvaro.flightsv2.landing;

import com.zalreto.coupons.CouponsSelection;

final class CouponsResultAction implements rx.functions.Action1 {
    private final CouponsPresenter presenter;

    private CouponsResultAction(CouponsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CouponsPresenter presenter) {
        return new CouponsResultAction(presenter);
    }

    @Override
    public void call(Object object) {
        CouponsSelection couponSelection = (CouponsSelection) object;
        if (couponSelection.selectionType == 2) {
            presenter.getView().showCoupon(couponSelection);
        } else {
            presenter.getView().refreshCoupons();
        }
    }
}
