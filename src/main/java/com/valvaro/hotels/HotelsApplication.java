/*
 * Keeps one instance of the hotels module that builds its HotelComponent on creation and exposes
 * it through component(). initialize creates that instance and adds a HotelsInitModule to the
 * given initializer list; getInstance returns null until then. Both scope callbacks do nothing.
 */
package com.valvaro.hotels;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.hotels.dependencies.HotelComponent;

import java.util.List;

public class HotelsApplication implements ScopeListener {

    private static HotelsApplication mInstance;

    public static void initialize(List<ModuleInitListener> initializers) {
        // Later calls return without adding a second init module.
        if (mInstance == null) {
            mInstance = new HotelsApplication();
            initializers.add(new HotelsInitModule());
        }
    }

    public static HotelsApplication getInstance() {
        return mInstance;
    }

    private HotelComponent mComponent;

    private HotelsApplication() {
        mComponent = HotelComponent.Builder.build();
    }

    public HotelComponent component() {
        return mComponent;
    }


    @Override
    public void onEnterScope(List<ModuleInitListener> initListeners, MainComponent component) {

    }

    @Override
    public void onExitScope() {

    }

}
