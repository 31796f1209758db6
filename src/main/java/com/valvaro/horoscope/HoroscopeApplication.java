/*
 * Lazily created singleton for the horoscope module. initialize() builds the one instance and
 * registers GsonSetup. getInstance() returns null until initialize() has run. Building the
 * instance also creates the NetworkComponent that component() hands out. The scope callbacks do
 * nothing.
 */
package com.valvaro.horoscope;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.horoscope.network.NetworkComponent;

import java.util.List;

public class HoroscopeApplication implements ScopeListener {

  private static HoroscopeApplication instance;

  public static void initialize(final List<ModuleInitListener> initListenerList) {
    // Guarding on the instance keeps repeated initialize() calls from adding a second GsonSetup to
    // the list.
    if (instance == null) {
      instance = new HoroscopeApplication();
      initListenerList.add(new GsonSetup());
    }
  }

  public static HoroscopeApplication getInstance() {
    return instance;
  }

  private HoroscopeApplication() {
    // Created only through initialize().
  }

  private NetworkComponent appComponent;

  {
    // Instance initializers run before the constructor body, so the component exists as soon as
    // initialize() creates the instance.
    appComponent = NetworkComponent.Factory.create();
  }

  public NetworkComponent component() {
    return appComponent;
  }

  @Override
  public void onEnterScope(final List<ModuleInitListener> initListenerList, final MainComponent parent) {

  }

  @Override
  public void onExitScope() {

  }
}
