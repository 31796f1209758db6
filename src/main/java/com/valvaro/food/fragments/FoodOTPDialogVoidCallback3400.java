/*
 * Bridges Void emissions into FoodOTPDialog.access$3400 for the dialog bound at creation. Only
 * null, the ordinary Void value, reaches it without a cast failure.
 */
package com.valvaro.food.fragments;

final class FoodOTPDialogVoidCallback3400 implements rx.functions.Action1 {
    private final FoodOTPDialog dialog;

    private FoodOTPDialogVoidCallback3400(FoodOTPDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(FoodOTPDialog dialog) {
        return new FoodOTPDialogVoidCallback3400(dialog);
    }

    @Override
    public void call(Object obj) {
        FoodOTPDialog.access$3400(this.dialog, (Void) obj);
    }
}
