/*
 * Shared stateless Rx error callback that casts each emitted value to Throwable and logs it under
 * the address holder's tag.
 */
package com.valvaro.food.adapters.viewholders;

final class AddressErrorAction implements rx.functions.Action1 {

    private static final AddressErrorAction INSTANCE = new AddressErrorAction();

    private AddressErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object v) {
        AddressViewHolder.logError((Throwable) v);
    }

}
