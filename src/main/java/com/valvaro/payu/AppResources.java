package com.valvaro.payu;

import com.zalreto.directtalk.R;

/**
 * Resource holder of the PayU browser screen.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class layout {
        public static final int tz_payu_customer_browser = R.layout.tz_payu_customer_browser;
    }
}
