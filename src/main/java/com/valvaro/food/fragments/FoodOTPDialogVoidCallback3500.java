/*
 * Bridges Void emissions into FoodOTPDialog.access$3500 for the dialog bound at creation. It
 * differs from the 3400 adapter only in the method it calls.
 */
package com.valvaro.food.fragments;

final class FoodOTPDialogVoidCallback3500 implements rx.functions.Action1 {
    private final FoodOTPDialog dialog;

    private FoodOTPDialogVoidCallback3500(FoodOTPDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(FoodOTPDialog dialog) {
        return new FoodOTPDialogVoidCallback3500(dialog);
    }

    @Override
    public void call(Object obj) {
        FoodOTPDialog.access$3500(this.dialog, (Void) obj);
    }
}
