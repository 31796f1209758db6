/*
 * Reacts to keyboard editor actions on the fragment's phone number field by hiding the keyboard
 * and then running the same validate, show-loader and request steps as the check button.
 */
package com.zalreto.ui.referral.myearnings;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zalreto.utilities.AppUtils;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.functions.Action1;

final class EditorActionAction implements Action1 {
    private final ReferralCheckerFragment fragment;

    private EditorActionAction(ReferralCheckerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ReferralCheckerFragment fragment) {
        return new EditorActionAction(fragment);
    }

    @Override
    public void call(Object o) {
        TextViewEditorActionEvent editorAction = (TextViewEditorActionEvent) o;
        // A null event or an action id of -1 is ignored; only the three listed case labels start a
        // check, and every other id falls to the default branch.
        if ((editorAction != null) && (editorAction.actionId() != -1)) {
            switch (editorAction.actionId()) {
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_NEXT:
                case KeyEvent.KEYCODE_ENTER:
                    // The keyboard is hidden before validation, so it closes even when the number
                    // is rejected and the error is shown.
                    AppUtils.hideKeyboard(fragment.getActivity());
                    if (fragment.validatePhoneNumber()) {
                        fragment.loader.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(fragment.phoneNumberInput.getText().toString().trim())) {
                            fragment.resultLayout.setVisibility(View.GONE);
                            fragment.checkReferralStatus();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
