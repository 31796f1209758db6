package com.zalreto.di;

import com.zalreto.payments.PaymentInterface;

import dagger.internal.Factory;

/**
 * A factory for creating PaymentInterface objects.
 */
public final class PaymentInterfaceFactory implements Factory<PaymentInterface> {
  private final AppModule module;

  /**
   * Instantiates a new payment interface factory.
   *
   * @param module the module
   */
  public PaymentInterfaceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PaymentInterface get() {
    return getPaymentInterface();
  }

  /**
   * Gets the payment interface.
   *
   * @return the payment interface
   */
  public PaymentInterface getPaymentInterface() {
    // Delegates to the application's payments provider each call, since this binding has no scope.
    PaymentInterface provided = module.providePaymentInterface();
    // Throws if the payments provider has not produced an interface, because the binding is
    // non-nullable.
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
  public static Factory<PaymentInterface> create(AppModule module) {
    return new PaymentInterfaceFactory(module);
  }
}
