/*
 * Init hook that reacts to InitResult by its status. Status 1 supplies a GsonBuilder, which gets
 * the cab type adapter factory. Statuses 2 and 3 supply a WebView, which gets a RecentDataBridge
 * under the JavaScript name Cabs.
 */
package com.valvaro.cabs;

import android.webkit.WebView;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;
import com.valvaro.cabs.recent.RecentDataBridge;
import com.valvaro.cabs.service.CabTypeRegistry;

public class CabsModuleInitializer implements ModuleInitListener {

    @Override
    public void onInit(final InitResult result) {
        // Any other status matches no case and does nothing.
        switch (result.status) {
            case 1:
                // If result.value is not the type the status implies, the cast throws
                // ClassCastException.
                final GsonBuilder gson = (GsonBuilder) result.value;
                gson.registerTypeAdapterFactory(new CabTypeRegistry().createTypeAdapterFactory());
                break;
            case 2:
                final WebView webView = (WebView) result.value;
                webView.addJavascriptInterface(new RecentDataBridge(), "Cabs");
                break;
            case 3:
                final WebView web = (WebView) result.value;
                web.addJavascriptInterface(new RecentDataBridge(), "Cabs");
                break;
        }
    }
}
