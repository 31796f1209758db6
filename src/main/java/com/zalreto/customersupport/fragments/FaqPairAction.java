package com.zalreto.customersupport.fragments;

/**
 * Forwards each emitted value to the fragment's access$3400, cast to android.support.v4.k.l; a
 * value of another type throws ClassCastException.
 */
final class FaqPairAction implements i.d.c_2 {
    private final CustomerSupportTransactionFaqFragment fragment;

    private FaqPairAction(CustomerSupportTransactionFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(CustomerSupportTransactionFaqFragment fragment) {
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
        CustomerSupportTransactionFaqFragment.access$3400(fragment, (android.support.v4.k.l) o);
    }
}
