/*
 * Rx action that receives a WalletPair and hands it to the fragment's confirmWalletOtp instance
 * method. It also passes the OTP dialog, payment method and order captured at creation. It keeps a
 * fragment reference and calls the method on it, where most sibling actions call a static helper.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.wallets.WalletOtpDialog;
import com.valvaro.core_payments.wallets.WalletPair;

import rx.functions.Action1;

final class ConfirmWalletOtpAction implements Action1<WalletPair> {

  private final PaymentListingFragment fragment;
  private final WalletOtpDialog walletOtpDialog;
  private final PaymentMethod paymentMethod;
  private final OrderDataBean orderData;

  private ConfirmWalletOtpAction(PaymentListingFragment fragment, WalletOtpDialog dialog,
      PaymentMethod paymentMethod, OrderDataBean orderData) {
    this.fragment = fragment;
    walletOtpDialog = dialog;
    this.paymentMethod = paymentMethod;
    this.orderData = orderData;
  }

  public static Action1<WalletPair> create(PaymentListingFragment fragment, WalletOtpDialog dialog,
      PaymentMethod method, OrderDataBean orderData) {
    return new ConfirmWalletOtpAction(fragment, dialog, method, orderData);
  }

  /**
   * Each emission triggers one confirmWalletOtp call, and every call gets the same captured
   * arguments.
   */
  @Override public void call(WalletPair walletPair) {
    fragment.confirmWalletOtp(walletOtpDialog, paymentMethod, orderData, walletPair);
  }

}
