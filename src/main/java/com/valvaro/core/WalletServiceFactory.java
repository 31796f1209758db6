/*
 * Creates a WalletApi on every get() by passing the Retrofit from the injected provider to the
 * module's provideWalletService. It throws NullPointerException if the module returns null.
 * create() is the static entry point used when the component is wired.
 */
package com.valvaro.core;

import com.valvaro.core_payments.wallets.api.WalletApi;

import retrofit2.Retrofit;

public final class WalletServiceFactory implements dagger.internal.Factory {
  private final PaymentCoreModule module;
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * Null arguments are caught only by the asserts, which run only when assertions are enabled.
   */
  public WalletServiceFactory(PaymentCoreModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public WalletApi get() {
    WalletApi walletApi = module.provideWalletService(retrofitProvider.get());
    if (walletApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return walletApi;
  }

  public static dagger.internal.Factory<WalletApi> create(PaymentCoreModule module, javax.inject.Provider<Retrofit> retrofitProvider) {  
    return new WalletServiceFactory(module, retrofitProvider);
  }
}
