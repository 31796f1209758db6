package com.zalreto.customersupport.customview;

import android.support.v4.util.Pair;

import com.zalreto.utilities.StringUtils;

import rx.functions.Action1;

import java.util.List;

// order-selection action that forwards the selection to the view
final class TransactionSelectionAction implements Action1 {

    private final CustomerSupportLastTransactionCustomView view;
    private final List transactions;

    /**
     * Keeps the list that was shown so each selection can be checked against it.
     */
    private TransactionSelectionAction(CustomerSupportLastTransactionCustomView view, List txns) {
        super();
        this.view = view;
        this.transactions = txns;
    }

    public static Action1 create(CustomerSupportLastTransactionCustomView view, List txns) {
        return new TransactionSelectionAction(view, txns);
    }

    @Override
    public void call(final Object o) {
        // forward the selection when an order is found in the list
        if (StringUtils.isNotNull(view.findSelectedOrder(transactions))) {
            // The emitted item is cast to the pair type that selections carries.
            view.selections.onNext((Pair) o);
        }
    }
}
