package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the keyboard on the verification code field once the screen has settled.
 */
class RequestFocusRunnable implements Runnable {

    final CheckPhoneVerificationFragment fragment;

    RequestFocusRunnable(CheckPhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.destroyed || fragment.activity == null) {
            return;
        }
        fragment.verificationCodeField.requestFocus();
        InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(fragment.verificationCodeField, InputMethodManager.SHOW_IMPLICIT);
    }
}
