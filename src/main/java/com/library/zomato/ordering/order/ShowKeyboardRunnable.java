/*
 * Runs shortly after the locality field gains focus. It opens the locality dropdown and forces the
 * soft keyboard, reaching the fragment through the listener that posted it.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final LocalityFocusChangeListener listener;

    ShowKeyboardRunnable(LocalityFocusChangeListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.fragment.subzoneInput.showDropDown();
        ((InputMethodManager) listener.fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
