package com.valvaro.food.fragments;

/**
 * A second e.ae response adapter that targets a different dialog handler from the 3600 one.
 */
final class FoodOTPDialogResponseCallback3800 implements i.d.c_2 {
    private final FoodOTPDialog dialog;

    private FoodOTPDialogResponseCallback3800(FoodOTPDialog dialog) {
        this.dialog = dialog;
    }

    public static i.d.c_2 create(FoodOTPDialog dialog) {
        return new FoodOTPDialogResponseCallback3800(dialog);
    }

    @Override
    public void call(Object obj) {
        // A value that is not an e.ae fails this cast with ClassCastException.
        FoodOTPDialog.access$3800(this.dialog, (e.ae) obj);
    }
}
