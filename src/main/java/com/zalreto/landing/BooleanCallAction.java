package com.zalreto.landing;

/**
 * Callback that hands each emitted Boolean to the owner, with no captured state besides the owner.
 */
final class BooleanCallAction implements rx.functions.Action1 {
    private final LandingActivity$20 activity;

    private BooleanCallAction(LandingActivity$20 owner)
    {
        this.activity = owner;
        return;
    }

    public static rx.functions.Action1 create(LandingActivity$20 owner)
    {
        return new BooleanCallAction(owner);
    }

    @Override
    public void call(Object value)
    {
        LandingActivity$20.onProfileBlinkReady(this.activity, ((Boolean) value));
        return;
    }
}
