/*
 * Error-side adapter for the OTP dialog. Each Throwable it receives is cast and handed to
 * FoodOTPDialog.access$3700 with the dialog bound at create.
 */
package com.valvaro.food.fragments;

final class FoodOTPDialogErrorCallback3700 implements rx.functions.Action1 {
    private final FoodOTPDialog dialog;

    private FoodOTPDialogErrorCallback3700(FoodOTPDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(FoodOTPDialog dialog) {
        return new FoodOTPDialogErrorCallback3700(dialog);
    }

    @Override
    public void call(Object obj) {
        FoodOTPDialog.access$3700(this.dialog, (Throwable) obj);
    }
}
