/*
 * Declares the callbacks a category biller screen receives: LceView content of one CategoryBiller,
 * plus fetched bill details, a selected biller, and separate load and fetch errors.
 */
package com.valvaro.bills.view;

import com.valvaro.bills.data.BillFetchResponse;
import com.valvaro.bills.data.BillPaymentDetails;
import com.valvaro.bills.data.CategoryBiller;

import in.garmefen.mvp.lce.LceView;

public interface CategoryBillerView extends LceView<CategoryBiller> {
    void showBillDetails(BillFetchResponse billFetchResponse);

    void showSelectedBiller(BillPaymentDetails paymentResponseItem);

    void showLoadError(Throwable t);

    void showFetchError(Throwable t);
}
