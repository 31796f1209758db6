/*
 * Picks the title, message, CTA text and ctaAction code for the order review dialog. The choice
 * depends on whether the order has points available, whether those points cover the search model's
 * minAmount, and whether savingsAmount is positive. Each of the five branches sets all four
 * fields.
 */
package com.valvaro.deals_v2.search;

import android.content.Context;

import app.common.resources.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.deals_v2.model.DealOrderReviewDialogData;
import host.provider.common.CommonHeaderProvider;

import java.util.Random;

public class OrderReviewDialogFactory {

    public static DealOrderReviewDialogData buildReviewDialogData(Context context, OrderDataBean orderDataBean, int savingsAmount) {

        CommonHeaderProvider commonHeaderProvider =
                ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();

        DealOrderReviewDialogData data = new DealOrderReviewDialogData();

        // Example: with 200 points, minAmount 500 and savings 50, the first test fails and the
        // second passes, giving a title built from 250 and ctaAction 2.
        if (orderDataBean.totalPointsAvailable > 0) {
            if (orderDataBean.totalPointsAvailable >= orderDataBean.order.searchModel.minAmount) {
                // Free offer
                data.title = context.getString(R.string.tz_order_review_title_free_offer);
                // Label 2 from the common header provider fills the string's placeholder; the
                // other points branches use it the same way.
                data.message = String.format(context.getString(R.string.tz_order_review_msg_no_payment_reqd), commonHeaderProvider.getLabel(2));
                data.ctaText = context.getString(R.string.tz_buy_now);
                data.ctaAction = 1;
            } else if (savingsAmount > 0) {
                // Points available Savings available
                int totalSaving = orderDataBean.totalPointsAvailable + savingsAmount;
                data.title = context.getString(R.string.tz_order_review_title_save_rupees, String.valueOf(totalSaving));
                data.message = String.format(context.getString(R.string.tz_order_review_msg_great_offer_hcCash), commonHeaderProvider.getLabel(2));
                data.ctaText = context.getString(R.string.tz_lets_continue);
                data.ctaAction = 2;
            } else {
                // Points available No savings available
                data.title = context.getString(R.string.tz_order_review_title_dont_miss);
                data.message = String.format(context.getString(R.string.tz_order_review_msg_save_rupees_hcCash), String.valueOf(orderDataBean.totalPointsAvailable), commonHeaderProvider.getLabel(2));
                data.ctaText = context.getString(R.string.tz_lets_continue);
                data.ctaAction = 2;
            }
        } else {
            if (savingsAmount > 0) {
                // No points available Savings available
                data.title = context.getString(R.string.tz_order_review_title_dont_miss);
                data.message = context.getString(R.string.tz_order_review_msg_save_rupees_continue, String.valueOf(savingsAmount));
                data.ctaText = context.getString(R.string.tz_lets_continue);
                data.ctaAction = 3;
            } else {
                // No points available No savings available
                data.title = context.getString(R.string.tz_order_review_title_almost_done);
                // With no points and no savings, the message shows a random bonus figure that
                // changes on every call.
                data.message = context.getString(R.string.tz_order_review_msg_enjoy_offer_continue, String.valueOf(randomBonusPoints()));
                data.ctaText = context.getString(R.string.tz_lets_continue);
                data.ctaAction = 3;
            }
        }

        return data;
    }

    private static int randomBonusPoints() {
        // nextInt(1501) yields 0 to 1500, so the result lies between 1500 and 3000 inclusive.
        return new Random().nextInt((3001 - 1500)) + 1500;
    }

}
