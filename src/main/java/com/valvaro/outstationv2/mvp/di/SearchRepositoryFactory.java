/*
 * Builds SearchRepository instances for dependency injection. It reads a value from each of four
 * providers and hands them to the module's provideDetailsPresenter method. get() and
 * provideSearchRepository() give the same result, and create() is a static shortcut for the
 * constructor. The factory keeps no instance of its own, so each get() reads every provider again
 * and calls the module again.
 */
package com.valvaro.outstationv2.mvp.di;

import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.repository.SearchRepository;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<SearchRepository> {
	private final OutstationV2Module module;
	private final Provider<OutstationV2LocalCache> preferences;
	private final Provider<OutstationV2Api> api;
	private final Provider<OutstationV2TrackingHelper> cache;
	private final Provider<com.zalreto.utilities.log.Logger> utils;

	public SearchRepositoryFactory(OutstationV2Module module, Provider<OutstationV2LocalCache> preferences,
	                               Provider<OutstationV2Api> api, Provider<OutstationV2TrackingHelper> cache,
	                               Provider<com.zalreto.utilities.log.Logger> utils) {
		// Each null check runs only when the JVM has assertions enabled; without them an argument
		// is stored as given.
		assert module != null;
		this.module = module;
		assert preferences != null;
		this.preferences = preferences;
		assert api != null;
		this.api = api;
		assert cache != null;
		this.cache = cache;
		assert utils != null;
		this.utils = utils;
	}

	@Override
	public SearchRepository get() {
		return provideSearchRepository();
	}

	public SearchRepository provideSearchRepository() {
		// Providers are read at call time, in the order local cache, api, tracking helper, logger.
		SearchRepository instance = module.provideDetailsPresenter(preferences.get(), api.get(), cache.get(),
				utils.get());
		// A null from the module becomes an immediate NullPointerException here, so callers of
		// get() never receive null.
		if (instance == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return instance;
	}

	public static Factory<SearchRepository> create(OutstationV2Module module,
	                                               Provider<OutstationV2LocalCache> preferences, Provider<OutstationV2Api> api,
	                                               Provider<OutstationV2TrackingHelper> cache,
	                                               Provider<com.zalreto.utilities.log.Logger> utils) {
		return new SearchRepositoryFactory(module, preferences, api, cache, utils);
	}
}
