/*
 * Click listener that calls the static SignupUberExistsDialog.onCreateNewAccountClicked with its
 * stored dialog and the clicked view. The private constructor leaves create as the only factory.
 */
package com.valvaro.cabs;

import android.view.View;

final class SignupUberExistsOtherClickListener implements View.OnClickListener {
    private final SignupUberExistsDialog dialog;

    private SignupUberExistsOtherClickListener(SignupUberExistsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SignupUberExistsDialog dialog) {
        return new SignupUberExistsOtherClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        SignupUberExistsDialog.onCreateNewAccountClicked(dialog, view);
    }
}
