/*
 * Starts payments for an order in one of two ways and relays their outcomes. A zero-payable order,
 * or an explicit payment method, goes through startPaymentFlow. That flow tells the provider's
 * callback the order reference id, then runs a PaymentManager whose results return through
 * PaymentStatusCallback. Any other order that has payment details opens PayUBaseActivity with the
 * order in intent extras. updatePaymentStatus publishes status events into the provider's cache.
 */
package com.valvaro.payments;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.core.PaymentModule;
import com.valvaro.core.PaymentStatusEvent;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.PaymentInitFactory;
import com.valvaro.core_payments.payments_v2.PaymentManager;
import com.valvaro.core_payments.payments_v2.data.method.ValvaroWalletInitData;
import com.valvaro.payments.core.ValvaroPaymentsProvider;

import rx.subscriptions.CompositeSubscription;

public final class PaymentInterfaceImpl implements PaymentInterface {

    /**
     * Package-visible so PaymentStatusCallback can reach the provider's callback when a result
     * arrives.
     */
    ValvaroPaymentsProvider paymentProvider;

    public PaymentInterfaceImpl(ValvaroPaymentsProvider paurl) {
        this.paymentProvider = paurl;
    }

    @Override
    public void initiatePayment(Activity activity, OrderDataBean bean, String mode, @Nullable String categoryType, View view, CompositeSubscription mSubscriptions) {
        if (bean == null || bean.order == null) {
            return;
        }

        // Runs before any branching, so null is published even when payment details are missing
        // and nothing else happens.
        ZalretoApplication.getInstance().component().rxBus()
                .publish(EventKeys.behaviorFlashApiMessage, null);

        if (bean.order.paymentDetails != null) {
            // Only a payable amount of exactly 0 takes the in-process flow, carrying walletAmount;
            // any other value, including a negative one, opens the gateway activity.
            if (bean.order.paymentDetails.payableAmount == 0) {
                PaymentInitData paymentInitData = new ValvaroWalletInitData(bean.order.orderId,
                        bean.order.paymentDetails.walletAmount, null, null, null, categoryType, 0, null,
                        null, null, "103", 0, "valvaro", bean.order.txnId, null);
                startPaymentFlow(activity, bean, paymentInitData);
            } else {
                // The intent is built on the module's context but started from the given activity;
                // the category extra is added only when it is present.
                Intent intent = new Intent(PaymentModule.getInstance().getContext(), PayUBaseActivity.class);
                intent.putExtra("order_data", bean);
                intent.putExtra("order_id", bean.order.orderId);
                intent.putExtra("txn_id", bean.order.txnId);
                intent.putExtra("payment_type", mode);
                if (categoryType != null) {
                    intent.putExtra("categoryType", categoryType);
                }
                activity.startActivity(intent);
            }
        }
    }

    private void startPaymentFlow(Activity activity, OrderDataBean orderDataBean, PaymentInitData paymentInitData) {
        // The provider's callback is told first, with the order's referenceId, before the manager
        // is created and started.
        paymentProvider.getPaymentCallback().onPaymentEvent(orderDataBean.order.referenceId);
        PaymentManager paymentManager = new PaymentManager(activity, PaymentStatusCallback
                .create(this, orderDataBean));
        paymentManager.startPayment(paymentInitData, orderDataBean);
    }

    @Override
    public void initiatePaymentWithMethod(Activity activity, OrderDataBean orderDataBean, PaymentConfig paymentConfig,
                  PaymentMethod paymentMethod, String txnId, View paymentProgressLayout,
                  CompositeSubscription mCompositeSubscription) {
        // Only the bean is null-checked; paymentConfig is dereferenced on the next line.
        if (orderDataBean == null) return;
        // The four retry and auto-fill switches are copied from the config in this order.
        SmsRetryFlags smsRetryFlags = new SmsRetryFlags(paymentConfig.magicRetry,
                paymentConfig.autoSelectSms, paymentConfig.autoSubmitOtp,
                paymentConfig.autoCvv);
        PaymentInitData paymentInitData = PaymentInitFactory.createInitData(paymentMethod,
                orderDataBean, txnId, smsRetryFlags);
        startPaymentFlow(activity, orderDataBean, paymentInitData);
    }

    @Override
    public void updatePaymentStatus(String orderId, int type, Object data) {
        // Null data passes through as a null result; non-null data that is not a
        // PaymentStatusEvent.Result makes the cast throw ClassCastException.
        paymentProvider.getCache().publish(new PaymentStatusEvent(orderId, type,
                data == null ? null : (PaymentStatusEvent.Result) data));
    }
}
