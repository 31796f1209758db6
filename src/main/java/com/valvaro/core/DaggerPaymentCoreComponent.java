/*
 * Assembles the payment services on top of a MainComponent graph. The Builder requires the graph
 * and falls back to a new PaymentCoreModule. The private constructor then runs initialize once to
 * wire the providers. A Retrofit provider that reads graph.baseRetrofit() feeds both the
 * PaymentApi and WalletApi factories, each wrapped in a ScopedProvider. paymentApi() and
 * walletApi() simply call get() on those providers.
 */
package com.valvaro.core;

import com.zalreto.di.MainComponent;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.wallets.api.WalletApi;

import retrofit2.Retrofit;

public final class DaggerPaymentCoreComponent implements PaymentCoreComponent {
  private javax.inject.Provider<Retrofit> retrofitProvider;
  private javax.inject.Provider<PaymentApi> paymentServiceProvider;
  private javax.inject.Provider<WalletApi> walletServiceProvider;

  private DaggerPaymentCoreComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Nothing is cached here: every get() asks the graph again for its Retrofit and throws
    // NullPointerException if the graph returns null.
    this.retrofitProvider = new dagger.internal.Factory() {

  private final MainComponent graph = builder.graph;

  @Override
  public Object get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {  
    Retrofit retrofit = graph.baseRetrofit();
    if (retrofit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return retrofit;
  }
};
    
    // Each call to paymentService goes through the wrapped factory; whether instances are reused
    // depends on dagger.internal.ScopedProvider.
    this.paymentServiceProvider = dagger.internal.ScopedProvider.create(PaymentServiceFactory.create(builder.coreModule, retrofitProvider));
    // Uses the same Retrofit provider and module as the payment service provider, so both APIs
    // come from one Retrofit source.
    this.walletServiceProvider = dagger.internal.ScopedProvider.create(WalletServiceFactory.create(builder.coreModule, retrofitProvider));
  }

  @Override
  public PaymentApi paymentApi() {  
    return paymentServiceProvider.get();
  }

  @Override
  public WalletApi walletApi() {  
    return walletServiceProvider.get();
  }

  public static final class Builder {
    private PaymentCoreModule coreModule;
  
    private MainComponent graph;
  
    private Builder() {  
    }
  
    public PaymentCoreComponent build() {  
      // The module is optional and gets a default here, but the graph has none, so calling build()
      // before graph(...) throws IllegalStateException.
      if (coreModule == null) {
        this.coreModule = new PaymentCoreModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new DaggerPaymentCoreComponent(this);
    }
  
    public Builder coreModule(PaymentCoreModule coreModule) {  
      if (coreModule == null) {
        throw new NullPointerException("paymentCoreModule");
      }
      this.coreModule = coreModule;
      return this;
    }
  
    public Builder graph(MainComponent graph) {  
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
