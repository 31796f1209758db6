package com.valvaro.core_payments;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.WalletPaymentMethodBase;

/**
 * Shows a wallet's payment page (extra "url") and hands the outcome to the dispatcher that the
 * launcher set: 0 success and 1 failure as the page reports them through the "wallet" bridge, 2
 * when the user leaves with back.
 */
public class WalletWebViewActivity extends AppBaseActivity {

    /**
     * Set by WalletWebViewLauncher before the screen starts; each result is delivered once.
     */
    public static WalletPaymentMethodBase.ResultDispatcher paymentCallback;

    private boolean resultSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new WalletJsBridge(this), "wallet");
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult(2);
    }

    /**
     * May be called from the bridge's thread; the result is dispatched and the screen closed on the
     * main thread.
     */
    void finishWithResult(final int resultCode) {
        runOnUiThread(() -> {
            if (resultSent) {
                return;
            }
            resultSent = true;
            WalletPaymentMethodBase.ResultDispatcher callback = paymentCallback;
            paymentCallback = null;
            if (callback != null) {
                callback.dispatch(resultCode);
            }
            finish();
        });
    }
}
