/*
 * Produces a FeedApi by calling the module's provideUserService with the Retrofit from
 * baseProvider. Each get() reads the provider again, and results are not kept between calls.
 */
package com.zalreto.network;

import com.zalreto.network.api.FeedApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SessionFactory implements Factory<FeedApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> baseProvider;

  public SessionFactory(NetworkModule module, Provider<Retrofit> baseProvider) {
    assert module != null;
    this.module = module;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
  }

  @Override
  public FeedApi get() {
    // The module alone decides the returned FeedApi; this factory only forwards the Retrofit it is
    // given.
    FeedApi provided = module.provideUserService(baseProvider.get());
    if (provided == null) {
      // Converts a null from the module into a NullPointerException so injected fields are never
      // null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FeedApi> create(
      NetworkModule module, Provider<Retrofit> baseProvider) {
    return new SessionFactory(module, baseProvider);
  }
}
