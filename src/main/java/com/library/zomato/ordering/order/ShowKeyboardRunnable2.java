/*
 * Runnable that takes the input method manager from the address fragment's activity and asks it to
 * show the soft keyboard for the subzone input, with no flags.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable2 implements Runnable {
    final AddUserAddressFragment fragment;

    ShowKeyboardRunnable2(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(fragment.subzoneInput, 0);
    }
}
