package com.valvaro.bullion.core;

import com.valvaro.bullion.activity.BullionUserOrdersActivity;

import dagger.Component;

/**
 * User orders component; its BullionCoreComponent2 dependency supplies the bindings this module lacks,
 * such as BullionApi.
 */
@BullionScope
@Component(modules = {BullionSellModule.class}, dependencies = {BullionCoreComponent2.class})
public interface BullionUserOrdersComponent {
    void inject(BullionUserOrdersActivity activity);
}
