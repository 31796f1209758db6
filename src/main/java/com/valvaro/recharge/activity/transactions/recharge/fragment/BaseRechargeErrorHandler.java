package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Error callback that passes each stream failure of the base recharge fragment to its onOrderRequestError.
 */
final class BaseRechargeErrorHandler implements rx.functions.Action1 {

    private final BaseRechargeFragment fragment;

    private BaseRechargeErrorHandler(BaseRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseRechargeFragment fragment) {
        return new BaseRechargeErrorHandler(fragment);
    }

    @Override
    public void call(Object value) {
        // The value is cast to Throwable, so this handler belongs only on error paths.
        fragment.onOrderRequestError((Throwable) value);
    }
}
