/*
 * Forwards each Integer an rx source emits to FoodOTPDialog.access$3900 for the dialog captured by
 * create. A value of any other type fails the cast.
 */
package com.valvaro.food.fragments;

final class FoodOTPDialogIntegerCallback3900 implements rx.functions.Action1 {
    private final FoodOTPDialog dialog;

    private FoodOTPDialogIntegerCallback3900(FoodOTPDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(FoodOTPDialog dialog) {
        return new FoodOTPDialogIntegerCallback3900(dialog);
    }

    @Override
    public void call(Object obj) {
        FoodOTPDialog.access$3900(this.dialog, (Integer) obj);
    }
}
