/*
 * Reacts to module init results. For status 2 or 3 it casts the result value to a WebView and
 * exposes a new WalletJsBridge to that page's JavaScript under the name wallet. Any other status
 * is ignored.
 */
package com.valvaro.core;

import android.webkit.WebView;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.core_payments.WalletJsBridge;

public class WalletWebViewInitializer implements ModuleInitListener {
    @Override
    public void onInit(InitResult initResult) {
        switch (initResult.status) {
            case 2:
                WebView webView = (WebView) initResult.value;
                webView.addJavascriptInterface(new WalletJsBridge(webView.getContext()), "wallet");
                break;
            case 3:
                WebView webView1 = (WebView) initResult.value;
                webView1.addJavascriptInterface(new WalletJsBridge(webView1.getContext()), "wallet");
                break;
        }
    }

}
