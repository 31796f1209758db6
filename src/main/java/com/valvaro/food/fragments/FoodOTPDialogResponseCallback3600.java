package com.valvaro.food.fragments;

/**
 * Delivers each e.ae response to the dialog; it is paired with an error callback that takes a
 * Throwable.
 */
final class FoodOTPDialogResponseCallback3600 implements i.d.c_2 {
    private final FoodOTPDialog dialog;

    private FoodOTPDialogResponseCallback3600(FoodOTPDialog dialog) {
        this.dialog = dialog;
    }

    public static i.d.c_2 create(FoodOTPDialog dialog) {
        return new FoodOTPDialogResponseCallback3600(dialog);
    }

    @Override
    public void call(Object obj) {
        // A value of any type other than e.ae fails this cast before the dialog sees it.
        FoodOTPDialog.access$3600(this.dialog, (e.ae) obj);
    }
}
