package com.valvaro.core_payments.payments_v2.reviewmerge.presenter;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.PaymentInitFactory;
import com.valvaro.core_payments.payments_v2.reviewmerge.ReviewMergeAnalytics;
import com.valvaro.core_payments.payments_v2.reviewmerge.ReviewMergeLauncher;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderReviewView;
import com.valvaro.core_payments.payments_v2.reviewmerge.view.PaymentListingView;

import rx.subscriptions.CompositeSubscription;

/**
 * Chooses how to proceed with a chosen payment method: a direct launch of the payment flow, or an
 * intermediate UI step on the view. Each route logs its own analytics event code.
 */
public class PaymentSelectionPresenter extends MvpBasePresenter<PaymentListingView> {


  private CompositeSubscription subscriptions;

  private OrderDataBean orderData;

  private PaymentConfig selectedPaymentOption;

  private ReviewMergeAnalytics tracker;
  private OrderReviewView orderView;


  public PaymentSelectionPresenter(OrderReviewView orderView, ReviewMergeAnalytics tracker){
    this.orderView = orderView;
    subscriptions = new CompositeSubscription();
    this.tracker = tracker;
  }

  public void processOrder(FragmentManager fragmentManager, PaymentInitData paymentInitData, OrderDataBean orderData) {
    this.orderData = orderData;
    showPaymentResult(fragmentManager, paymentInitData, orderData, orderView);
  }


  public void selectPaymentMethod(PaymentMethod paymentMethod) {
    // onPaymentMethodsLoaded must run first, since the pop-up texts come from the config it
    // stores.
    h().showTransactionStatus(selectedPaymentOption.popUpHeader, selectedPaymentOption.popUpText, paymentMethod);
  }

  public void handlePaymentMethod(FragmentManager fragmentManager, OrderDataBean orderData, PaymentMethod paymentMethod, String orderType, SmsRetryFlags smsRetryFlags) {

    double finalAmount = orderData.order.amountDetails.payableAmount;

    // Only an exact zero skips all method checks. A fully covered order launches even when
    // paymentMethod is null.
    if(finalAmount == 0){
      showPaymentResult(fragmentManager, PaymentInitFactory.createInitData(paymentMethod, orderData, orderType, smsRetryFlags), orderData, orderView);
      return;
    }

    if(paymentMethod == null){
      return;
    }

    // A method with isGrayed 1 cannot be used; the view shows a message and no payment starts.
    if(paymentMethod.isGrayed == 1){
      h().showGrayedMessage();
      return;
    }

    // The wallet-identifier flag is checked before the type switch and takes priority over
    // paymentType.
    if(paymentMethod.payuWalletIndentifier){
      tracker.trackPaymentMethodEvent(0, orderData, paymentMethod);
      showPaymentResult(fragmentManager, PaymentInitFactory.createPayuInitData(paymentMethod, orderData, orderType, smsRetryFlags), orderData, orderView);
      return;
    }

    switch (paymentMethod.paymentType) {
      case "PAYTM_WALLET":
      case "FREECHARGE":
      case "MOBIKWIK":
      case "OLA_MONEY":
        if (paymentMethod.isSaved == 1) {
          tracker.trackPaymentMethodEvent(2, orderData, paymentMethod);
          // A saved wallet goes to OTP only if its balance is known and covers the amount. For
          // example, balance "500" and amount 450 go to OTP; balance "400" launches the regular
          // flow instead.
          if (!TextUtils.isEmpty(paymentMethod.walletBalance)
              && (finalAmount <= Double.valueOf(paymentMethod.walletBalance))) {
            h().showWalletOtp(selectedPaymentOption, paymentMethod, orderData);
          } else {
            showPaymentResult(fragmentManager, PaymentInitFactory.createInitData(paymentMethod, orderData, orderType, smsRetryFlags), orderData, orderView);
          }
        } else {
          tracker.trackPaymentMethodEvent(1, orderData, paymentMethod);
          h().showWalletPayment(paymentMethod, orderData);
        }

        break;
      case "NET_BANKING":
        // For net banking, netBankingStatus 0 shows method details whether or not the method is
        // saved.
        if (paymentMethod.netBankingStatus == 0) {
          tracker.trackPaymentMethodEvent(3, orderData, paymentMethod);
          h().showPaymentMethodDetails(paymentMethod, orderData);
        } else if (paymentMethod.isSaved == 1) {
          tracker.trackPaymentMethodEvent(4, orderData, paymentMethod);
          showPaymentResult(fragmentManager, PaymentInitFactory.createInitData(paymentMethod, orderData, orderType, smsRetryFlags), orderData, orderView);
        } else {
          tracker.trackPaymentMethodEvent(3, orderData, paymentMethod);
          h().showNetBankingOptions(orderData, smsRetryFlags, paymentMethod);
        }
        break;
      case "CC_DC":
        if (paymentMethod.netBankingStatus == 0) {

        }
        if (paymentMethod.isSaved != 1) {
          tracker.trackPaymentMethodEvent(6, orderData, paymentMethod);
          h().showOrderDialog(orderData, smsRetryFlags, paymentMethod);
        } else if (!TextUtils.isEmpty(paymentMethod.merchantHash)
            && smsRetryFlags.oneTapEnabled) {
          tracker.trackPaymentMethodEvent(8, orderData, paymentMethod);
          h().showNetBankingPayment(orderData, smsRetryFlags, paymentMethod);
        } else {
          tracker.trackPaymentMethodEvent(7, orderData, paymentMethod);
          h().onPaymentStep(4, orderData, smsRetryFlags, paymentMethod);
        }

        break;
      case "COD":
        tracker.trackPaymentMethodEvent(5, orderData, paymentMethod);
        h().showPaymentDialog(orderData, smsRetryFlags);
        break;
      // An unknown payment type does nothing: no event is logged and no flow starts.
      default:
        break;
    }
  }

  private void showPaymentResult(FragmentManager fragmentManager, PaymentInitData paymentInitData, OrderDataBean orderData, OrderReviewView orderReview){
    // The progress dialog is hidden before launching, so it is not left showing over the next
    // screen.
    h().hideProgressDialog();
    ReviewMergeLauncher.launch(fragmentManager, paymentInitData, orderData, orderReview);
  }

  public void onPaymentMethodsLoaded(PaymentConfig paymentConfig) {
    selectedPaymentOption = paymentConfig;
    // Expects at least one recommended method; an empty array throws here.
    tracker.trackPaymentTypeEvent(10, orderView.getOrderData(), paymentConfig.recommended[0].paymentType);
    h().showPaymentMethods(paymentConfig);
  }


  public void onPaymentCancelled() {
    tracker.trackPaymentTypeEvent(12, orderView.getOrderData(), "");
    h().showCancelled();
  }


  public void unsubscribeAll() {
    // Disposes the subscriptions created in the constructor.
    NetworkModule.disposeSubscription(subscriptions);
  }

}
