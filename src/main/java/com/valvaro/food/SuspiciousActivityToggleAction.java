package com.valvaro.food;

import i.d.c_2;

/**
 * Callback that passes an emitted value on to FoodSuspiciousActivity.applySuspiciousToggle for one
 * activity.
 */
final class SuspiciousActivityToggleAction implements c_2 {
    private final FoodSuspiciousActivity activity;

    private SuspiciousActivityToggleAction(FoodSuspiciousActivity activity) {
        this.activity = activity;
    }

    public static c_2 create(FoodSuspiciousActivity activity) {
        return new SuspiciousActivityToggleAction(activity);
    }

    @Override
    public void call(Object object) {
        // The emitted value must be a Boolean, or the cast throws ClassCastException.
        FoodSuspiciousActivity.applySuspiciousToggle(activity, (Boolean) object);
    }
}
