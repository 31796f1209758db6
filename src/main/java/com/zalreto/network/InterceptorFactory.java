/*
 * Turns a Retrofit into a GeocodeApi through the module's provideFareService. The Retrofit comes
 * from baseProvider, and both the read and the module call happen again on each get().
 */
package com.zalreto.network;

import com.zalreto.network.api.GeocodeApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class InterceptorFactory implements Factory<GeocodeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> baseProvider;

  public InterceptorFactory(NetworkModule module, Provider<Retrofit> baseProvider) {
    // Java asserts only run when assertions are enabled, so a null module slips through until
    // get() calls it.
    assert module != null;
    this.module = module;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
  }

  @Override
  public GeocodeApi get() {
    GeocodeApi provided = module.provideFareService(baseProvider.get());
    if (provided == null) {
      // A null from the module is not passed on; the NullPointerException surfaces at the point of
      // injection.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GeocodeApi> create(
      NetworkModule module, Provider<Retrofit> baseProvider) {
    return new InterceptorFactory(module, baseProvider);
  }
}
