package com.valvaro.bullion.core;

import com.valvaro.bullion.activity.BullionProductDetailActivity;

import dagger.Component;

/**
 * Product detail component; BullionApi comes from the BullionCoreComponent2 dependency.
 */
@BullionScope
@Component(modules = {BullionProductDetailModule.class}, dependencies = {BullionCoreComponent2.class})
public interface BullionProductDetailComponent {
    void inject(BullionProductDetailActivity activity);
}
