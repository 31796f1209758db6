package com.valvaro.bullion.core;

import com.valvaro.bullion.activity.BullionSellLandingActivity;

import dagger.Component;

/**
 * Sell landing component that gets its base bindings from BullionCoreComponent2.
 */
@BullionScope
@Component(modules = {BullionCoreModule2.class}, dependencies = {BullionCoreComponent2.class})
public interface BullionSellLandingComponent {
  void inject(BullionSellLandingActivity activity);
}
