package com.zalreto.scope;

import com.zalreto.di.MainComponent;
import com.zalreto.init.ModuleInitListener;

import java.util.List;

/**
 * A feature module that ModuleLoader starts: on entering its scope it builds its graph on the app
 * graph and adds its initialisers to the shared list.
 */
public interface ScopeListener
{
    void onEnterScope(List<ModuleInitListener> moduleInitListeners, MainComponent mainComponent);

    void onExitScope();
}
