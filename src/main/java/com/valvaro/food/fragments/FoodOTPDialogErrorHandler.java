/*
 * Stateless error callback. Every create call returns the one shared INSTANCE, and each Throwable
 * goes to the static FoodOTPDialog.onResendError.
 */
package com.valvaro.food.fragments;

final class FoodOTPDialogErrorHandler implements rx.functions.Action1 {
    private static final FoodOTPDialogErrorHandler INSTANCE = new FoodOTPDialogErrorHandler();

    private FoodOTPDialogErrorHandler() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        FoodOTPDialog.onResendError((Throwable) obj);
    }
}
