package com.zalreto.ui.onboarding;

import android.content.Intent;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;

/**
 * Base for sign-in screens hosted by OnBoardingActivity; subclasses receive activity results
 * forwarded by the host.
 */
public abstract class BaseSignInFragment extends BaseFragment {

    private static final String TAG = BaseSignInFragment.class
            .getSimpleName();



    public abstract void handleActivityResult (int requestCode, int resultCode, Intent data);

    /**
     * Whether the user may go back from this screen; screens that must not be left mid-way return
     * false.
     */
    public boolean isBackAllowed() {
        return true;
    }

    /**
     * A host of another type, or no activity, is logged instead of crashing.
     */
    public void forwardSignUpResponse(SignUpResponse response) {
        try {
            ((OnBoardingActivity) getActivity()).onSignUpSuccess(response);
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }

}
