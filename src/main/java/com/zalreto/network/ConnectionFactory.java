/*
 * Maps a Retrofit onto an ApiService via the module's provideProfileService. Each get() resolves
 * baseProvider and invokes the module afresh, since this class caches no result of its own.
 */
package com.zalreto.network;

import com.zalreto.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ConnectionFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> baseProvider;

  public ConnectionFactory(NetworkModule module, Provider<Retrofit> baseProvider) {
    assert module != null;
    this.module = module;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
  }

  @Override
  public ApiService get() {
    // The whole result comes from the module; this line only chooses which module method receives
    // the Retrofit.
    ApiService provided = module.provideProfileService(baseProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static helper with the same arguments as the constructor; each call returns a new factory.
   */
  public static Factory<ApiService> create(
      NetworkModule module, Provider<Retrofit> baseProvider) {
    return new ConnectionFactory(module, baseProvider);
  }
}
