/*
 * Keeps one process-wide holder for the flights dependency-injection component. The private
 * constructor builds the component. initialize creates the instance only on its first call and
 * appends a Gson adapter initializer to the caller's listener list; later calls change nothing.
 * getInstance returns null until initialize has run, and component() hands out the component built
 * at construction. Both scope callbacks do nothing.
 */
package com.valvaro.flightsv2;

import android.app.Application;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.flightsv2.network.FlightsComponent;

import java.util.List;

public class FlightsApplication implements ScopeListener {

    private static final String TAG = FlightsApplication.class.getSimpleName();

    public static final String SERVICE_TYPE_KEY = "service_type";

    private static FlightsApplication instance;

    /**
     * Component for dependency injection
     */
    private FlightsComponent appComponent;

    public Application application;

    public static final String APP_NAME = "ixigo";

    private FlightsApplication() {
        appComponent = FlightsComponent.FlightsComponentFactory.create();
    }

    public static void initialize(List<ModuleInitListener> listeners) {
        if (instance == null) {
            instance = new FlightsApplication();
            // Because this sits inside the null check, the adapter initializer is appended only
            // once, however often initialize is called.
            listeners.add(new GsonTypeAdapterInitializer());
        }
    }

    public static FlightsApplication getInstance() {
        return instance;
    }

    public FlightsComponent component() {
        return appComponent;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> listeners, MainComponent mainComponent) {
    }

    @Override
    public void onExitScope() {
    }

}
