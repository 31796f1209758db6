/*
 * Holds the shared keys, user-facing messages and numeric codes of the wallet payment code as
 * compile-time constants. The first group names keys for passing payment data around, and the
 * nested classes group messages. The @interface types with SOURCE retention serve only as
 * namespaces: their int and String members are implicitly public static final, so any reference
 * copies the value into the calling code.
 */
package com.valvaro.core_payments.wallets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PaymentConstants {

    /**
     * The two transaction id keys differ only in form, snake case here and camel case below, so a
     * reader must use the same constant the writer used.
     */
    public static final String TRANSACTION_ID_KEY = "valvaro_transaction_id";

    public static final String VALVARO_TRANSACTION_ID_KEY = "valvaroTransactionId";

    public static final String PAYMENT_INIT_DATA_KEY = "payment_init_data";

    public static final String ORDER_DATA_KEY = "order_data_bean";

    public static final String PAYMENT_STATUS_KEY = "payment_status";

    public static final String PAYU_FLAGS_KEY = "payu_flags";

    public static class PaymentCancelledMessage {
        public static final String PAYMENT_CANCELLED = "Payment Cancelled";
    }

    public static class PaymentSuccessMessage {
        public static final String PAYMENT_SUCCESSFUL = "Payment Successful";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusCodes {
        int STATUS_CODE_0 = 0;
        int STATUS_CODE_1 = 1;
        int STATUS_CODE_2 = 2;
        int STATUS_CODE_3 = 3;
        int STATUS_CODE_4 = 4;
        int STATUS_CODE_5 = 5;
    }

    public static final int REQUEST_CODE = 100;
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestCodes {
        int REQUEST_CODE_FIRST = 10;
        int REQUEST_CODE_SECOND = 11;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RetryLimits {
        int MAX_RETRIES = 20;
    }

    /**
     * DEBUG is a compile-time false, so code guarded by it is left out of the compiled class.
     */
    public final static boolean DEBUG = false;

    @Retention(RetentionPolicy.SOURCE)
    public @interface GatewayKeys {
        String GATEWAY_KEY_1 = "100";
        String GATEWAY_KEY_2 = "YOUR_GATEWAY_KEY_2";
        String GATEWAY_KEY_3 = "103";
        String GATEWAY_KEY_4 = "YOUR_GATEWAY_KEY_4";
        String GATEWAY_KEY_5 = "YOUR_GATEWAY_KEY_5";
        String GATEWAY_KEY_6 = "YOUR_GATEWAY_KEY_6";
        String GATEWAY_KEY_7 = "YOUR_GATEWAY_KEY_7";
        String GATEWAY_KEY_EMPTY = "";
    }


    public static class ErrorMessages{
        public static final String NO_INTERNET = "No internet connection";
        public static final String GENERIC_ERROR = "Error occurred. Please try again.";
        public static final String EXCEPTION = "exception";
        public static final String INTERNAL_SERVER_ERROR = "internal_server_error";
    }

}
