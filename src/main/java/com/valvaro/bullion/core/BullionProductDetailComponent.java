package com.valvaro.bullion.core;

import com.valvaro.bullion.activity.BullionProductDetailActivity;

import dagger.Component;

/**
 * Product detail component; BullionApi comes from the BullionComponent dependency.
 */
@BullionScope
@Component(modules = {BullionProductDetailModule.class}, dependencies = {BullionComponent.class})
public interface BullionProductDetailComponent {
    void inject(BullionProductDetailActivity activity);
}
