/*
 * Action1 that captures a View rather than a fragment: each item it receives is cast to Integer
 * and applied to that view through IndusSignInFragment.applyToView.
 */
package com.valvaro.onboarding.fragments;

import android.view.View;

import rx.functions.Action1;

final class IndusSignInViewAction implements Action1 {
    private final View view;

    private IndusSignInViewAction(View view) {
        this.view = view;
    }

    public static Action1 create(View view) {
        return new IndusSignInViewAction(view);
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.applyToView(view, (Integer) arg);
    }
}
