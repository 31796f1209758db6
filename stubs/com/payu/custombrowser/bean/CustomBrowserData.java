// Stand-in for the PayU custom browser's shared data (SDK not served): holds the callback of the latest launch.
package com.payu.custombrowser.bean;

import com.payu.custombrowser.PayUCustomBrowserCallback;

public enum CustomBrowserData {
    SINGLETON;

    private PayUCustomBrowserCallback callback;

    public void setPayuCustomBrowserCallback(PayUCustomBrowserCallback callback) {
        this.callback = callback;
    }

    public PayUCustomBrowserCallback getPayuCustomBrowserCallback() {
        return callback;
    }
}
