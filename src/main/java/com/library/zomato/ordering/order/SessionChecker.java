package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;

/**
 * Session check of the delivery menu for a user without an access uuid: fetches a guest uuid,
 * then sets up the menu; a failure shows the retry button, which checks again.
 */
class SessionChecker extends GuestLoginTask {

    final DeliveryMenuActivity activity;

    SessionChecker(DeliveryMenuActivity activity) {
        this.activity = activity;
    }

    void checkSession(Context context) {
        start(context);
    }

    @Override
    protected void onPreLogin() {
    }

    @Override
    protected void onLoginSuccess(String uuid) {
        if (!activity.isDestroyed) {
            activity.setupMenuViews();
        }
    }

    @Override
    protected void onLoginFailure() {
        if (activity.isDestroyed) {
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
        View retry = activity.findViewById(R.id.no_data_retry_container);
        if (retry != null) {
            retry.setVisibility(View.VISIBLE);
        }
    }
}
