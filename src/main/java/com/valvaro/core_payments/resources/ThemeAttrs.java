package com.valvaro.core_payments.resources;

import com.zalreto.directtalk.R;

/**
 * Theme attribute holder of the wallet OTP dialogs.
 */
public final class ThemeAttrs {

    private ThemeAttrs() {
    }

    public static final int colorPrimary = R.attr.colorPrimary;
}
