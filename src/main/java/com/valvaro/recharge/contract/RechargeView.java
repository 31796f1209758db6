/*
 * Methods for showing errors, loading state and button text, plus PublishSubjects that stream the
 * selected amount, the plan type and cart item changes paired with an Integer.
 */
package com.valvaro.recharge.contract;

import android.util.Pair;

import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;

public interface RechargeView {
    void showError(String errorMessage);

    void setLoadingState(boolean state, int type);

    void setProceedButtonText(String text);

    rx.subjects.PublishSubject<Integer> getAmountSelected();

    rx.subjects.PublishSubject<Integer> getPlanTypeSelected();

    rx.subjects.PublishSubject<Pair<Integer, RechargeRequest>> getCartItemChanges();
}
