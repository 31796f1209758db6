package com.valvaro.payu.browser;

import android.support.annotation.LayoutRes;

import com.valvaro.payu.AppResources;

/**
 * Replaces the library's browser activity so the payment screen always uses the app's own layout.
 */
public class CBActivity extends com.payu.custombrowser.CBActivity {

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // the requested layout is ignored in favour of the app's own browser layout
        super.setContentView(AppResources.layout.tz_payu_customer_browser);
    }

}
