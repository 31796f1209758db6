/*
 * Bridges Void emissions into FoodOTPDialog.access$4000 for the dialog captured by create. Every
 * instance keeps its own dialog reference, so it does not share state.
 */
package com.valvaro.food.fragments;

final class FoodOTPDialogVoidCallback4000 implements rx.functions.Action1 {
    private final FoodOTPDialog dialog;

    private FoodOTPDialogVoidCallback4000(FoodOTPDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(FoodOTPDialog dialog) {
        return new FoodOTPDialogVoidCallback4000(dialog);
    }

    @Override
    public void call(Object obj) {
        FoodOTPDialog.access$4000(this.dialog, (Void) obj);
    }
}
