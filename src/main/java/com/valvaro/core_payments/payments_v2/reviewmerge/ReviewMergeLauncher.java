/*
 * Starts a payment for an order and sends its result to an OrderReviewView. Each overload builds a
 * new PaymentManager with a callback that forwards to view.showPaymentStatus, then calls
 * startPayment once. The Activity overload uses ReviewMergeFirstCallback and the Context overload
 * uses ReviewMergeSecondCallback.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge;

import android.app.Activity;
import android.content.Context;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.PaymentManager;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderReviewView;

public class ReviewMergeLauncher {
    public static void launch(Activity activity, PaymentInitData initData,
                              OrderDataBean orderDataBean,
                              OrderReviewView view){
        new PaymentManager(activity,
                ReviewMergeFirstCallback.create(view)).startPayment(initData, orderDataBean);
    }

    /**
     * Overloads are chosen by the argument's static type, so an Activity held in a variable
     * declared as Context comes here and gets the second callback.
     */
    public static void launch(Context context, PaymentInitData initData,
                              OrderDataBean orderDataBean,
                              OrderReviewView view){
        new PaymentManager(context,
                ReviewMergeSecondCallback.create(view)).startPayment(initData, orderDataBean);
    }
}
