package com.library.zomato.ordering.order;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.zomato.ordering.R;

/**
 * Shows the loader of ZWebView while a page loads and the page once it is done; a failed load
 * shows the retry view instead.
 */
class LoadingWebViewClient extends WebViewClient {

    final ZWebView activity;

    LoadingWebViewClient(ZWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.isLoading = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.isLoading = false;
        activity.findViewById(R.id.loader).setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.isLoading = false;
        activity.findViewById(R.id.loader).setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        activity.findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);
        if (activity.isRetryEnabled) {
            activity.findViewById(R.id.retry_container).setOnClickListener(new RetryClickListener5(activity));
        }
    }
}
