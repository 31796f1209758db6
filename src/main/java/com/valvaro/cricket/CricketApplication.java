/*
 * Holds the cricket module's single instance and its dependency component. initialize must run
 * before getInstance, which returns null until then. The first initialize call also adds the Gson
 * initializer to the caller's listener list.
 */
package com.valvaro.cricket;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.cricket.injection.CricketComponent;

import java.util.List;

public class CricketApplication implements ScopeListener {
    private static CricketApplication instance;
    private CricketComponent cricketComponent;

    /**
     * Only the first call creates the instance and adds the initializer; repeated calls leave
     * results untouched.
     */
    public static void initialize(List<ModuleInitListener> results) {
        if (instance == null) {
            instance = new CricketApplication();
            results.add(new CricketGsonInitializer());
        }
    }

    public static CricketApplication getInstance() {
        return instance;
    }

    private CricketApplication() {
        // Built once per instance, so component() gives every caller the same component.
        cricketComponent = CricketComponent.Factory.create();
    }

    public CricketComponent component() {
        return cricketComponent;
    }

    /**
     * Both scope callbacks are empty, so entering or leaving a scope changes nothing here.
     */
    @Override
    public void onEnterScope(List<ModuleInitListener> results, MainComponent component) {

    }

    @Override
    public void onExitScope() {

    }
}
