package com.valvaro.deals_v2.fragments;

import android.app.Activity;
import android.widget.Toast;

import app.res.generated.R;
import com.zalreto.utilities.Logger;

/**
 * Shared handling of a failed deal request: the error is logged and, while the screen is still
 * shown, the user is told that the deals could not be loaded.
 */
final class DealErrorHandler {

    private static final String TAG = DealErrorHandler.class.getSimpleName();

    private DealErrorHandler() {
    }

    static void handleError(Activity activity, Throwable error) {
        Logger.logError(TAG, error);
        // The activity is null once the fragment is detached; nothing is shown then.
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, R.string.deals_error_message, Toast.LENGTH_SHORT).show();
        }
    }
}
