/*
 * Watches navigation inside the payment WebView for a redirect to the owning PaymentWebview's
 * response URL and turns that URL's query parameters into the end of the payment flow.
 * shouldOverrideUrlLoading reads the fragment's responseUrl, tab data and activity and sets its
 * shared loaded flag. onPageFinished and onReceivedError only swap the WebView and progress views,
 * and the latter also hands control to showErrorAndExit.
 */
package com.library.zomato.ordering.payments;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderTabSummary;
import com.library.zomato.ordering.utils.OrderUtils;

/**
 * WebViewClient for the payment WebView. When a URL under the response URL is
 * loaded, its status and message query parameters decide the outcome: on
 * success the order tab is opened (when a tab id is set) or the activity
 * finishes with result 78; on any other status a cancellation dialog is shown
 * and the back stack is popped. Also toggles the WebView and progress
 * visibility around page loads.
 */
public class PaymentWebViewClient extends WebViewClient {

    final PaymentWebview webview;

    public PaymentWebViewClient(PaymentWebview webview) {
        this.webview = webview;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // This is a prefix match, so any path or query appended to responseUrl qualifies. Any
        // other URL returns false and loads normally.
        if (url.startsWith(webview.responseUrl)) {

            Uri uri = Uri.parse(url);
            String status = "";
            String message = "";

            // loaded is set only when a non-blank status arrives. A response URL without one falls
            // through, returns false and is loaded by the WebView.
            if (uri.getQueryParameter("status") != null && uri.getQueryParameter("status").trim().length()>0) {

                status = uri.getQueryParameter("status");
                webview.loaded = true;
            }
            if (uri.getQueryParameter("message") != null) {

                message = uri.getQueryParameter("message");
            }

            OrderUtils.logMessage("AuthWebViewClient"," status "+ status + " message "+ message);

            // status starts as an empty string, so it is never null here. The comparison ignores
            // case, so "SUCCESS" also matches.
            if (status!=null&&status.equalsIgnoreCase("success")) {

                // A tab id that is null, empty or "0" means there is no tab to open; for example,
                // tabId "0" takes the result-78 branch.
                if(webview.tab!=null&&webview.tabId!=null&&webview.tabId.length()>0&&!"0".equals(webview.tabId)) {

                    OrderTabSummary otv = new OrderTabSummary();
                    otv.setTab(webview.tab);
                    otv.setStatus(webview.timeToDismiss);
                    otv.setPaid(webview.appShouldDismiss);
                    OrderUtils.openOrderTab(webview.activity, otv);
                }
                else
                {
                    // No intent is attached, so the caller receives only the result code 78.
                    webview.activity.setResult(78);
                    webview.activity.finish();
                }
            } else if (status != null && status.trim().length()>0&&webview.isAdded()) {

                // Reached for any non-blank status other than success, and only while the fragment
                // is attached. The dialog shows the message parameter, which is empty if absent.
                // The back stack is popped immediately, without waiting for OK.
                try {

                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(webview.activity, R.style.ZomatoActionBarTheme));
                    builder.setMessage(message).setTitle(webview.getResources().getString(R.string.transaction_cancelled)).setCancelable(true).setPositiveButton(R.string.ok, new AuthDialogOkListener(this));
                    builder.show();
                    webview.activity.getFragmentManager().popBackStack();
                }
                catch (Exception e)
                {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
            }
            // Returning true keeps the WebView from loading the response URL. Because loaded is
            // never cleared here, later response-URL loads are consumed as well, even when they
            // carry no status.
            if (webview.loaded)
                return true;
        }

        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webview.rootView.findViewById(R.id.webView).setVisibility(View.VISIBLE);
        webview.rootView.findViewById(R.id.progress).setVisibility(View.GONE);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Both views are hidden before showErrorAndExit runs, so the failed page is never left on
        // screen behind the error.
        webview.rootView.findViewById(R.id.webView).setVisibility(View.GONE);
        webview.rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        webview.showErrorAndExit();
        super.onReceivedError(view, errorCode, description, failingUrl);

    }
}
