/*
 * Declares the Dagger component built on MainComponent and OutstationV2CoreModule; its one method
 * turns an OutstationV2Module into the MVP subcomponent.
 */
package com.valvaro.outstationv2.core;

import com.zalreto.di.MainComponent;

@dagger.Component(modules = OutstationV2CoreModule.class, dependencies = MainComponent.class)
public interface OutstationV2Component
{
    public com.valvaro.outstationv2.mvp.di.OutstationV2Component createMvpComponent(com.valvaro.outstationv2.mvp.di.OutstationV2Module outstationV2Module);
}
