/*
 * Keeps the news fragment's views in step with web view events. While a page loads it shows the
 * progress bar, and when the page finishes it sets the bar to 100 and hides it 500 ms later
 * through an Rx timer. On an error code it replaces the web view with the error view. It reads and
 * writes the fragment's package-private views and flags directly, so the fragment must create them
 * in onCreateView before any callback fires. Requests for .js and .css files are answered from the
 * app's assets, matched by the last path segment of the URL, and other requests get the default
 * handling.
 */
package com.valvaro.news.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.zalreto.utilities.WebViewErrorHandler;
import com.valvaro.news.R;

import rx.Subscription;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

class NewsWebViewClient extends WebViewErrorHandler {

    /**
     * Fragment whose views and flags every callback updates.
     */
    final NewsWebviewFragment fragment;

    NewsWebViewClient(NewsWebviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the main thread when the delayed timer from onPageFinished fires; the Boolean the
     * timer carries is not read. The web view and loader are switched back only after a retry,
     * because handleErrorCode hid the web view before the user pressed retry.
     */
    static void hideLoaderAfterDelay(NewsWebViewClient newsWebViewClient, Boolean aBoolean) {
        newsWebViewClient.fragment.progressBar.setVisibility(View.GONE);
        if (newsWebViewClient.fragment.retryRequested) {
            newsWebViewClient.fragment.webView.setVisibility(View.VISIBLE);
            newsWebViewClient.fragment.progressView4.setVisibility(View.GONE);
        }

    }

    @Override
    public void handleErrorCode(int errorCode) {
        try {
            // With the flag cleared, the delayed hide that follows this failed load leaves the web
            // view hidden behind the error view.
            fragment.retryRequested = false;
            // Code -2 gets the not-connected message and error type 1; every other code gets the
            // generic message and leaves the error view's type as it was.
            if (errorCode == -2) {
                fragment.errorView.setErrorType(1);
                fragment.errorView.setErrorMessage(fragment.getString(R.string.tz_mvp_internet_not_connected));
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.webView.setVisibility(View.GONE);
                fragment.progressView4.setVisibility(View.GONE);
            } else {
                fragment.errorView.setErrorMessage(fragment.getString(R.string.tz_sam_error_msg));
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.webView.setVisibility(View.GONE);
                fragment.progressView4.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            // Errors while updating the views are ignored
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // r stays null unless an asset was opened, and a null r sends the request to the default
        // handling at the end.
        WebResourceResponse r = null;
        // Without a context the assets cannot be reached, so nothing is intercepted.
        if (fragment.getContext() == null)
            return super.shouldInterceptRequest(view, url);
        // Scripts and stylesheets are served from the app's assets by file name
        if (url != null && url.endsWith(".js")) {
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            InputStream buff = null;
            try {
                buff = fragment.getContext().getAssets().open(fileName);
                r = new WebResourceResponse("application/javascript",
                        "UTF8", buff);
            } catch (IOException e) {
                // A missing asset leaves r null, so the page's own copy is fetched from the
                // network instead.
                e.printStackTrace();
            }
        } else if (url != null && url.endsWith(".css")) {
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            InputStream buff = null;
            try {
                buff = fragment.getContext().getAssets().open(fileName);
                r = new WebResourceResponse("text/css", "UTF8", buff);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (r == null)
            return super.shouldInterceptRequest(view, url);

        return r;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!fragment.showProgress)
            fragment.progressBar.setVisibility(View.VISIBLE);
    }

    public void onPageFinished(WebView view, final String url) {
        super.onPageFinished(view, url);
        fragment.progressBar.setProgress(100);
        // Hides the progress bar half a second after the page has finished
        Subscription subscribe = Observable
                .just(Boolean.valueOf(true))
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> hideLoaderAfterDelay(this, aBoolean));

        // Holding the timer in the fragment's disposables lets onDestroyView cancel a pending hide
        // before it touches views of a layout that is gone.
        fragment.disposables.add(subscribe);
    }

}
