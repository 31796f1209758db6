/*
 * Supplies a CheckoutApi by calling the module's provideLocationService with the Retrofit taken
 * from baseProvider. The only state is the two references stored at construction; each get()
 * repeats the provider read and the module call.
 */
package com.zalreto.network;

import com.zalreto.network.api.CheckoutApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ClientFactory implements Factory<CheckoutApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> baseProvider;

  /**
   * The stored module and provider are final, so one factory always calls the same pair.
   */
  public ClientFactory(NetworkModule module, Provider<Retrofit> baseProvider) {
    assert module != null;
    this.module = module;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
  }

  @Override
  public CheckoutApi get() {
    CheckoutApi provided = module.provideLocationService(baseProvider.get());
    // If the module returns null, this throws a NullPointerException rather than letting null
    // reach injection sites.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CheckoutApi> create(
      NetworkModule module, Provider<Retrofit> baseProvider) {
    return new ClientFactory(module, baseProvider);
  }
}
