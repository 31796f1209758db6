/*
 * Singleton holding MultiTypeBuilder modules: addModules appends prebuilt builders, while
 * registerModule groups implementation types under one builder per base type and also appends that
 * builder to the list that getModules returns.
 */
package modularity.core.registry;

import com.zalreto.utilities.MultiTypeBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully constructed registry
	 * to other threads.
	 */
	private static volatile ModuleRegistry instance;
	private ArrayList<MultiTypeBuilder> modules = new ArrayList<>();
	private Map<Class, MultiTypeBuilder<Class>> modulesByType = new HashMap<>();

	private ModuleRegistry() {
	}

	public static ModuleRegistry getInstance() {
		if (instance == null) {
			synchronized (ModuleRegistry.class) {
				if (instance == null) {
					instance = new ModuleRegistry();
				}
			}
		}
		return instance;
	}


	private void addModule(MultiTypeBuilder module) {
		modules.add(module);
	}

	public ArrayList<MultiTypeBuilder> getModules() {
		return modules;
	}


	public void addModules(MultiTypeBuilder[] modules) {
		for (MultiTypeBuilder module : modules) {
			addModule(module);
		}
	}

	public void registerModule(Class tType, Class implementationType, String tName, String implementationName) {
		MultiTypeBuilder multiModule = modulesByType.get(tType);
		// The first registration of a base type creates and caches its builder under that type;
		// later calls reuse it and only add another implementation with its name.
		if (multiModule == null) {
			multiModule = MultiTypeBuilder.create(tType, tName);
			modulesByType.put(tType, multiModule);
		}
		multiModule.addType(implementationType, implementationName);
		addModule(multiModule);
	}
}
