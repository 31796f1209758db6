package com.valvaro.homeservices.homeservices;

import com.zalreto.init.ModuleInitListener;
import com.valvaro.homeservices.homeservices.di.HomeServicesComponent;

import java.util.List;

/**
 * The home services (v1) module: ModuleLoader starts it by class name through initialize(List),
 * and its screens reach the module's graph through getInstance().component().
 */
public class HomeServicesApplication {

    private static HomeServicesApplication instance;

    private final HomeServicesComponent homeServicesComponent;

    public static void initialize(List<ModuleInitListener> dependencies) {
        if (instance == null) {
            instance = new HomeServicesApplication();
        }
    }

    public static HomeServicesApplication getInstance() {
        return instance;
    }

    private HomeServicesApplication() {
        homeServicesComponent = HomeServicesComponent.Factory.create();
    }

    public HomeServicesComponent component() {
        return homeServicesComponent;
    }
}
