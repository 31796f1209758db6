/*
 * Lets the keyboard's Done action on an address field submit the form by clicking the fragment's
 * save button, so it goes through the same validation as a tap.
 */
package com.library.zomato.ordering.order;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AddressEditorActionListener implements TextView.OnEditorActionListener {
    final DominosAddUserAddressFragment fragment;

    AddressEditorActionListener(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;

        // Only Done is consumed. Returning false for any other action leaves that action's default
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.saveButton.performClick();
            handled = true;
        }
        return handled;
    }
}
