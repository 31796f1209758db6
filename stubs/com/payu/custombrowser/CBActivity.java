// Stand-in for the PayU custom browser activity (payment gateway, not rebuilt): reports the payment as not completed and closes.
package com.payu.custombrowser;

import android.app.Activity;
import android.os.Bundle;

import com.payu.custombrowser.bean.CustomBrowserData;

public class CBActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayUCustomBrowserCallback callback = CustomBrowserData.SINGLETON.getPayuCustomBrowserCallback();
        if (callback != null) {
            callback.onPaymentFailure(null, null);
        }
        finish();
    }
}
