/*
 * Holds the single affiliate module object, created by initialize, which also registers an
 * AffiliateInitializer with the module init listeners. The constructor builds the Dagger
 * AffiliateComponent from the main component of ZalretoApplication, so that instance must already
 * exist. getInstance returns null until initialize has run, and both scope callbacks do nothing.
 */
package com.valvaro.affiliate.affiliate;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.affiliate.affiliate.component.AffiliateComponent;
import com.valvaro.affiliate.affiliate.component.DaggerAffiliateComponent;

import java.util.List;

public class AffiliateApplication implements ScopeListener {

    private static AffiliateApplication instance;

    public static void initialize(List<ModuleInitListener> initListeners) {
        // Repeated calls are ignored, so the initializer is added to the listener list only once.
        if (instance == null) {
            instance = new AffiliateApplication();
            initListeners.add(new AffiliateInitializer());
        }
    }

    public static AffiliateApplication getInstance() {
        return instance;
    }


    private AffiliateComponent component;

    private AffiliateApplication() {
        component = DaggerAffiliateComponent.builder().setGraph(ZalretoApplication.getInstance().component()).build();
    }

    public AffiliateComponent component() {
        return component;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> moduleInitListeners, MainComponent zalretoComponent) {

    }

    @Override
    public void onExitScope() {

    }
}
