package com.valvaro.food.fragments;

/**
 * Delivers each okhttp3.ResponseBody response to the dialog; it is paired with an error callback that takes a
 * Throwable.
 */
final class FoodOTPDialogResponseCallback3600 implements rx.functions.Action1 {
    private final FoodOTPDialog dialog;

    private FoodOTPDialogResponseCallback3600(FoodOTPDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(FoodOTPDialog dialog) {
        return new FoodOTPDialogResponseCallback3600(dialog);
    }

    @Override
    public void call(Object obj) {
        // A value of any type other than okhttp3.ResponseBody fails this cast before the dialog sees it.
        FoodOTPDialog.access$3600(this.dialog, (okhttp3.ResponseBody) obj);
    }
}
