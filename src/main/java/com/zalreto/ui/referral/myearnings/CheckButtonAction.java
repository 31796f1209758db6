/*
 * Handles a click on the check button: once the fragment's phone number passes validation it shows
 * the loader, and when the trimmed number is non-empty it hides the previous result and starts the
 * fragment's referral status request.
 */
package com.zalreto.ui.referral.myearnings;

import android.text.TextUtils;
import android.view.View;

import rx.functions.Action1;

final class CheckButtonAction implements Action1 {
    private final ReferralCheckerFragment fragment;

    private CheckButtonAction(ReferralCheckerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ReferralCheckerFragment fragment) {
        return new CheckButtonAction(fragment);
    }

    @Override
    public void call(Object v) {
        if (fragment.validatePhoneNumber()) {
            fragment.loader.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fragment.phoneNumberInput.getText().toString().trim())) {
                fragment.resultLayout.setVisibility(View.GONE);
                fragment.checkReferralStatus();
            }
        }
    }
}
