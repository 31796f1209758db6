package com.zalreto.customersupport.fragments;

import com.zalreto.customersupport.entities.CustomerSupportOrdersData;

/**
 * Pushes each emitted LiteOrderDetail, with the fragment's FAQ, onto the view model's selection
 * stream; the fragment stays referenced while this action is alive.
 */
final class LiteOrderDetailAction implements rx.functions.Action1 {
    private final CustomerSupportTransactionListFragment fragment;

    private LiteOrderDetailAction(CustomerSupportTransactionListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionListFragment fragment) {
        return new LiteOrderDetailAction(fragment);
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        // Only CustomerSupportOrdersData.LiteOrderDetail or null passes the cast; anything else
        // throws.
        fragment.viewModel.getSelectionStream().onNext(com.zalreto.utilities.TransactionSelections.create(fragment.faqId, fragment.faqQuestion, (CustomerSupportOrdersData.LiteOrderDetail) o));
    }
}
