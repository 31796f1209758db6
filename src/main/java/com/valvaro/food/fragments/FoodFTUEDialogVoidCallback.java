/*
 * Sends each rx emission to FoodFTUEDialog.access$3200 along with the dialog captured by create.
 * The value is cast to Void, whose only ordinary value is null.
 */
package com.valvaro.food.fragments;

final class FoodFTUEDialogVoidCallback implements rx.functions.Action1 {
    private final FoodFTUEDialog dialog;

    private FoodFTUEDialogVoidCallback(FoodFTUEDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(FoodFTUEDialog dialog) {
        return new FoodFTUEDialogVoidCallback(dialog);
    }

    @Override
    public void call(Object obj) {
        FoodFTUEDialog.access$3200(this.dialog, (Void) obj);
    }
}
