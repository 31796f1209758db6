package com.valvaro.bullion.core;

import com.valvaro.bullion.activity.BullionAccountInfoActivity;

import dagger.Component;

/**
 * This class provides mappings between injector to it's fields and modules that it needs
 * to operate
 */
@BullionScope
@Component(dependencies = BullionCoreComponent2.class, modules = BullionCoreModule.class)
public interface AccountInfoComponent {
    /**
     * Fills the activity's injected fields from the core component and the module, within
     * BullionScope.
     */
    void inject(BullionAccountInfoActivity bullionAccountInfoActivity);
}
