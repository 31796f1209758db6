/*
 * Validates each phone number text change, clearing input that does not start with 7, 8 or 9 and
 * reporting an analytics event at ten characters.
 */
package com.zalreto.ui.referral.myearnings;

import android.text.TextUtils;

import rx.functions.Action1;

final class PhoneTextChangeAction implements Action1 {
    private final ReferralCheckerFragment fragment;

    private PhoneTextChangeAction(ReferralCheckerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ReferralCheckerFragment fragment) {
        return new PhoneTextChangeAction(fragment);
    }

    @Override
    public void call(Object o) {
        CharSequence newText = (CharSequence) o;
        if (!TextUtils.isEmpty(newText)) {
            // Example: "6" fails and clears the field, which emits an empty change that the
            // isEmpty check skips; "98" passes and removes any error shown.
            if (!newText.toString().matches("[7-9][0-9]*")) {
                fragment.phoneNumberInput.setText("");
                fragment.phoneNumberLayout.setErrorEnabled(true);
                fragment.phoneNumberLayout.setError("Invalid : Mobile number starts from 9 , 8 or 7");
            } else if (fragment.phoneNumberLayout.isErrorEnabled()) {
                fragment.phoneNumberLayout.setError("");
                fragment.phoneNumberLayout.setErrorEnabled(false);
            }
            // Fires on every change that leaves exactly ten characters, so deleting back to ten
            // sends the event again.
            if (newText.length() == 10) {
                fragment.trackNumberEntered();
            }
        }
    }
}
