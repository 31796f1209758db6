/*
 * Carries a URL payload and the wallet method that opened it to the wallet web view launcher.
 */
package com.valvaro.core_payments.payments_v2.processors.action;

import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.WalletPaymentMethodBase;

public class ActionRequest
{
  public final boolean enabled = true;

  public String payload;

  public WalletPaymentMethodBase processor;
}
