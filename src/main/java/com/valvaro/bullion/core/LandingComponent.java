/*
 * Declares a @BullionScope component that injects BullionLandingActivity from BullionLandingModule
 * bindings and BullionCoreComponent2 clients.
 */
package com.valvaro.bullion.core;

import com.valvaro.bullion.activity.BullionLandingActivity;

import dagger.Component;

@BullionScope
@Component(dependencies = BullionCoreComponent2.class, modules = BullionLandingModule.class)
public interface LandingComponent {
    void inject(BullionLandingActivity bullionBuyLandingActivity);
}
