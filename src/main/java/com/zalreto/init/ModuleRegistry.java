/*
 * Process-wide holder for the ModuleInitListener list; getInstance lazily creates the registry and
 * its list, and getModules hands out that same mutable list.
 */
package com.zalreto.init;

import java.util.ArrayList;
import java.util.List;

public class ModuleRegistry {

    private static ModuleRegistry instance;
    private static List<ModuleInitListener> modules;

    public static ModuleRegistry getInstance() {
        if (instance == null) {
            instance = new ModuleRegistry();
            modules = new ArrayList<>();
        }
        return instance;
    }

    public void setModules(List<ModuleInitListener> moduleList) {
        // Replaces the contents in place, keeping the list object that earlier getModules callers
        // already hold.
        modules.clear();
        modules.addAll(moduleList);
    }

    public void addModule(ModuleInitListener module) {
        modules.add(module);
    }

    public List<ModuleInitListener> getModules() {
        return modules;
    }
}
