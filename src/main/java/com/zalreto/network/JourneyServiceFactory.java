/*
 * Dagger factory that supplies JobProfileApi. Its get() passes the Retrofit from the injected
 * provider to NetworkModule.provideRideService and rejects a null return with a
 * NullPointerException. Nothing is stored between calls, so each get() asks the provider for a
 * Retrofit and invokes the module again.
 */
package com.zalreto.network;

import com.zalreto.network.api.JobProfileApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class JourneyServiceFactory implements Factory<JobProfileApi> {
  private final NetworkModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public JourneyServiceFactory(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JobProfileApi get() {
    JobProfileApi result = module.provideRideService(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.network.api.JobProfileApi> create(NetworkModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new JourneyServiceFactory(module, retrofitProvider);
  }
}
