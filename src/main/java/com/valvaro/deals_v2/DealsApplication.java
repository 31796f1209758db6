/*
 * Holds the deals module's DealComponent in a single instance, which initialize creates on its
 * first call while also registering a DealsWebViewConfigurer with the given listener list.
 */
package com.valvaro.deals_v2;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.deals_v2.di.DealComponent;

import java.util.List;

public class DealsApplication implements ScopeListener {

    private DealComponent component;
	private static DealsApplication instance;

	public static void initialize(List<ModuleInitListener> moduleInitListeners) {
        // Later calls do nothing, so the configurer is registered only once.
        if (null == instance) {
            instance = new DealsApplication();
            moduleInitListeners.add(new DealsWebViewConfigurer());
		}
	}

	/**
	 * Returns null until initialize has been called.
	 */
	public static DealsApplication getInstance() {
		return instance;
	}

    private DealsApplication() {
        component = DealComponent.Initializer.create();
    }

    public DealComponent component() {
        return component;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> moduleInitListeners, MainComponent mainComponent) {
    }

    @Override
    public void onExitScope() {
    }

}
