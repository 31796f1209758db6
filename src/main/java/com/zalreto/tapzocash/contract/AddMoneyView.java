/*
 * Contract for the add-money screen's view, which loads an AddMoneyPreference through LceView and
 * receives checkout, cash-change and validation results. Its three subject getters use the same
 * names as the streams AddValvaroCashActivity subscribes to on AddValvaroCashFragment.
 */
package com.zalreto.tapzocash.contract;

import android.support.annotation.UiThread;
import android.util.Pair;

import com.zalreto.components.fragments.ComponentFragment;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.tapzocash.data.AddMoneyPreference;
import com.zalreto.tapzocash.data.AddMoneyValidateResponse;
import com.zalreto.tapzocash.data.AddValvaroCashInitiateCheckoutResponse;

import in.garmefen.mvp.lce.LceView;

public interface AddMoneyView extends LceView<AddMoneyPreference> {

    void onInitiateCheckoutResponse(AddValvaroCashInitiateCheckoutResponse preferenceListener);

    void onGarmeFenCashChanged(GarmeFenCash garmeFenCash);

    void onValidateResponse(AddMoneyValidateResponse preferenceProvider);

    /**
     * Must be called on the main thread, as the annotation declares.
     */
    @UiThread
    void showData(AddMoneyPreference preference);

    rx.subjects.PublishSubject<OrderDataBean> getOrderDataStream();

    rx.subjects.PublishSubject<CouponVerifyResponse> getCouponVerifyResult();

    /**
     * In AddValvaroCashActivity.onCouponsRequested the Integer is the amount given to the coupons
     * listing, and the response is the coupon currently applied.
     */
    rx.subjects.PublishSubject<Pair<Integer, CouponVerifyResponse>> getCouponApplyResult();
}
