/*
 * Declares the callbacks a bill payment landing screen receives, adding to LceView's list of
 * LandingItem content a fetched bill with its category, landing data, a payment result, a scroll
 * position and a load error.
 */
package com.valvaro.bills.view;

import com.valvaro.bills.data.BillFetchResponse;
import com.valvaro.bills.data.BillPaymentDetails;
import com.valvaro.bills.data.BillPaymentLandingData;
import com.valvaro.bills.model.LandingItem;

import in.garmefen.mvp.lce.LceView;

import java.util.List;

public interface BillPaymentLandingView extends LceView<List<LandingItem>> {
    void showBillFetch(BillFetchResponse billFetchResponse, String category);

    void showLanding(BillPaymentLandingData paymentLandingData);

    void showBillPaymentResult(BillPaymentDetails paymentResponseItem);

    void showPosition(int scrollPosition);

    void showLoadError(Throwable t);
}
