/*
 * An LceView over SearchFooter that also shows a chosen CouponsSelection and can be told to
 * refresh its coupons.
 */
package com.valvaro.flightsv2.view;

import com.zalreto.coupons.CouponsSelection;
import com.valvaro.flightsv2.model.SearchFooter;

import in.garmefen.mvp.lce.LceView;

public interface FlightsCouponsView extends LceView<SearchFooter> {

    void showCoupon(CouponsSelection couponsSelection);

    void refreshCoupons();
}
