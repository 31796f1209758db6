package com.valvaro.core_payments;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * JavaScript interface exposed as "wallet" to a wallet's payment page: the page reports success or
 * failure, and the wallet screen that shows the page finishes with that result.
 */
public class WalletJsBridge {
    private final Context context;

    public WalletJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void onSuccess() {
        deliver(0);
    }

    @JavascriptInterface
    public void onSuccess(String status) {
        deliver(0);
    }

    @JavascriptInterface
    public void onFailure() {
        deliver(1);
    }

    @JavascriptInterface
    public void onFailure(String status) {
        deliver(1);
    }

    /**
     * Pages shown outside the wallet screen have no result receiver, so their reports are ignored.
     */
    private void deliver(int resultCode) {
        if (context instanceof WalletWebViewActivity) {
            ((WalletWebViewActivity) context).finishWithResult(resultCode);
        }
    }
}
