/*
 * Dagger component built on MainComponent with BusApiModule: it exposes the BusApi and creates
 * per-view subcomponents from a BusModule2 that reuse that same API provider.
 */
package com.valvaro.bus.component;

import com.zalreto.di.MainComponent;
import com.valvaro.bus.module.BusApiModule;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.BusViewComponent;
import com.valvaro.bus.api.BusApi;

import dagger.Component;

@Component(dependencies = MainComponent.class, modules = BusApiModule.class)
public interface BusComponent {
    BusApi getApi();

    BusViewComponent createBusViewComponent(BusModule2 module);
}
