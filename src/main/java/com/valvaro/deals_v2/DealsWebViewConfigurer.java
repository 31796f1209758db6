package com.valvaro.deals_v2;

import android.webkit.WebView;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.deals.js.DealsJsBridge;

/**
 * Sets up the WebView to add support for Deals.
 * Any WebView handed over with status 2 or 3 gets the JS bridge for deals.
 */
public class DealsWebViewConfigurer implements ModuleInitListener {

    @Override
    public void onInit(InitResult result) {
        // Statuses 2 and 3 both register the bridge under the name "Deals"; any other status
        // leaves the WebView untouched, and result.value must then be a WebView or the cast fails.
        switch (result.status) {
            case 2:
                WebView webView = (WebView)result.value;
                webView.addJavascriptInterface(new DealsJsBridge(webView.getContext()), "Deals");
                break;
            case 3:
                webView = (WebView)result.value;
                webView.addJavascriptInterface(new DealsJsBridge(webView.getContext()), "Deals");
                break;
        }
    }
}
