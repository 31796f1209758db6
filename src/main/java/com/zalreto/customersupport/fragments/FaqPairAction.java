package com.zalreto.customersupport.fragments;

/**
 * Pushes the topic of each emitted android.support.v4.util.Pair, with the fragment's order detail,
 * onto the view model's topic-order stream; a value of another type throws ClassCastException.
 */
final class FaqPairAction implements rx.functions.Action1 {
    private final CustomerSupportTransactionFaqFragment fragment;

    private FaqPairAction(CustomerSupportTransactionFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionFaqFragment fragment) {
        return new FaqPairAction(fragment);
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        // The cast runs before the fragment is reached, so a wrong type fails here.
        fragment.viewModel.getTopicOrderStream().onNext(android.util.Pair.create((com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics) ((android.support.v4.util.Pair) o).first, fragment.orderDetail));
    }
}
