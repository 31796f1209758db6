/*
 * Creates a PaymentApi on every get() by passing the Retrofit from the injected provider to the
 * module's providePaymentService. It throws NullPointerException if the module returns null.
 * create() is the static entry point used when the component is wired.
 */
package com.valvaro.core;

import com.valvaro.core_payments.api.PaymentApi;

import retrofit2.Retrofit;

public final class PaymentServiceFactory implements dagger.internal.Factory {
  private final PaymentCoreModule module;
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * Null arguments are caught only by the asserts, which run only when assertions are enabled.
   */
  public PaymentServiceFactory(PaymentCoreModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public PaymentApi get() {
    PaymentApi paymentApi = module.providePaymentService(retrofitProvider.get());
    if (paymentApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return paymentApi;
  }

  public static dagger.internal.Factory<PaymentApi> create(PaymentCoreModule module, javax.inject.Provider<Retrofit> retrofitProvider) {  
    return new PaymentServiceFactory(module, retrofitProvider);
  }
}
