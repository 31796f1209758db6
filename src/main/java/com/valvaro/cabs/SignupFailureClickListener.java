/*
 * Click listener that calls the static SignupFailureDialog.onCreateManuallyClicked with the dialog
 * it was created for and the clicked view. Instances are built only through create.
 */
package com.valvaro.cabs;

import android.view.View;

final class SignupFailureClickListener implements View.OnClickListener {
    private final SignupFailureDialog dialog;

    private SignupFailureClickListener(SignupFailureDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SignupFailureDialog dialog) {
        return new SignupFailureClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        SignupFailureDialog.onCreateManuallyClicked(dialog, view);
    }
}
