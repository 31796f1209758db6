/*
 * Click listener that forwards the clicked view to the given SignupAccountExistsDialog's
 * onConnectExistingClick. create is the only way to build one, as the constructor is private.
 */
package com.valvaro.cabs;

import android.view.View;

final class SignupAccountExistsClickListener implements View.OnClickListener {
    private final SignupAccountExistsDialog dialog;

    private SignupAccountExistsClickListener(SignupAccountExistsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SignupAccountExistsDialog dialog) {
        return new SignupAccountExistsClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onConnectExistingClick(view);
    }
}
