/*
 * Forwards each emitted Boolean, along with the callback and item list captured at creation, to
 * the static PaymentCheckCallback.handleResult; a null emission is passed through as null.
 */
package com.zalreto.activity.user.orderdetail;

import java.util.List;

final class BooleanResultAction implements rx.functions.Action1 {

    private final PaymentCheckCallback fragment;

    private final List items;

    private BooleanResultAction(PaymentCheckCallback fragment, List items) {

        this.fragment = fragment;
        this.items = items;
    }

    public static rx.functions.Action1 create(PaymentCheckCallback fragment, List items){
        return new BooleanResultAction(fragment, items);
    }

    @Override public void call(Object o) {
        PaymentCheckCallback.handleResult(fragment, items, (Boolean) o);
    }
}
