/*
 * Success callback for the permission request: it holds the module so that any emitted value ends
 * the request.
 */
package com.valvaro.outstationv2.core;

import rx.functions.Action1;

/**
 * Closes the module's pending subscription once a result arrives.
 */
final class BooleanCallbackAction implements Action1
{
    private final OutstationV2InitializerModule module;

    private BooleanCallbackAction(OutstationV2InitializerModule module)
    {
        this.module = module;
    }

    public static Action1 create(OutstationV2InitializerModule module)
    {
        return new BooleanCallbackAction(module);
    }

    @Override
    public void call(Object object)
    {
        // Reads module.subscription when the value arrives, not when the action was created, so it
        // closes whatever the field holds at that moment.
        module.closeSubscription(module.subscription);
    }
}
