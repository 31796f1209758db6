/*
 * Module singleton that holds a HomeServicesComponent built on the main application's component.
 * initialize creates the instance once and adds a FinancialServicesInitializer to the shared
 * listener list. getInstance and component expose the instance and its component, and both scope
 * callbacks are empty.
 */
package com.valvaro.affiliate.financialservices;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.affiliate.financialservices.components.DaggerHomeServicesComponent;
import com.valvaro.affiliate.financialservices.components.HomeServicesComponent;

import java.util.List;

public class FinancialServicesApplication implements ScopeListener {

    private HomeServicesComponent appComponent;
    private static FinancialServicesApplication instance;

    /**
     * Later calls do nothing, so the initializer is added only once; until this runs, getInstance
     * returns null.
     */
    public static void initialize(List<ModuleInitListener> moduleInitListeners) {
        if (instance == null) {
            instance = new FinancialServicesApplication();
            moduleInitListeners.add(new FinancialServicesInitializer());
        }
    }

    public static FinancialServicesApplication getInstance() {
        return instance;
    }

    /**
     * ZalretoApplication's component must already exist, because the Dagger graph is built on top
     * of it.
     */
    private FinancialServicesApplication() {
        MainComponent ac = ZalretoApplication.getInstance().component();

        appComponent = DaggerHomeServicesComponent.builder()
                .graph(ac)
                .build();
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> moduleInitListeners, MainComponent mc) {

    }

    @Override
    public void onExitScope() {

    }

    public HomeServicesComponent component() {
        return appComponent;
    }
}
