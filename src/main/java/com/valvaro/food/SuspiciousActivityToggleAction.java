/*
 * An RxJava Action1 tied to one suspicious-activity screen. Each emitted value is cast to Boolean
 * and passed with that screen to the static applySuspiciousToggle; a non-Boolean emission fails
 * the cast.
 */
package com.valvaro.food;

import rx.functions.Action1;

final class SuspiciousActivityToggleAction implements Action1 {
    private final FoodSuspiciousActivity activity;

    private SuspiciousActivityToggleAction(FoodSuspiciousActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FoodSuspiciousActivity activity) {
        return new SuspiciousActivityToggleAction(activity);
    }

    @Override
    public void call(Object object) {
        FoodSuspiciousActivity.applySuspiciousToggle(activity, (Boolean) object);
    }
}
