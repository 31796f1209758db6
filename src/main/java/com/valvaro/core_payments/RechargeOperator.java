package com.valvaro.core_payments;

import com.zalreto.directtalk.R;

/**
 * Resource holder of the payment dialogs (one-tap benefits, one-tap confirm, coupon invalid).
 */
public final class RechargeOperator {

    private RechargeOperator() {
    }

    public static final class style {
        public static final int wallet_transparent = R.style.wallet_transparent;
    }

    public static final class layout {
        public static final int tz_dialog_payment_coupon_invalid = R.layout.tz_dialog_payment_coupon_invalid;
        public static final int tz_onetap_benefits_layout = R.layout.tz_onetap_benefits_layout;
        public static final int tz_payments_confirm_card_layout = R.layout.tz_payments_confirm_card_layout;
    }

    public static final class id {
        public static final int confirm_pay_button = R.id.confirm_pay_button;
        public static final int cvv_img = R.id.cvv_img;
        public static final int cvv_text = R.id.cvv_text;
        public static final int desc = R.id.desc;
        public static final int description = R.id.description;
        public static final int dismiss_button = R.id.dismiss_button;
        public static final int no = R.id.no;
        public static final int one_tap_img = R.id.one_tap_img;
        public static final int one_tap_text = R.id.one_tap_text;
        public static final int onetap_benefits_header = R.id.onetap_benefits_header;
        public static final int secure_img = R.id.secure_img;
        public static final int secure_text = R.id.secure_text;
        public static final int title = R.id.title;
        public static final int yes = R.id.yes;
    }

    public static final class drawable {
        public static final int tz_payments_cvv_icon = R.drawable.tz_payments_cvv_icon;
        public static final int tz_payments_one_tap_icon = R.drawable.tz_payments_one_tap_icon;
        public static final int tz_payments_secured_icon = R.drawable.tz_payments_secured_icon;
    }

    public static final class PaymentStrings {
        public static final int tz_cvv_text = R.string.tz_cvv_text;
        public static final int tz_dismiss = R.string.tz_dismiss;
        public static final int tz_one_tap_benefits_header = R.string.tz_one_tap_benefits_header;
        public static final int tz_one_tap_text = R.string.tz_one_tap_text;
        public static final int tz_pay_with = R.string.tz_pay_with;
        public static final int tz_payment_one_tap_confimed = R.string.tz_payment_one_tap_confimed;
        public static final int tz_secure_text = R.string.tz_secure_text;
    }
}
