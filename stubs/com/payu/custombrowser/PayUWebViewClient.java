// Stand-in for the PayU custom browser's web view client (SDK not served): a plain WebViewClient.
package com.payu.custombrowser;

import android.webkit.WebViewClient;

import com.payu.magicretry.MagicRetryFragment;

public class PayUWebViewClient extends WebViewClient {

    private final Bank bank;
    private final String merchantKey;

    public PayUWebViewClient(Bank bank, String merchantKey) {
        this(bank, null, merchantKey);
    }

    public PayUWebViewClient(Bank bank, MagicRetryFragment magicRetryFragment, String merchantKey) {
        this.bank = bank;
        this.merchantKey = merchantKey;
    }
}
