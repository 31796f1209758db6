/*
 * Declares a @BullionScope component that injects BullionDeliveryLandingActivity using
 * BullionCoreModule3 bindings plus clients exposed by BullionCoreComponent2.
 */
package com.valvaro.bullion.core;

import com.valvaro.bullion.activity.BullionDeliveryLandingActivity;

import dagger.Component;

@BullionScope
@Component(dependencies = BullionCoreComponent2.class, modules = BullionCoreModule3.class)
public interface DeliveryLandingComponent {
    void inject(BullionDeliveryLandingActivity bullionBuyDeliveryActivity);
}
