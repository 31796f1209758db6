/*
 * Abstract base for sign-in fragments. Subclasses handle activity results and country picks, while
 * sign-up responses are passed to the presenter, with any exception logged instead of thrown.
 */
package com.valvaro.onboarding.fragments;

import android.app.Activity;
import android.content.Intent;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.CountryCodeData;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;

import providers.app.api.OnboardingListener;

public abstract class BaseSignInFragment extends BaseFragment {

    private static final String TAG137 = BaseSignInFragment.class.getSimpleName();

    /**
     * A BehaviorSubject, so a subscriber that joins later still receives the latest value.
     */
    public rx.subjects.BehaviorSubject<Boolean> signedIn = rx.subjects.BehaviorSubject.create();

    protected OnboardingListener presenter;

    public abstract void handleActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onCountrySelected(CountryCodeData.Country country);

    public void handleSignUpResponse(SignUpResponse signUpResponse) {
        try {
            presenter.onSignUpResponse(signUpResponse);
        } catch (Exception e) {
            Logger.log(TAG137, (Object) e);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        // true is emitted on every attach, before super.onAttach runs.
        signedIn.onNext(true);
        super.onAttach(activity);
    }
}
