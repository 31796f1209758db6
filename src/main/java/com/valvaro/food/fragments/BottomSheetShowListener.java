/*
 * Captures a bottom sheet dialog so that, when the dialog is shown, both the captured dialog and
 * the DialogInterface passed in by the framework reach the similar-items sheet's static expand
 * handler.
 */
package com.valvaro.food.fragments;

import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;

final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    private final BottomSheetDialog dialog;

    private BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnShowListener create(BottomSheetDialog dialog) {
        return new BottomSheetShowListener(dialog);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        FoodSimilarItemsBottomSheet.expandBottomSheet(this.dialog, dialogInterface);
    }
}
