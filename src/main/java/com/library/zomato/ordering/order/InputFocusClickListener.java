/*
 * Click handler that brings the user into the fragment's nameInput field by clicking and focusing
 * it, putting the cursor at the end and asking the input method to show the keyboard.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputFocusClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    InputFocusClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.nameInput.performClick();
        fragment.nameInput.requestFocus();
        // The cursor goes after the last character; with text "abc" the selection index is 3.
        fragment.nameInput.setSelection(fragment.nameInput.getText().toString().length());
        InputMethodManager imgr = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 request the keyboard for nameInput, which has just taken focus.
        imgr.showSoftInput(fragment.nameInput, 0);
    }
}
