/*
 * Declares a @BullionScope component that injects BullionLockerActivity from BullionModule2
 * bindings and BullionCoreComponent2 clients.
 */
package com.valvaro.bullion.core;

import com.valvaro.bullion.activity.BullionLockerActivity;

import dagger.Component;

@BullionScope
@Component(dependencies = BullionCoreComponent2.class, modules = BullionModule2.class)
public interface LockerComponent {
    void inject(BullionLockerActivity bullionLockerActivity);
}
