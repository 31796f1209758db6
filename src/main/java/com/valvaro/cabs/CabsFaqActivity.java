/*
 * Opens a screen with a toolbar titled from a string resource and a WebView that loads the cabs
 * FAQ page from the URL resource, with JavaScript and automatic image loading turned on.
 */
package com.valvaro.cabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalreto.activity.base.AppBaseActivity;

/**
 * An activity which hosts the cabs FAQ page loaded inside the {@link android.webkit.WebView}
 * @see AppBaseActivity
 */
public class CabsFaqActivity extends AppBaseActivity {

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tz_cabs_faq_webview);

        showToolbar(true, getString(R.string.tz_cabs_faq));

        WebView webView = (WebView) findViewById(R.id.webv);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            // Every navigated URL is loaded in this same WebView, and returning true marks the
            // navigation as handled, so link taps stay inside the FAQ screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getResources().getString(R.string.tz_cabs_faq_url));
    }
}
