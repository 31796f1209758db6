/*
 * On focus, opens the sub-locality dropdown and forces the soft keyboard at once, without the 100
 * ms delay the locality field uses. It does this only while the fragment is attached and its
 * activity is not finishing.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SubLocalityFocusChangeListener implements View.OnFocusChangeListener {
    final DominosAddUserAddressFragment fragment;

    SubLocalityFocusChangeListener(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (fragment.isAdded() && !fragment.activity.isFinishing() && hasFocus) {
            fragment.subLocalityInput.showDropDown();
            ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
