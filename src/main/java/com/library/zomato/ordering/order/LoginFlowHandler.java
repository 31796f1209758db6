package com.library.zomato.ordering.order;

import android.widget.Toast;

import com.library.zomato.ordering.R;

/**
 * Guest login of the home screen when no user token is stored: on success the home content is
 * built; on failure the user is told and the ordering flow closes, since nothing works without a
 * token.
 */
class LoginFlowHandler extends GuestLoginTask {

    final ZomatoOrderingHome home;

    LoginFlowHandler(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    protected void onPreLogin() {
    }

    @Override
    protected void onLoginSuccess(String uuid) {
        if (!home.destroyed) {
            home.initHomeContent();
        }
    }

    @Override
    protected void onLoginFailure() {
        if (!home.destroyed) {
            Toast.makeText(home, home.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
            home.finish();
        }
    }
}
