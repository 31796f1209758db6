/*
 * Hosts a web feed page in a web view, using the news explore URL when no URL is given, and
 * exposes eight JavaScript bridges plus a page-defined toolbar menu. onCreateView picks the URL
 * and sends HeaderProvider headers depending on ApiEndpoints.ALLOW_ANY_HOST and isApiHostUrl. It
 * also wires a retry that repeats the same kind of load. The web view client moves a thin bar, the
 * full progress view and the error view through start, finish and failure, and retryRequested
 * links a retry to the delayed finish step. Menu items from setMenuConfig are dispatched by action
 * prefix, and Rx subscriptions end in onDestroyView and onDestroy.
 */
package com.zalreto.deals.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.ApiEndpoints;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.orders.food.PhoneNumberPickerDialog;
import com.zalreto.activity.transactions.recharge.RaiseRechargeIssueActivity;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.deals.bridge.DealsBridge;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.AndroidJsInterface;
import com.zalreto.newfeed.AnalyticsBridge;
import com.zalreto.newfeed.DataCardJsInterface;
import com.zalreto.newfeed.VservWalletJsInterface;
import com.zalreto.newfeed.WalletJsInterface;
import com.zalreto.newfeed.WebFeedActivity;
import com.zalreto.newfeed.WebFeedData;
import com.zalreto.newfeed.WebFeedData.AnalyticsEvent;
import com.zalreto.newfeed.WebFeedData.WebFeedMenuItem;
import com.zalreto.newfeed.WebFeedView;
import com.zalreto.ui.cabs.bridge.CabsBridge;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.utilities.BaseWebViewClient;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.HeaderProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import im.delight.android.webview.AdvancedWebView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NewsWebviewFragment extends BaseFragment implements WebFeedView {

    /**
     * Argument keys; newInstance writes the first two, and onCreateView and getUrlFromBundle read
     * ARG_URL.
     */
    public static final String ARG_URL = "url";
    public static final String ARG_IS_PROGRESS = "is_progress";
    public static final String ARG_TITLE = "title";
    /**
     * Actions with this prefix get the coupon action view and icon in onCreateOptionsMenu and do
     * nothing when selected.
     */
    private static final String SHOW_COUPON_PREFIX = "show_coupon:";
    private static final int REQUEST_RAISE_ISSUE = 1001;
    private static final String TAG = WebFeedActivity.class.getName();

    public AdvancedWebView webView;
    public JhampakView progress;

    @d.a.a_2
    EventBus eventBus;

    View rootView;
    ErrorView errorView;
    /**
     * True uses the full progress view; false lets onPageStarted show the thin progressBar
     * instead.
     */
    boolean showProgress;
    ProgressBar progressBar;

    private String currentUrl;
    private WebFeedData menuData;
    private MenuItem menuItem;
    private List<CouponListData> items;
    private String lastTitle;
    private boolean hasLoaded;
    private boolean urlLoaded;
    /**
     * Holds the delayed page-finished subscriptions so that onDestroy can cancel any still
     * pending.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set by the retry button and cleared by onReceivedError; onDelayedComplete re-shows the web
     * view only while it is true.
     */
    boolean retryRequested = false;
    /**
     * Kept so that onDestroyView can end the PAGE_REFRESH subscription made in each onCreateView.
     */
    private Subscription pageRefreshSubscription;


    /**
     * Packs the URL and progress flag into the arguments bundle, which the framework keeps when it
     * re-creates the fragment.
     */
    public static NewsWebviewFragment newInstance(final String url,final boolean isProgress) {
        NewsWebviewFragment fragment = new NewsWebviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_IS_PROGRESS,isProgress);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework does not call the options menu callbacks below, so the page's
        // menu would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.news_webview_fragment, container, false);

        Bundle args = getArguments();
        showProgress = true;
        if (args != null) {
            // A missing key gives an empty string, and no arguments leaves currentUrl null.
            // isEmpty below treats both as absent and falls back to the news explore URL.
            currentUrl = args.getString(ARG_URL, "");
            showProgress = true;
        }

        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = "https://api.appservice.example/feed/news/explore";
        }

        progress = (JhampakView) rootView.findViewById(R.id.progress);
        errorView = (ErrorView) rootView.findViewById(R.id.error_message);

        webView = (AdvancedWebView) rootView.findViewById(R.id.web_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        progressBar.setIndeterminate(false);

        // API 19 and above draw the web view on a hardware layer; older versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }

        // WebView reports load progress from 0 to 100, which maps directly onto the bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
               progressBar.setProgress(newProgress);
            }
        });

        Logger.log(TAG, "Navigating to: " + currentUrl);

        // With ALLOW_ANY_HOST set, every load carries the headers. Otherwise only a URL passing
        // isApiHostUrl gets them. Each branch's retry listener repeats the same kind of load, so a
        // retry sends headers exactly when the first load did.
        if (!ApiEndpoints.ALLOW_ANY_HOST) {
            boolean isApiHostUrl = isApiHostUrl(currentUrl);

            if (isApiHostUrl) {
                webView.loadUrl(currentUrl, HeaderProvider.getInstance().getHeaders());
                errorView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // retryRequested lets onDelayedComplete show the web view again after
                        // onReceivedError hid it.
                        retryRequested = true;
                        showProgress = true;
                        webView.loadUrl(currentUrl, HeaderProvider.getInstance().getHeaders());
                        errorView.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                webView.loadUrl(currentUrl);
                errorView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryRequested = true;
                        showProgress = true;
                        webView.loadUrl(currentUrl);
                        errorView.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            webView.loadUrl(currentUrl, HeaderProvider.getInstance().getHeaders());
            errorView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retryRequested = true;
                    showProgress = true;
                    webView.loadUrl(currentUrl, HeaderProvider.getInstance().getHeaders());
                    errorView.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                }
            });
        }


        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setProgress(100);
                // The bar stays full for 500 ms before onDelayedComplete hides it. observeOn runs
                // that callback on the main thread, where views may be touched.
                Subscription subscription = Observable.just(Boolean.valueOf(true))
                        .delay(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> onDelayedComplete(aBoolean));
                subscriptions.add(subscription);

            }

            // On a first load the full progress view is not hidden here; onStringEvent or
            // onReceivedError hides it. This step hides it and reveals the web view only after a
            // retry.
            private void onDelayedComplete(Boolean aBoolean) {
                progressBar.setVisibility(View.GONE);

                if (retryRequested) {
                    webView.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The thin bar appears only when the full progress view is not in use.
                if (!showProgress) {
                    progressBar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onReceivedError(int errorCode) {

                try {
                    // Clearing the flag first keeps a pending delayed completion from showing the
                    // failed page over the error view.
                    retryRequested = false;
                    // Code -2 shows the no-internet message with error type 1, and any other code
                    // shows the generic message. Exceptions, such as getString on a detached
                    // fragment, are dropped.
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
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Without a context the assets cannot be opened, so the request goes straight to
                // the base client.
                if (getContext() == null){
                    return super.shouldInterceptRequest(view, url);
                }
                WebResourceResponse response = null;
                if (url != null && url.endsWith(".js")) {
                    //JAVASCRIPT
                    String js_resource_name = url.substring(url.lastIndexOf("/") + 1, url.length());
                    try {
                        response = new WebResourceResponse("application/javascript", "UTF8", getContext().getAssets().open(js_resource_name));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (url != null && url.endsWith(".css")) {
                    //CSS
                    String css_resource_name = url.substring(url.lastIndexOf("/") + 1, url.length());
                    try {
                        response = new WebResourceResponse("text/css", "UTF8", getContext().getAssets().open(css_resource_name));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return (response == null) ? super.shouldInterceptRequest(view, url) : response;
            }
        });

        // setMediaPlaybackRequiresUserGesture exists from API 17; false lets the page start media
        // without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Each object becomes a global of that name in the page's JavaScript; for example,
        // FaqJsInterface below is reached as faq.
        webView.addJavascriptInterface(new AndroidJsInterface(getActivity(), this), "Android");
        webView.addJavascriptInterface(new DataCardJsInterface(getContext(), webView), "datacard");
        webView.addJavascriptInterface( new FaqJsInterface(), "faq");
        webView.addJavascriptInterface(new DealsBridge(getContext()), "Deals");
        webView.addJavascriptInterface(new VservWalletJsInterface(getContext()), "vservwallet");
        webView.addJavascriptInterface(new AnalyticsBridge(), "Analytics");
        webView.addJavascriptInterface(new WalletJsInterface(getContext()), "wallet");
        webView.addJavascriptInterface(new CabsBridge(), "Cabs");

        if (showProgress) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }

        urlLoaded = false;
        eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        // urlLoaded is set only when an event's payload equals currentUrl exactly; other refresh
        // payloads are ignored.
        pageRefreshSubscription = eventBus.subscribe(EventType.PAGE_REFRESH, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a(String s) {

                if (currentUrl.equals(s)) {
                    urlLoaded = true;
                }
            }
        });

        return rootView;
    }

    private static boolean isApiHostUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.US);
        if (!"https".equals(scheme) && !"http".equals(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.matches("[a-z0-9.-]+") && host.endsWith(".appservice.example");
    }

    /**
     * Same fallback as onCreateView, but it needs a non-null bundle: a null or empty ARG_URL gives
     * the news explore URL.
     */
    public String getUrlFromBundle(@android.support.annotation.NonNull final Bundle arguments) {
        String strUrl = arguments.getString(ARG_URL);

        if(TextUtils.isEmpty(strUrl)){
            strUrl = "https://api.appservice.example/feed/news/explore";
        }

        return strUrl;
    }

    @Override
    public void setMenuConfig(WebFeedData menuConfig) {
        // Only stores the data; the menu reads it the next time the framework calls
        // onCreateOptionsMenu.
        menuData = menuConfig;
    }

    @Override
    public void onStringEvent(String url) {
        // progress is null before onCreateView, so an early call does nothing.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    private void removeAllMenuItems(Menu menu) {
        // Returns at once on an empty menu; otherwise it counts down from size - 1 to 0, passing
        // each value to removeItem.
        int size = menu.size();
        if (size == 0)
            return;

        for (int i = size - 1; i >= 0; i--) {
            menu.removeItem(i);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items from an earlier call from piling up alongside the new ones.
        removeAllMenuItems(menu);

        System.out.println("======= Create option menu called =====");

        if (menuData != null) {

            List<WebFeedMenuItem> menuItems = menuData.menuItems;


            // Each page item becomes a menu item with the page's id and title. showType 1
            // collapses it, and any other value shows it always. A show_coupon: action gets the
            // coupon layout, and its coupon icon replaces any icon from the data.
            for (int i = 0; i < menuItems.size(); i++) {
                MenuItem item = menu.add(0, menuItems.get(i).id, 0, menuItems.get(i).title);

                if (menuItems.get(i).icon != null) {
                    item.setIcon(menuItems.get(i).icon);
                }
                item.setShowAsAction(menuItems.get(i).showType == 1 ? MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW : MenuItem.SHOW_AS_ACTION_ALWAYS);

                if (menuItems.get(i).action.startsWith(SHOW_COUPON_PREFIX)) {
                    item.setActionView(R.layout.coupon_layout_webview);
                    item.setIcon(R.drawable.coupon_bg);
                }
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        System.out.println("======= Prepare option menu called =====");

        if (menuData != null) {

            List<WebFeedMenuItem> menuItems = menuData.menuItems;

            for (WebFeedMenuItem menuItem : menuItems) {
                String action = menuItem.action;
            }

        }

        super.onPrepareOptionsMenu(menu);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (menuData != null) {

            List<WebFeedMenuItem> menuItems = menuData.menuItems;

            for (int i = 0; i < menuItems.size(); i++) {

                WebFeedMenuItem menuItem = menuItems.get(i);

                if (item.getItemId() == menuItem.id) {
                    if (menuItem.action.startsWith("javascript:")) {
                        webView.loadUrl(menuItem.action);
                    } else if (menuItem.action.startsWith("deeplink:")) {
                        String deeplink = menuItem.action.replace("deeplink:", "");
                        DeepLinkRouter.parse(deeplink).open(getActivity());
                    } else if (menuItem.action.startsWith("redirect:")) {
                        String url = menuItem.action.replace("redirect:", "");
                        webView.loadUrl(url);

                    } else if (menuItem.action.startsWith(SHOW_COUPON_PREFIX)) {

                    }
                    sendAnalyticsEvent(menuItem.analyticsEvent);
                }
            }
        }
        // The superclass's result is returned even when an item was handled above.
        return super.onOptionsItemSelected(item);
    }

    private void sendAnalyticsEvent(AnalyticsEvent analyticsEvent) {
        // A null event is skipped; otherwise each field is copied onto the builder before
        // tracking.
        if (analyticsEvent != null) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory(analyticsEvent.category)
                    .setLabel(analyticsEvent.label)
                    .setValue(analyticsEvent.value)
                    .setAction(analyticsEvent.action)
                    .setScreenName(analyticsEvent.screenName)
                    .setSource(analyticsEvent.source)
                    .setExtra(analyticsEvent.extra);

            Analytics.track(builder);
        }
    }

    public boolean handleBackPressed() {

        boolean isBackpressHandled = false;
        // Back is handed to the page's jsBack function rather than to WebView history, so the page
        // decides what back means. Returning true tells the caller not to handle the press itself.
        if (webView.canGoBack()) {
            webView.loadUrl("javascript:jsBack()");
            isBackpressHandled = true;
        }
        return isBackpressHandled;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView makes a new subscription, so ending it with the view keeps
        // subscriptions from piling up when the view is re-created.
        if (pageRefreshSubscription != null) {
            pageRefreshSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any delayed page-finished callbacks still waiting to run.
        subscriptions.unsubscribe();
    }

    /**
     * Exposed to the page as faq; WebView calls these methods from JavaScript on its own bridge
     * thread rather than the main thread.
     */
    public class FaqJsInterface {

        @JavascriptInterface
        public void writeFeedback(String faq, String requestParam) {
            // Passes faq and requestParam through unchanged as extras, with the result expected
            // under REQUEST_RAISE_ISSUE.
            Intent raiseRechargeIssue = new Intent(getActivity(), RaiseRechargeIssueActivity.class);
            raiseRechargeIssue.putExtra("faq", faq);
            raiseRechargeIssue.putExtra("requestParam", requestParam);
            startActivityForResult(raiseRechargeIssue, REQUEST_RAISE_ISSUE);
        }

        @JavascriptInterface
        public void callPhone(String mobileNumber) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobileNumber));
            startActivity(intent);
        }

        @JavascriptInterface
        public void callPhoneNumbers(String phoneNumbers) {
            if (!CollectionUtils.isEmpty(phoneNumbers)) {

                // A comma-separated value such as 111,222 gives two numbers and opens the picker
                // dialog; a single number is dialed as the whole string.
                String[] numbers = phoneNumbers.split(",");

                if (numbers.length == 1) {
                    callPhone(phoneNumbers);
                } else {
                    PhoneNumberPickerDialog dialog = PhoneNumberPickerDialog.newInstance(numbers);

                    if (dialog != null) {
                        // The dialog is shown on the activity's framework fragment manager under
                        // TAG.
                        dialog.show(getActivity().getFragmentManager(), TAG);
                    }
                }
            }
        }
    }

    @Override
    public void reloadPage() {
        // Reloads whatever page the web view currently shows, which may differ from currentUrl
        // after navigation.
        webView.reload();
    }
}
