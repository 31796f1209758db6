/*
 * Dagger factory that supplies ProfileRepository. Each get() takes an ApiService and then a
 * ClickHandler from their providers and passes both to
 * NetworkModule.provideCentralTravellerProfile. A null result throws NullPointerException. The
 * factory keeps no instance, so every get() queries both providers and calls the module again.
 */
package com.zalreto.network;

import com.zalreto.centraltravellerprofile.repository.ProfileRepository;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.ClickHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TravellerProfileFactory implements Factory<ProfileRepository> {
  private final NetworkModule module;
  private final Provider<ApiService> userProvider;
  private final Provider<ClickHandler> utilitiesProvider;

  public TravellerProfileFactory(NetworkModule module, Provider<ApiService> userProvider,
      Provider<ClickHandler> utilitiesProvider) {
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert utilitiesProvider != null;
    this.utilitiesProvider = utilitiesProvider;
  }

  @Override
  public ProfileRepository get() {
    // Both provider lookups run before the module method, so a failure in either one stops the
    // repository from being built.
    ProfileRepository result = module.provideCentralTravellerProfile(userProvider.get(), utilitiesProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.centraltravellerprofile.repository.ProfileRepository> create(NetworkModule module,
      Provider<ApiService> userProvider, Provider<ClickHandler> utilitiesProvider) {
    return new TravellerProfileFactory(module, userProvider, utilitiesProvider);
  }
}
