/*
 * Click listener that passes each click, with the clicked view, to the held
 * SignupAccountExistsDialog's onCreateNewClick. Instances come only from create because the
 * constructor is private.
 */
package com.valvaro.cabs;

import android.view.View;

final class SignupAccountExistsOtherClickListener implements View.OnClickListener {
    private final SignupAccountExistsDialog dialog;

    private SignupAccountExistsOtherClickListener(SignupAccountExistsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SignupAccountExistsDialog dialog) {
        return new SignupAccountExistsOtherClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onCreateNewClick(view);
    }
}
