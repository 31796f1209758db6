package com.library.zomato.ordering.order;

import android.text.Editable;
import android.text.TextWatcher;

import com.library.zomato.ordering.R;

/**
 * Verification code field: once as many digits as the code sent by the server are typed (or
 * filled in from the SMS), a matching code saves the phone as verified and a wrong one is
 * flagged.
 */
class VerificationCodeWatcher implements TextWatcher {

    final CheckPhoneVerificationFragment fragment;

    VerificationCodeWatcher(CheckPhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String code = editable.toString().trim();
        fragment.pendingText = code;
        if (fragment.destroyed || fragment.verifying || fragment.verificationCode == null
                || fragment.verificationCode.length() == 0 || code.length() < fragment.verificationCode.length()) {
            return;
        }
        if (code.equals(fragment.verificationCode)) {
            fragment.verifying = true;
            if (fragment.timer != null) {
                fragment.timer.cancel();
            }
            ((PhoneVerificationActivity) fragment.activity).saveVerifiedPhone(
                    fragment.arguments.getString("verfication_phone", ""),
                    fragment.arguments.getString("verification_country_id", ""), null);
        } else {
            fragment.verificationCodeField.setError(fragment.activity.getResources().getString(R.string.number_verify_wrong_code_entered));
        }
    }
}
