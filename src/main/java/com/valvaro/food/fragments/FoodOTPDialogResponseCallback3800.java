package com.valvaro.food.fragments;

/**
 * A second okhttp3.ResponseBody response adapter that targets a different dialog handler from the 3600 one.
 */
final class FoodOTPDialogResponseCallback3800 implements rx.functions.Action1 {
    private final FoodOTPDialog dialog;

    private FoodOTPDialogResponseCallback3800(FoodOTPDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(FoodOTPDialog dialog) {
        return new FoodOTPDialogResponseCallback3800(dialog);
    }

    @Override
    public void call(Object obj) {
        // A value that is not an okhttp3.ResponseBody fails this cast with ClassCastException.
        FoodOTPDialog.access$3800(this.dialog, (okhttp3.ResponseBody) obj);
    }
}
