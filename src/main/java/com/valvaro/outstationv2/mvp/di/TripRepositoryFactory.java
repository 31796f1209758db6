/*
 * Builds TripRepository instances for dependency injection from an api provider and a logger
 * provider, via the module's provideSuggestionPresenter method. get() delegates to
 * provideTripRepository(), which reads both providers on every call, and create() wraps the
 * constructor.
 */
package com.valvaro.outstationv2.mvp.di;

import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.repository.TripRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripRepositoryFactory implements Factory<TripRepository> {
	private final OutstationV2Module module;
	private final Provider<OutstationV2Api> api;
	private final Provider<com.zalreto.utilities.log.Logger> utils;

	public TripRepositoryFactory(OutstationV2Module module, Provider<OutstationV2Api> api,
	                             Provider<com.zalreto.utilities.log.Logger> utils) {
		// These assertions check the arguments only when assertions are enabled at runtime.
		assert module != null;
		this.module = module;
		assert api != null;
		this.api = api;
		assert utils != null;
		this.utils = utils;
	}

	@Override
	public TripRepository get() {
		return provideTripRepository();
	}

	public TripRepository provideTripRepository() {
		TripRepository instance = module.provideSuggestionPresenter(api.get(), utils.get());
		// A null result from the module raises a NullPointerException rather than reaching the
		// injector.
		if (instance == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return instance;
	}

	public static Factory<TripRepository> create(OutstationV2Module module, Provider<OutstationV2Api> api,
	                                             Provider<com.zalreto.utilities.log.Logger> utils) {
		return new TripRepositoryFactory(module, api, utils);
	}
}
