/*
 * Relays a data-less Rx event to the bill-details fragment's onTagVoid handler together with a tag
 * string.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentBillDetailsTagVoidAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;
    /**
     * The tag is fixed when the action is created, so each tag needs its own instance.
     */
    private final String tag;

    private BillPaymentBillDetailsTagVoidAction(BillPaymentBillDetailsFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment, String tag) {
        return new BillPaymentBillDetailsTagVoidAction(fragment, tag);
    }

    @Override
    public void call(Object value) {
        // The same stored tag goes with every event, and the Void value is always null.
        fragment.onTagVoid(tag, (Void) value);
    }
}
