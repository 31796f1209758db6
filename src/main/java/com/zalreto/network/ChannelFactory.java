/*
 * Turns a Retrofit into a MobileAppApi through the module's provideBookingService. The Retrofit
 * comes from baseProvider, which is read again on every get() call, and nothing is kept between
 * calls.
 */
package com.zalreto.network;

import com.zalreto.network.api.MobileAppApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ChannelFactory implements Factory<MobileAppApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> baseProvider;

  public ChannelFactory(NetworkModule module, Provider<Retrofit> baseProvider) {
    assert module != null;
    this.module = module;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
  }

  @Override
  public MobileAppApi get() {
    // The provider is read at call time rather than in the constructor, so a changed upstream
    // binding is seen on the next get().
    MobileAppApi provided = module.provideBookingService(baseProvider.get());
    if (provided == null) {
      // Null results are rejected here with a NullPointerException instead of being passed on to
      // the caller.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MobileAppApi> create(
      NetworkModule module, Provider<Retrofit> baseProvider) {
    return new ChannelFactory(module, baseProvider);
  }
}
