/*
 * When the locality field gains focus while the fragment is attached and its activity is not
 * finishing, this schedules ShowKeyboardRunnable 100 ms later. The Handler is tied to the current
 * thread's looper, and the runnable opens the dropdown and the keyboard. Scheduling errors are
 * caught and printed.
 */
package com.library.zomato.ordering.order;

import android.os.Handler;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

class LocalityFocusChangeListener implements View.OnFocusChangeListener {
    final DominosAddUserAddressFragment fragment;

    LocalityFocusChangeListener(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public void onFocusChange(View view, boolean has_focus) {
        if (fragment.isAdded() && !fragment.activity.isFinishing() && has_focus) {
            try {
                new Handler().postDelayed(new ShowKeyboardRunnable(this), 100);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }
}
