package com.valvaro.bullion.core;

import com.valvaro.bullion.activity.BullionSellLandingActivity;

import dagger.Component;

/**
 * Sell landing component that gets its base bindings from BullionComponent.
 */
@BullionScope
@Component(modules = {BullionSellLandingModule.class}, dependencies = {BullionComponent.class})
public interface BullionSellLandingComponent {
  void inject(BullionSellLandingActivity activity);
}
