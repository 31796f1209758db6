package com.zalreto.landing;

final class IntegerNotificationAction implements rx.functions.Action1 {
    private final LandingActivity$11 activity;

    private IntegerNotificationAction(LandingActivity$11 owner) {
        this.activity = owner;
    }

    public static rx.functions.Action1 create(LandingActivity$11 owner) {
        return new IntegerNotificationAction(owner);
    }

    @Override
    public void call(Object value) {
        // The emitted value must be an Integer; anything else throws ClassCastException before the
        // owner is reached.
        LandingActivity$11.onProfileRefresh(this.activity, ((Integer) value));
        return;
    }
}
