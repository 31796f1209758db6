/*
 * Maps numeric order types, order statuses and payment types to display values for the transaction
 * list. Status codes become string resource ids from AppResources, and order or payment types
 * become fixed English labels. getStatusRes and getOrderTypeLabel are the entry points:
 * getOrderTypeLabel hands type 32 to getPaymentLabel, and getStatusRes picks one of two status
 * tables. All methods are static and keep no state.
 */
package com.zalreto.activity.user.transaction;

import com.zalreto.AppResources;

public class OrderLabels {
    private static final String FOOD_LABEL = "Food";
    private static final String RECHARGE_LABEL = "Recharge";
    private static final String OFFERS_LABEL = "Offers";
    private static final String CABS_LABEL = "Cabs";
    private static final String BILL_PAYMENT_LABEL = "Bill Payment";
    private static final String WALLET_CREDIT_LABEL = "Wallet Credit";
    private static final String HOME_SERVICES_LABEL = "Home Services";
    private static final String HOTELS_LABEL = "Hotels";
    private static final String SUBSCRIPTION_LABEL = "Subscription";
    private static final String BUS_LABEL = "Bus";
    private static final String FLIGHTS_LABEL = "Flights";
    private static final String OUTSTATION_CABS_LABEL = "Outstation Cabs";
    private static final String GOLD_LABEL = "Gold";

    /**
     * These four constants hold the same text as BILL_PAYMENT_LABEL, so payment types 30, 31, 33,
     * 35 and every unmatched type all produce "Bill Payment". Only 52 gives a different label.
     */
    private static final String BILL_PAYMENT_LABEL_2 = "Bill Payment";
    private static final String BILL_PAYMENT_LABEL_3 = "Bill Payment";
    private static final String BILL_PAYMENT_LABEL_4 = "Bill Payment";
    private static final String BILL_PAYMENT_LABEL_5 = "Bill Payment";
    private static final String PREMIUM_PAYMENT_LABEL = "Premium Payment";


    /**
     * Order type 19 uses the delivery table. Every other type, including those named in the
     * branches below, ends in getOrderStatusRes. The result is boxed into an Integer and is never
     * null.
     */
    public static Integer getStatusRes(int orderType, int orderStatus) {
        if (19 == orderType) {
            return getDeliveryStatusRes(orderStatus);
        } else if (1 == orderType) {
            return getOrderStatusRes(orderStatus);
        } else if (31 == orderType) {
            return getOrderStatusRes(orderStatus);
        } else if (3 == orderType ||
                22 == orderType ||
                37 == orderType) {
            return getOrderStatusRes(orderStatus);
        } else {
            return getOrderStatusRes(orderStatus);
        }
    }

    /**
     * Delivery statuses: 3 is delivered, 1 cancelled and 4 failed, and anything else, including 2,
     * reads as in progress. For example, getStatusRes(19, 2) gives tz_in_progress while
     * getStatusRes(1, 2) gives tz_completed.
     */
    private static int getDeliveryStatusRes(int orderStatus) {
        int res;
        switch (orderStatus) {
            case 3:
                res = AppResources.StringRes.tz_delivered;
                break;
            case 1:
                res = AppResources.StringRes.tz_cancelled;
                break;
            case 4:
                res = AppResources.StringRes.tz_faq_order_state_failed;
                break;
            default:
                res = AppResources.StringRes.tz_in_progress;
                break;
        }
        return res;
    }

    /**
     * General statuses: 2 is completed, 1 cancelled and 4 failed, while 3 and every other value
     * fall to in progress.
     */
    private static int getOrderStatusRes(int orderStatus) {
        int res;
        switch (orderStatus) {
            case 2:
                res = AppResources.StringRes.tz_completed;
                break;
            case 1:
                res = AppResources.StringRes.tz_cancelled;
                break;
            case 4:
                res = AppResources.StringRes.tz_faq_order_state_failed;
                break;
            default:
                res = AppResources.StringRes.tz_in_progress;
                break;
        }
        return res;
    }

    /**
     * Returns null for any order type not listed, so callers must handle a missing label.
     * paymentTpe is read only when orderType is 32.
     */
    public static String getOrderTypeLabel(int orderType, int paymentTpe) {
        String title = null;
        if (19 == orderType
                || 6 == orderType) {
            title = FOOD_LABEL;
        } else if (1 == orderType) {
            title = RECHARGE_LABEL;
        } else if (31 == orderType) {
            title = OFFERS_LABEL;
        } else if (3 == orderType
                || 22 == orderType) {
            title = CABS_LABEL;
        } else if (32 == orderType) {
            title = getPaymentLabel(paymentTpe);
        } else if (100 == orderType) {
            title = WALLET_CREDIT_LABEL;
        } else if (37 == orderType) {
            title = HOME_SERVICES_LABEL;
        } else if (42 == orderType) {
            title = HOTELS_LABEL;
        } else if (45 == orderType) {
            title = SUBSCRIPTION_LABEL;
        } else if (43 == orderType) {
            title = BUS_LABEL;
        } else if (36 == orderType) {
            title = FLIGHTS_LABEL;
        } else if (46 == orderType) {
            title = OUTSTATION_CABS_LABEL;
        } else if (53 == orderType) {
            title = GOLD_LABEL;
        }
        return title;
    }

    /**
     * Never returns null: 52 gives "Premium Payment" and every other value, listed or not, gives
     * "Bill Payment".
     */
    public static String getPaymentLabel(int paymentType) {
        String title = null;
        if (paymentType == 30) {
            title = BILL_PAYMENT_LABEL;
        } else if (paymentType == 31) {
            title = BILL_PAYMENT_LABEL_2;
        } else if (paymentType == 52) {
            title = PREMIUM_PAYMENT_LABEL;
        } else if (paymentType == 33) {
            title = BILL_PAYMENT_LABEL_3;
        } else if (paymentType == 35) {
            title = BILL_PAYMENT_LABEL_4;
        } else {
            title = BILL_PAYMENT_LABEL_5;
        }
        return title;
    }
}
