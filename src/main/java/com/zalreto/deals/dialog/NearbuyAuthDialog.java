/*
 * Activity that loads an authorization page in a WebView and checks each finished page URL for a
 * code query parameter. When one appears, the inner JsAuthBridge sends an AccountConnection with
 * that code, status CONNECTED and provider NEARBUY to the accounts API. On success it posts a
 * deal-quantity-requested event for the offer and finishes with RESULT_OK. On error it shows a
 * toast, logs the cause and finishes with RESULT_CANCELED. Cookies are cleared before loading, a
 * missing URL fails at once, and pending calls are held in a CompositeSubscription that onDestroy
 * unsubscribes.
 */
package com.zalreto.deals.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalreto.ZalretoApplication;
import com.zalreto.deals.model.AccountConnection;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;

import rx.Subscription;

public class NearbuyAuthDialog extends Activity {
    public static final String URL_EXTRA = "url";
    @d.a.a_2
    EventBus eventBus;
    private String offerId;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private String TAG = NearbuyAuthDialog.class.getName();
    private ViewGroup loadingProgress;
    private String url;
    /**
     * A single bridge per activity, fed from the WebView client's page-finished callback.
     */
    private final JsAuthBridge authBridge = new JsAuthBridge();
    /**
     * Page start shows the loading view and page finish hides it; only finished pages are passed
     * to the bridge.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadingProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loadingProgress.setVisibility(View.GONE);
            authBridge.onUrlChange(url);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearbuy_auth_dialog);
        eventBus = ZalretoApplication.getInstance().getAppComponent().eventBus();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Touches outside the dialog-styled window do not finish the activity.
        setFinishOnTouchOutside(false);
        setTitle(getString(R.string.nearbuy_auth_webview_title));
        WebView webView = (WebView) findViewById(R.id.webv);
        loadingProgress = (ViewGroup) findViewById(R.id.page_loading_progress);
        // JavaScript is enabled for the page, but no JavaScript interface is added; the bridge
        // learns of URLs only through the client callbacks.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);

        url = getIntent().getStringExtra(URL_EXTRA);
        offerId = getIntent().getStringExtra("offer_id");

        // Existing cookies are removed before any page loads, so the page starts without an
        // earlier session.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // A null or empty URL goes straight to the failure path, which finishes with
            // RESULT_CANCELED.
            onAuthFailure(new Throwable("empty url"));
        }


    }

    private void onAuthSuccess() {
        // The offer id is posted as received and may be null if the extra was absent.
        eventBus.post(EventType.EVENT_DEAL_QUANTITY_REQUESTED, offerId);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    private void onAuthFailure(Throwable throwable) {
        // The cancel result is set before finish so the caller receives it; the cause is logged as
        // well.
        ZalretoApplication.getInstance().showToast(getString(R.string.get_airport_cities_error));
        setResult(RESULT_CANCELED, new Intent());
        Logger.logException(TAG, throwable);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    class JsAuthBridge {
        private AccountsApi authApi;

        private JsAuthBridge() {
        }

        /**
         * Runs for every finished page. Pages without a non-empty code parameter are ignored, and
         * each call that sees a code sends its own connect request.
         */
        public void onUrlChange(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The API is fetched from the application component on every call that passes the
            // empty check.
            authApi = ZalretoApplication.getInstance().getAppComponent().accountsApi();
            Uri parsedURI = Uri.parse(url);
            if (!TextUtils.isEmpty(parsedURI.getQueryParameter("code"))) {
                AccountConnection request = new AccountConnection();
                request.code = parsedURI.getQueryParameter("code");
                request.status = "CONNECTED";
                request.provider = "NEARBUY";
                // The call is subscribed with the io and main-thread schedulers, so onAuthResponse
                // and onAuthError, which finish the activity, run on the main thread.
                Subscription subscription = authApi.connectAccount(request)
                        .d(rx.schedulers.Schedulers.io()).a(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .b(this::onAuthResponse, this::onAuthError);
                // Kept so onDestroy can unsubscribe a request still in flight.
                subscriptions.add(subscription);

            }
        }

        /**
         * The response content is ignored; any successful emission counts as success.
         */
        private void onAuthResponse(AccountConnection response) {
            onAuthSuccess();
        }

        private void onAuthError(Throwable error) {
            onAuthFailure(error);
        }

    }
}
