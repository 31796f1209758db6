/*
 * Supplies an AnalyticsApi by handing the Retrofit from baseProvider to the module's
 * provideAnalyticsService. This class holds no cached value, so each get() repeats the provider
 * read and the module call.
 */
package com.zalreto.network;

import com.zalreto.network.api.AnalyticsApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RequestFactory implements Factory<AnalyticsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> baseProvider;

  public RequestFactory(NetworkModule module, Provider<Retrofit> baseProvider) {
    // The null checks are Java asserts, active only with assertions enabled; otherwise a null
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
  }

  @Override
  public AnalyticsApi get() {
    AnalyticsApi provided = module.provideAnalyticsService(baseProvider.get());
    if (provided == null) {
      // A null service from the module is rejected here with a NullPointerException.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AnalyticsApi> create(
      NetworkModule module, Provider<Retrofit> baseProvider) {
    return new RequestFactory(module, baseProvider);
  }
}
