/*
 * Shows a web deals landing page inside an AdvancedWebView. The page loads from the configured web
 * base URL with the shared request headers and gets three JavaScript bridges named Android, Deals
 * and Analytics. The inner client runs a progress view and an error view around each load, hands
 * links to other hosts to AppUtils.openUrl, and serves .js and .css requests from bundled assets
 * when a file of that name exists. A "picker_place" string event on the bus marks the page for one
 * reload at the next onResume. The bus subscription lives from onCreateView to onDestroyView.
 */
package com.valvaro.deals.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.HeaderManager;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.WebViewErrorHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;

import com.valvaro.deals.R;
import com.valvaro.deals.js.DealsJsBridge;

import im.delight.android.webview.AdvancedWebView;

import javax.inject.Inject;

import modularity.web.AnalyticsBridge;
import modularity.web.WebFeedConfig;
import modularity.web.WebJsBridge;
import modularity.web.WebViewListener;

public class DealsLandingWebviewFragment extends BaseFragment implements WebViewListener {

    @Inject
    EventBus eventBus;

    public AdvancedWebView webView;
    public JhampakView progressView;
    private ErrorView errorView;
    private String url;
    /**
     * Set by the "picker_place" event and cleared by onResume once it has reloaded, so each event
     * causes at most one reload.
     */
    private boolean reloadOnResume;
    /**
     * Kept so onDestroyView can unsubscribe; a new subscription is made on each onCreateView.
     */
    private rx.Subscription eventSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_deals_webview_fragment, container, false);
        // Besides being the page loaded, this URL's host is what shouldOverrideUrlLoading treats
        // as internal.
        url = AppConfig2.WEB_BASE_URL + "/deals/deal_landing_webview/";
        webView = (AdvancedWebView) view.findViewById(R.id.webview);
        // WebJsBridge receives this fragment, which implements WebViewListener through setMenus,
        // setTitle and reloadPage below.
        webView.addJavascriptInterface(new WebJsBridge(getContext(), this), "Android");
        webView.addJavascriptInterface(new DealsJsBridge(getContext()), "Deals");
        webView.addJavascriptInterface(new AnalyticsBridge(), "Analytics");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new DealsLandingWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(0);
        webView.loadUrl(url, HeaderManager.getInstance().getHeaders());
        progressView = (JhampakView) view.findViewById(R.id.progress);
        errorView = (ErrorView) view.findViewById(R.id.error_message);
        ((TextView) view.findViewById(R.id.on_error_reload_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blanking the view first means the old failed page is not what appears when the
                // WebView is made visible again; the real page then loads with the same headers as
                // the first load.
                webView.loadUrl("about:blank");
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url, HeaderManager.getInstance().getHeaders());
            }
        });
        reloadOnResume = false;
        // Overwrites any injected value with the application component's bus, so the subscription
        // below works whether or not the members injector ran.
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        eventSubscription = eventBus.subscribe(EventKeys.stringEventV, new rx.Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                // Only this exact string matters; other strings on the same key are ignored, and
                // onCompleted and onError do nothing.
                if ("picker_place".equals(s)) {
                    reloadOnResume = true;
                }
            }
        });
        return view;
    }

    /**
     * Shows the spinner and hides the error view on each page start, hides the spinner on finish,
     * maps load errors to the error view, and answers script and stylesheet requests from app
     * assets.
     */
    private class DealsLandingWebViewClient extends WebViewErrorHandler {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimating();
            errorView.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links to other hosts than the landing page's open outside, away from the bridges
            if (!Uri.parse(DealsLandingWebviewFragment.this.url).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                // Returning true stops the WebView from loading the foreign URL itself.
                AppUtils.openUrl(getContext(), url);
                return true;
            }
            // Same host, compared case-insensitively: the URL loads in this WebView.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressView.clearAnimation();
            progressView.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void handleErrorCode(int errorCode) {
            try {
                // A failed DNS lookup is treated as no connection, giving error type 1 and the
                // no-internet message; every other code gets the generic error message. Both
                // branches hide the WebView and the spinner so only the error view shows.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    errorView.setErrorType(1);
                    errorView.setErrorMessage(getString(R.string.tz_mvp_internet_not_connected));
                    errorView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                } else {
                    errorView.setErrorMessage(getString(R.string.tz_sam_error_msg));
                    errorView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Fragment.getString throws if the fragment is no longer attached; that and any
                // view failure are logged instead of escaping the callback.
                Logger.logException(e);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;
            if (url != null && url.endsWith(".js")) {
                String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
                try {
                    // If no asset has that name, open throws, the trace is printed and response
                    // stays null, so the request falls back to super below.
                    response = new WebResourceResponse("application/javascript", "UTF8", getContext().getAssets().open(filename));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url != null && url.endsWith(".css")) {
                String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
                try {
                    response = new WebResourceResponse("text/css", "UTF8", getContext().getAssets().open(filename));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A null response from super lets the WebView fetch the resource normally.
            return (response != null ? response : super.shouldInterceptRequest(view, url));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in onCreateView so the bus stops calling into a fragment whose
        // view is gone.
        eventSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) {
            // Cleared before reloading so a later resume does not reload again without a new
            // event.
            reloadOnResume = false;
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimating();
            webView.reload();
        }
    }

    @Override
    public void setMenus(WebFeedConfig menus) {

    }

    @Override
    public void setTitle(String title) {
        // Only hides the spinner; the title itself is not shown. progressView is null until
        // onCreateView has run, hence the check.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void reloadPage() {
        webView.reload();
    }
}
