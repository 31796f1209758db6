/*
 * Shows the deals landing page in a web view, exposes three JavaScript bridges to it, and sends
 * the HeaderProvider headers with each load of the landing URL. A nested web view client moves the
 * progress and error views as pages start, finish or fail. It keeps same-host links in the view,
 * hands other links to AppUtils.openUrl, and serves .js and .css requests from bundled assets. A
 * PAGE_REFRESH event carrying picker_place only sets a flag, and the reload waits for the next
 * onResume.
 */
package com.zalreto.deals.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.deals.bridge.DealsBridge;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.AndroidJsInterface;
import com.zalreto.newfeed.AnalyticsBridge;
import com.zalreto.newfeed.WebFeedData;
import com.zalreto.newfeed.WebFeedView;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.BaseWebViewClient;
import com.zalreto.utilities.HeaderProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscriber;

import im.delight.android.webview.AdvancedWebView;

public class DealsLandingWebviewFragment extends BaseFragment implements WebFeedView {

    public AdvancedWebView webView;
    private ErrorView errorView;
    private String url;

    public JhampakView progress;

    @d.a.a_2
    EventBus eventBus;

    /**
     * Set by the PAGE_REFRESH subscriber, then read and cleared by onResume, so one event leads to
     * one reload.
     */
    private boolean pickerPlaceSelected;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.deals_webview_fragment, container, false);

        // Both the first load and the reload text use this URL, and shouldOverrideUrlLoading
        // compares link hosts against it.
        url = "https://api.appservice.example/deals/deal_landing_webview/";

        webView = (AdvancedWebView) mRootView.findViewById(R.id.webview);
        // Each object becomes a global of the given name in the page's JavaScript; for example,
        // DealsBridge is reached as Deals.
        webView.addJavascriptInterface(new AndroidJsInterface(getContext(), this), "Android");
        webView.addJavascriptInterface(new DealsBridge(getContext()), "Deals");
        webView.addJavascriptInterface(new AnalyticsBridge(), "Analytics");

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new LandingWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url, HeaderProvider.getInstance().getHeaders());

        progress = (JhampakView) mRootView.findViewById(R.id.progress);
        errorView = (ErrorView) mRootView.findViewById(R.id.error_message);

        TextView reloadText = (TextView) mRootView.findViewById(R.id.on_error_reload_text);

        reloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blanking first drops the failed page. The view is made visible again because
                // onReceivedError hid it, and onPageStarted hides the error view once the new load
                // begins.
                webView.loadUrl("about:blank");
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url, HeaderProvider.getInstance().getHeaders());
            }
        });

        pickerPlaceSelected = false;

        // The field is filled from the application component here, so the subscription below has
        // an event bus whether or not injection set one.
        eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        eventBus.subscribe(EventType.PAGE_REFRESH, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a(String s) {

                // Only the exact payload picker_place counts; any other PAGE_REFRESH string is
                // ignored.
                if ("picker_place".equals(s)) {
                    pickerPlaceSelected = true;
                }
            }
        });


        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before reloading keeps a later resume without a new event from
        // reloading again. The progress view is shown at once rather than waiting for
        // onPageStarted.
        if (pickerPlaceSelected) {
            pickerPlaceSelected = false;
            progress.setVisibility(View.VISIBLE);
            progress.startAnimating();
            webView.reload();

        }
    }

    @Override
    public void setMenuConfig(WebFeedData menuConfig) {

    }

    @Override
    public void onStringEvent(String url) {
        // progress is null until onCreateView assigns it, so a call before then does nothing.
        if (progress != null) {
           progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void reloadPage() {
        webView.reload();
    }

    private class LandingWebViewClient extends BaseWebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            progress.setVisibility(View.VISIBLE);
            progress.startAnimating();
            errorView.setVisibility(View.GONE);

            super.onPageStarted(view, url, favicon);
        }

        /**
         * Here url is the fragment's landing URL, because the parameter is named strUrl. A link
         * with no host, such as tel:123, parses to a null host, so equalsIgnoreCase(null) is false
         * and the link goes to AppUtils.openUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String strUrl) {
            // Links to other hosts than the landing page's open outside, away from the bridges
            if (!Uri.parse(url).getHost().equalsIgnoreCase(Uri.parse(strUrl).getHost())) {
                AppUtils.openUrl(getContext(), strUrl);
                return true;
            }
            view.loadUrl(strUrl);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Stops the animation started in onPageStarted before hiding the view.
            progress.clearAnimation();
            progress.setVisibility(View.GONE);

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(int errorCode) {
            try {
                // Code -2 gets the no-internet message and error type 1, and any other code gets
                // the generic message. Both branches hide the web view and progress so that only
                // the error view shows. The try logs failures such as getString on a detached
                // fragment instead of crashing.
                if (errorCode == -2) {
                    errorView.setErrorType(1);
                    errorView.setErrorMessage(getString(R.string.mvp_internet_not_connected));
                    errorView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                } else {
                    errorView.setErrorMessage(getString(R.string.sam_error_msg));
                    errorView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            WebResourceResponse response = null;
            if(url != null && url.endsWith(".js")){
                //JAVASCRIPT
                String js_resource_name = url.substring(url.lastIndexOf("/")+1,url.length());
                try{
                    response = new WebResourceResponse("application/javascript","UTF8",getContext().getAssets().open(js_resource_name));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(url != null && url.endsWith(".css")){
                //CSS
                String css_resource_name = url.substring(url.lastIndexOf("/")+1,url.length());
                try{
                    response = new WebResourceResponse("text/css","UTF8",getContext().getAssets().open(css_resource_name));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            return (response==null)?super.shouldInterceptRequest(view, url):response;
        }
    }
}
