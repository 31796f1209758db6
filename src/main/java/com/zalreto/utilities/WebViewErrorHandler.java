/*
 * Lets subclasses react to WebView load failures by error code alone, through handleErrorCode.
 */
package com.zalreto.utilities;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class  WebViewErrorHandler extends WebViewClient {

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        handleErrorCode(errorCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // From API 23 the base WebViewClient already forwards main-frame errors to the older
        // overload. Forwarding only sub-resource errors here therefore sends each error to
        // handleErrorCode once.
        if (!request.isForMainFrame()) {
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                    request.getUrl().toString());
        }
    }

    /**
     * Receives a WebViewClient ERROR_* code for each reported failure, from both main-frame and
     * sub-resource loads.
     */
    public abstract void handleErrorCode(int errorCode);

}
