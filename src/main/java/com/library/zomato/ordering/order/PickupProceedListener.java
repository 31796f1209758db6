/*
 * Hides the soft keyboard if a view has focus, then calls proceed on the pickup details fragment.
 * Errors while hiding are printed and swallowed, so proceed runs on every click.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

class PickupProceedListener implements View.OnClickListener {
    final PickupDetailsFragment fragment;

    PickupProceedListener(PickupDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // getCurrentFocus returns null when nothing has focus, so it is checked before its
            // window token is read.
            if (fragment.activity.getCurrentFocus() != null) {
                ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(fragment.activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception exception) {
            ThrowableExtension.printStackTrace(exception);
        }
        fragment.proceed();
    }
}
