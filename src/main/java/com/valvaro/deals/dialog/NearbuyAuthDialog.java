/*
 * Signs the user in to a partner account inside a WebView and reports the result to the caller.
 * The activity clears cookies and loads the URL from its intent. After each finished page it
 * checks the address for a code query parameter. A code is sent to the deal repository as a
 * connected AuthState. On success the activity posts a connected event with the offer id and
 * returns RESULT_OK. Any failure shows a toast and returns RESULT_CANCELED.
 */
package com.valvaro.deals.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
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
import com.zalreto.AppResources;
import com.zalreto.ThemeUtils;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.deals.model.AuthState;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;

import deals.config.res.R;

import rx.Subscription;

import modularity.subscription.SubscriptionPrefs;

public class NearbuyAuthDialog extends Activity {

    private String url;

    private String TAG = NearbuyAuthDialog.class.getName();

    @javax.inject.Inject
    EventBus eventBus;

    private rx.subscriptions.CompositeSubscription subscriptions;

    private String offerId;

    private ViewGroup loadingView;

    /**
     * Shows the loader while a page loads, and passes each finished URL to the bridge.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loadingView.setVisibility(View.GONE);
            new UrlChangeBridge().onUrlChange(url);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_nearbuy_auth_dialog);
        if (!SubscriptionPrefs.isSubscribed()) {
            // Subscribed users get a drawable window background; others get the theme's primary
            // colour.
            getWindow().setBackgroundDrawable(new ColorDrawable(ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, ZalretoApplication.getInstance().getThemeContext())));
        } else {
            getWindow().setBackgroundDrawableResource(AppResources.DrawableRes.tz_subscribed_user_toolbar);
        }
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Taps outside the window do not close it, so the flow ends only through a result.
        setFinishOnTouchOutside(false);
        setTitle(getString(R.string.tz_nearbuy_auth_webview_title));
        WebView webView = (WebView) findViewById(R.id.webv);
        loadingView = (ViewGroup) findViewById(R.id.page_loading_progress);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);


        url = getIntent().getStringExtra("url");
        offerId = getIntent().getStringExtra("offer_id");

        CookieSyncManager.createInstance(this);
        // Stored cookies are cleared so that each sign-in starts without an earlier session.
        CookieManager.getInstance().removeAllCookie();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // With no URL there is nothing to load, so the activity ends at once with
            // RESULT_CANCELED.
            showAuthError(new Throwable("empty url"));
        }
    }

    private void notifyConnectedAndFinish() {
        // Posts the offer id with the connected event so that listeners can tie the connection to
        // an offer.
        eventBus.post(EventKeys.nearbuyConnected, offerId);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void showAuthError(Throwable err) {
        // Shows an error toast, sets the cancelled result, logs the cause and closes.
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_get_airport_cities_error));
        setResult(RESULT_CANCELED, new Intent());
        Logger.logException(TAG, err);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the connect request if the activity closes before it completes.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Only the outer class can create the bridge, and it does so for each finished page.
     */
    class UrlChangeBridge {

        private DealRepository dealsService;

        private UrlChangeBridge() {
        }

        public void onUrlChange(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            dealsService = DealsApplication.getInstance().component().dealRepository();
            Uri uri = Uri.parse(url);
            // Only a URL carrying a non-empty code parameter starts the connect request; any other
            // page is ignored.
            if (!TextUtils.isEmpty(uri.getQueryParameter("code"))) {
                AuthState authState = new AuthState();
                authState.authToken = uri.getQueryParameter("code");
                authState.state = "CONNECTED";
                authState.type = "NEARBUY";
                // The request runs on the io scheduler through the network error transformer, and
                // its result comes back on the main thread to finish the activity.
                Subscription subscription = dealsService.connectAccount(authState)
                        .compose(NetworkModule.errorTransformer())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> notifyConnectedAndFinish(), error -> showAuthError(error));
                // Added to the composite so that onDestroy can dispose it.
                subscriptions.add(subscription);
            }
        }
    }
}
