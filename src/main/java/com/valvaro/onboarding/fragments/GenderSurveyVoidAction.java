/*
 * Adapts a GenderSurveyFragment to an RxJava Action1: each item it receives is cast to Void and
 * passed, with the fragment captured at creation, to GenderSurveyFragment.onVoidEvent.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class GenderSurveyVoidAction implements Action1 {
    private final GenderSurveyFragment fragment;

    private GenderSurveyVoidAction(GenderSurveyFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(GenderSurveyFragment fragment) {
        return new GenderSurveyVoidAction(fragment);
    }

    @Override
    public void call(Object arg) {
        GenderSurveyFragment.onVoidEvent(fragment, (Void) arg);
    }
}
