/*
 * Presenter that turns a chosen payment method into the next checkout step, either launching
 * payment through ReviewMergeLauncher or asking the view to open a wallet, net banking, card or
 * cash flow. It reports each choice to the tracker with a numeric code. onPaymentMethodsLoaded
 * must run before selectPaymentMethod or a saved-wallet OTP choice, because both read the stored
 * PaymentConfig.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.presenter;

import android.support.v4.app.FragmentActivity;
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

public class PaymentSelectionPresenter extends MvpBasePresenter<PaymentListingView> {


  private CompositeSubscription subscriptions;

  private OrderDataBean orderData;

  /**
   * Set by onPaymentMethodsLoaded and null before then.
   */
  private PaymentConfig selectedPaymentOption;

  private ReviewMergeAnalytics tracker;
  private OrderReviewView orderView;


  public PaymentSelectionPresenter(OrderReviewView orderView, ReviewMergeAnalytics tracker){
    this.orderView = orderView;
    subscriptions = new CompositeSubscription();
    this.tracker = tracker;
  }

  /**
   * The parameter named fragmentManager is a FragmentActivity and is passed to the launcher
   * unchanged.
   */
  public void processOrder(FragmentActivity fragmentManager, PaymentInitData paymentInitData, OrderDataBean orderData) {
    this.orderData = orderData;
    showPaymentResult(fragmentManager, paymentInitData, orderData, orderView);
  }


  public void selectPaymentMethod(PaymentMethod paymentMethod) {
    getView().showTransactionStatus(selectedPaymentOption.popUpHeader, selectedPaymentOption.popUpText, paymentMethod);
  }

  public void handlePaymentMethod(FragmentActivity fragmentManager, OrderDataBean orderData, PaymentMethod paymentMethod, String orderType, SmsRetryFlags smsRetryFlags) {

    double finalAmount = orderData.order.amountDetails.payableAmount;

    // A zero payable amount launches payment at once with the generic init data and skips every
    // method check, even when paymentMethod is null.
    if(finalAmount == 0){
      showPaymentResult(fragmentManager, PaymentInitFactory.createInitData(paymentMethod, orderData, orderType, smsRetryFlags), orderData, orderView);
      return;
    }

    // Past the zero check, a null method does nothing.
    if(paymentMethod == null){
      return;
    }

    // A method with isGrayed equal to 1 cannot be chosen; the view only shows a message.
    if(paymentMethod.isGrayed == 1){
      getView().showGrayedMessage();
      return;
    }

    // Payu wallet methods bypass the type switch and launch with payu-specific init data, tracked
    // with code 0.
    if(paymentMethod.payuWalletIndentifier){
      tracker.onPaymentSelected(0, orderData, paymentMethod);
      showPaymentResult(fragmentManager, PaymentInitFactory.createPayuInitData(paymentMethod, orderData, orderType, smsRetryFlags), orderData, orderView);
      return;
    }

    switch (paymentMethod.paymentType) {
      case "PAYTM_WALLET":
      case "FREECHARGE":
      case "MOBIKWIK":
      case "OLA_MONEY":
        // For a saved wallet, a present balance that covers the amount asks for an OTP: a balance
        // of 500 against 320 payable does. A balance of 200 launches payment directly. Unsaved
        // wallets open the wallet flow with code 1.
        if (paymentMethod.isSaved == 1) {
          tracker.onPaymentSelected(2, orderData, paymentMethod);
          if (!TextUtils.isEmpty(paymentMethod.walletBalance)
              && (finalAmount <= Double.valueOf(paymentMethod.walletBalance))) {
            getView().showWalletOtp(selectedPaymentOption, paymentMethod, orderData);
          } else {
            showPaymentResult(fragmentManager, PaymentInitFactory.createInitData(paymentMethod, orderData, orderType, smsRetryFlags), orderData, orderView);
          }
        } else {
          tracker.onPaymentSelected(1, orderData, paymentMethod);
          getView().showWalletPayment(paymentMethod, orderData);
        }

        break;
      case "NET_BANKING":
        // netBankingStatus 0 shows method details first; otherwise a saved bank launches directly
        // with code 4, and an unsaved one shows bank options.
        if (paymentMethod.netBankingStatus == 0) {
          tracker.onPaymentSelected(3, orderData, paymentMethod);
          getView().showPaymentMethodDetails(paymentMethod, orderData);
        } else if (paymentMethod.isSaved == 1) {
          tracker.onPaymentSelected(4, orderData, paymentMethod);
          showPaymentResult(fragmentManager, PaymentInitFactory.createInitData(paymentMethod, orderData, orderType, smsRetryFlags), orderData, orderView);
        } else {
          tracker.onPaymentSelected(3, orderData, paymentMethod);
          getView().showNetBankingOptions(orderData, smsRetryFlags, paymentMethod);
        }
        break;
      case "CC_DC":
        if (paymentMethod.netBankingStatus == 0) {

        }
        // Unsaved cards open the order dialog (code 6). Saved cards with a merchant hash and
        // one-tap enabled take the one-tap path (code 8). Other saved cards go to step 4 (code 7).
        if (paymentMethod.isSaved != 1) {
          tracker.onPaymentSelected(6, orderData, paymentMethod);
          getView().showOrderDialog(orderData, smsRetryFlags, paymentMethod);
        } else if (!TextUtils.isEmpty(paymentMethod.merchantHash)
            && smsRetryFlags.oneTapEnabled) {
          tracker.onPaymentSelected(8, orderData, paymentMethod);
          getView().showNetBankingPayment(orderData, smsRetryFlags, paymentMethod);
        } else {
          tracker.onPaymentSelected(7, orderData, paymentMethod);
          getView().onPaymentStep(4, orderData, smsRetryFlags, paymentMethod);
        }

        break;
      case "COD":
        tracker.onPaymentSelected(5, orderData, paymentMethod);
        getView().showPaymentDialog(orderData, smsRetryFlags);
        break;
      // Any other payment type leaves the view unchanged.
      default:
        break;
    }
  }

  private void showPaymentResult(FragmentActivity fragmentManager, PaymentInitData paymentInitData, OrderDataBean orderData, OrderReviewView orderReview){
    // Hides the view's progress indicator, then launches payment with the given init data.
    getView().hideProgressDialog();
    ReviewMergeLauncher.launch(fragmentManager, paymentInitData, orderData, orderReview);
  }

  public void onPaymentMethodsLoaded(PaymentConfig paymentConfig) {
    selectedPaymentOption = paymentConfig;
    // Reads recommended[0], so the config needs at least one recommended method; tracked as event
    // 10.
    tracker.trackMergedPageEvent(10, orderView.getOrderData(), paymentConfig.recommended[0].paymentType);
    getView().showPaymentMethods(paymentConfig);
  }


  public void onPaymentCancelled() {
    // Tracked as event 12 with an empty payment type.
    tracker.trackMergedPageEvent(12, orderView.getOrderData(), "");
    getView().showCancelled();
  }


  public void unsubscribeAll() {
    NetworkModule.disposeSubscription(subscriptions);
  }

}
