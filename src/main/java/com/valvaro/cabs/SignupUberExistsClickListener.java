/*
 * Click listener that calls the static SignupUberExistsDialog.onConnectExistingClicked with its
 * stored dialog and the clicked view. Instances come only from create.
 */
package com.valvaro.cabs;

import android.view.View;

final class SignupUberExistsClickListener implements View.OnClickListener {
    private final SignupUberExistsDialog dialog;

    private SignupUberExistsClickListener(SignupUberExistsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SignupUberExistsDialog dialog) {
        return new SignupUberExistsClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        SignupUberExistsDialog.onConnectExistingClicked(dialog, view);
    }
}
