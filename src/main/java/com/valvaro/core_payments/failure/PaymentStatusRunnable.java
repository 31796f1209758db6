/*
 * Applies one PaymentStatus to a PaymentFailureActivity on the UI thread, posted by
 * handlePaymentStatus. It hides the loader, replaces the activity's orderData, then branches on
 * the payment state. State 0 reports the state and finishes the host activity. State 1 shows a
 * first-failure dialog. State 2 reports a result and shows either the cancel-offer dialog or a
 * retried failure dialog. Any other state only hides the loader and updates orderData.
 */
package com.valvaro.core_payments.failure;

import android.content.Intent;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.valvaro.core.PaymentStatusEvent;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;
import modularity.subscription.SubscriptionPrefs;

final class PaymentStatusRunnable implements Runnable {

    private final PaymentFailureActivity activity;
    private final PaymentStatus status;

    private PaymentStatusRunnable(PaymentFailureActivity activity, PaymentStatus status) {
        this.activity = activity;
        this.status = status;
    }

    public static Runnable create(PaymentFailureActivity paymentFailureActivity, PaymentStatus status) {
        return new PaymentStatusRunnable(paymentFailureActivity, status);
    }

    @Override
    public void run() {
        activity.hideProgress();
        // This must happen before the switch, because the status reports read the order number
        // from activity.orderData.
        activity.orderData = status.orderDataBean;
        Intent result = new Intent();
        result.putExtra("order_data", status.orderDataBean);
        switch (status.getPaymentState()) {
            case 0:
                ZalretoApplication.getInstance().getPaymentsProvider().providePaymentInterface().updatePaymentStatus(activity.orderData.order.orderNumber, status.getPaymentState(), null);
                activity.getActivity().finish();
                break;
            case 1:
                activity.retryStarted = true;
                activity.showFailureDialog(status, false);
                break;
            case 2:
                // Reports state 2 with a Result carrying code 11 and an intent holding the new
                // order_data before any dialog appears.
                ZalretoApplication.getInstance().getPaymentsProvider().providePaymentInterface().updatePaymentStatus(activity.orderData.order.orderNumber, 2, new PaymentStatusEvent.Result(11, result));
                activity.retryStarted = true;
                // The offer dialog appears only when no coupon was applied and SubscriptionPrefs
                // reports no subscription; for example, an empty coupon for an unsubscribed user
                // goes to showCancelOfferDialog, while any applied coupon shows the retried
                // failure dialog.
                if (TextUtils.isEmpty(status.orderDataBean.couponCode)) {
                    if (!SubscriptionPrefs.isSubscribed()) {
                        activity.showCancelOfferDialog();
                    } else {
                        activity.showFailureDialog(status, true);
                    }
                } else {
                    activity.showFailureDialog(status, true);
                }
                break;
            default:
                break;
        }
    }
}
