/*
 * Keeps one process-wide cabs module instance that owns the module's dependency component.
 * initialize creates it once and registers the module initializer only on that first call, then
 * registers a notification handler. getInstance returns null until initialize has run.
 */
package com.valvaro.cabs;

import java.util.List;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.valvaro.cabs.service.CabsComponent;

public class CabsApplication implements ScopeListener {

    private static CabsApplication instance;

    private CabsComponent component;

    public static void initialize(List<ModuleInitListener> moduleInitListeners) {
        if (instance == null) {
            instance = new CabsApplication();
            moduleInitListeners.add(new CabsModuleInitializer());
        }
        // Runs on every call to initialize, including repeat calls, and adds a new handler
        // instance each time.
        getInstance().startDependencies();
    }

    public static CabsApplication getInstance() {
        return instance;
    }

    /**
     * Private, so instances come only from initialize; each instance builds its component once.
     */
    private CabsApplication() {
        component = CabsComponent.CabsComponentFactory.create();
    }

    public CabsComponent component() {
        return component;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> moduleInitListeners, MainComponent parentComponent) {
    }

    @Override
    public void onExitScope() {

    }

    public void startDependencies() {
        NotificationDispatcher.getInstance().addListener(new CabsNotificationHandler());
    }
}
