package com.valvaro.core_payments.common;

import com.zalreto.AppConfig;
import com.zalreto.data.payment.OrderDataBean;

/**
 * Gateway helpers for the PayU processors: the callback URLs the gateway returns to, and the
 * hashes that the order carries in its checksum entries.
 */
public final class PaymentHelper {

    private PaymentHelper() {
    }

    public static String getSuccessCallbackUrl() {
        return AppConfig.API_BASE_URL + "/payments/v4/payment/success";
    }

    public static String getFailureCallbackUrl() {
        return AppConfig.API_BASE_URL + "/payments/v4/payment/failure";
    }

    /** The value of the checksum entry with this name, or "" when the order has none. */
    public static String getHash(OrderDataBean orderDataBean, String name) {
        if (orderDataBean != null && orderDataBean.checksum != null) {
            for (OrderDataBean.ChecksumEntry entry : orderDataBean.checksum) {
                if (entry != null && name.equals(entry.name)) {
                    return entry.value;
                }
            }
        }
        return "";
    }
}
