package com.valvaro.core;

import com.valvaro.core_payments.wallets.api.WalletApi;

import h.m;

/**
 * Builds a WalletApi from the module each time get is called, asking the provider for retrofit
 * every time.
 */
public final class WalletServiceFactory implements a.a.d_2 {
  private final PaymentCoreModule module;
  private final javax.a.c_2<m> retrofitProvider;

  @Override
  public Object b() {
    return get();
  }

  public WalletServiceFactory(PaymentCoreModule module, javax.a.c_2<m> retrofitProvider) {
    // Assertions run only with assertions enabled, so null arguments may otherwise fail later in
    // get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public WalletApi get() {
    WalletApi walletApi = module.provideWalletService(retrofitProvider.b());
    // Rejects a null from the module so injection never hands out a null WalletApi.
    if (walletApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return walletApi;
  }

  public static a.a.d_2<WalletApi> create(PaymentCoreModule module, javax.a.c_2<m> retrofitProvider) {  
    return new WalletServiceFactory(module, retrofitProvider);
  }
}
