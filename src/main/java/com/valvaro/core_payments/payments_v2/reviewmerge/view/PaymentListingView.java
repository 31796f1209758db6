/*
 * Contract the payment selection presenter drives: showing the method list and each
 * method-specific follow-up (wallet OTP or payment, net banking options or payment, card order
 * dialog, cash dialog, numbered payment step). It also covers status and error messages and
 * progress control. Methods marked UiThread must be called on the main thread.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.view;

import android.support.annotation.UiThread;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;

public interface PaymentListingView extends MvpView {

  @UiThread void showPaymentMethods(PaymentConfig paymentConfig);

  /**
   * The presenter passes step 4 for saved cards that do not take the one-tap path.
   */
  void onPaymentStep(int step, OrderDataBean orderData, SmsRetryFlags smsRetryFlags, PaymentMethod paymentMethod);

  void showWalletOtp(PaymentConfig paymentConfig, PaymentMethod paymentMethod, OrderDataBean orderData);

  void showSelectedMethod(PaymentMethod paymentMethod);

  void showWalletPayment(PaymentMethod paymentMethod, OrderDataBean orderData);

  void showPaymentDialog(OrderDataBean orderData, SmsRetryFlags smsRetryFlags);

  void showNetBankingPayment(OrderDataBean orderData, SmsRetryFlags smsRetryFlags, PaymentMethod paymentMethod);

  /**
   * The presenter passes the stored config's popup header and popup text as first and second.
   */
  @UiThread void showTransactionStatus(String first, String second, PaymentMethod paymentMethod);

  void showGrayedMessage();

  void showPaymentMethodDetails(PaymentMethod paymentMethod, OrderDataBean orderData);

  void showOrderDialog(OrderDataBean orderData, SmsRetryFlags smsRetryFlags, PaymentMethod paymentMethod);

  void showCancelled();

  void showNetBankingOptions(OrderDataBean orderData, SmsRetryFlags smsRetryFlags, PaymentMethod paymentMethod);

  @UiThread void hideProgressDialog();

  @UiThread void showPaymentError();

}
