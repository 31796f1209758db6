/*
 * Builds a CabsApi by passing the Retrofit from baseProvider to the module's provideCabsService.
 * Nothing is cached here, so every get() fetches a Retrofit and calls the module again.
 */
package com.zalreto.network;

import com.zalreto.network.api.CabsApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CallHandleFactory implements Factory<CabsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> baseProvider;

  public CallHandleFactory(NetworkModule module, Provider<Retrofit> baseProvider) {
    // These are Java asserts, so they only run with assertions enabled. Otherwise a null is stored
    // and fails as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
  }

  @Override
  public CabsApi get() {
    CabsApi provided = module.provideCabsService(baseProvider.get());
    // A null from the module becomes an immediate NullPointerException, so get() never hands out
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CabsApi> create(
      NetworkModule module, Provider<Retrofit> baseProvider) {
    return new CallHandleFactory(module, baseProvider);
  }
}
