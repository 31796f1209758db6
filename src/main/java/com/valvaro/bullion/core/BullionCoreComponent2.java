package com.valvaro.bullion.core;

import com.zalreto.di.MainComponent;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.Component;

/**
 * The component providing Api clients to activity injectors
 * The exposed clients can be used as dependencies for injected
 * dependencies which needs to be provided by the same component
 *
 */
@Component(dependencies = MainComponent.class, modules = BullionApiModule.class)
public interface BullionCoreComponent2 {
    /**
     * Components that depend on this one may only use the bindings exposed here.
     */
    BullionApi getBullionApi();

    ClickHandler getPreferences();

    EventBus getEventBus();

    /**
     * Exposed for dependent components; none of the components shown request it.
     */
    ApiService getNetworkApi();
}
