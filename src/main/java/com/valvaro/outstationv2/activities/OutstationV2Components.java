package com.valvaro.outstationv2.activities;

import com.zalreto.ZalretoApplication;
import com.valvaro.outstationv2.core.OutstationV2InitializerModule;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;
import com.valvaro.outstationv2.mvp.di.OutstationV2Module;

/**
 * The outstation screens share one graph, kept on the application injector the way the
 * fragments keep it.
 */
final class OutstationV2Components {

    private OutstationV2Components() {
    }

    static OutstationV2Component get() {
        OutstationV2Component component = ZalretoApplication.getInstance().injector.get(OutstationV2Component.class);
        if (component == null) {
            component = OutstationV2InitializerModule.getInstance().getInjector().createMvpComponent(new OutstationV2Module());
            ZalretoApplication.getInstance().injector.put(OutstationV2Component.class, component);
        }
        return component;
    }
}
