package com.zalreto.di;

import com.zalreto.payments.PaymentPageLifeCycleObserver;

import dagger.internal.Factory;

/**
 * A factory for creating PaymentPageLifeCycleObserver objects.
 */
public final class PaymentPageLifeCycleObserverFactory implements Factory<PaymentPageLifeCycleObserver> {
  private final AppModule module;

  /**
   * Instantiates a new payment page life cycle observer factory.
   *
   * @param module the module
   */
  public PaymentPageLifeCycleObserverFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PaymentPageLifeCycleObserver get() {
    return getPaymentPageLifeCycleObserver();
  }

  /**
   * Gets the payment page life cycle observer.
   *
   * @return the payment page life cycle observer
   */
  public PaymentPageLifeCycleObserver getPaymentPageLifeCycleObserver() {
    // Unscoped: each injection gets whatever the payments provider returns at that moment,
    // possibly a fresh observer.
    PaymentPageLifeCycleObserver provided = module.providePaymentPageLifeCycleObserver();
    // Fails fast on null, since consumers of this non-@Nullable binding receive it without checks.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Creates the provider.
   *
   * @param module the module
   * @return the provider
   */
  public static Factory<PaymentPageLifeCycleObserver> create(AppModule module) {
    return new PaymentPageLifeCycleObserverFactory(module);
  }
}
