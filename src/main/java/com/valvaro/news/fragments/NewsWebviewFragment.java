/*
 * Shows one web page inside a fragment. onCreateView reads the URL from the arguments, falling
 * back to the server's /feed/news/explore page, then loads it, sets a retry button that reloads
 * the same URL, and installs NewsWebViewClient for progress, errors and asset requests.
 * HeaderManager's headers go only to newsfeed hosts, or to every URL in the staging environment.
 * The JavaScript bridges are attached only when the starting URL is one of the app's own pages,
 * and links outside those pages go to AppUtils.openUrl. Pages push a menu configuration through
 * setMenus, and that configuration drives the options menu and its actions.
 */
package com.valvaro.news.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.orders.food.CallRestaurantDialog;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.init.ModuleRegistry;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.HeaderManager;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import modularity.web.WebJsBridge;
import com.valvaro.news.R;

import im.delight.android.webview.AdvancedWebView;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import modularity.web.AnalyticsBridge;
import modularity.web.DataCardBridge;
import modularity.web.WalletBridge;
import modularity.web.WebFeedActivity;
import modularity.web.WebFeedConfig;
import modularity.web.WebViewListener;

public class NewsWebviewFragment extends BaseFragment implements WebViewListener {

    /**
     * Uses WebFeedActivity's class name as the tag, for the log line and for the phone-number
     * dialog.
     */
    private static final String TAG = WebFeedActivity.class.getName();
    public static final String URL_KEY = "url";
    public static final String IS_PROGRESS_KEY = "is_progress";
    public static final String TITLE_KEY = "title";
    /**
     * Menu actions with this prefix get the coupon action view when the options menu is built.
     */
    private static final String SHOW_COUPON_PREFIX = "show_coupon:";
    /**
     * Request code for the raise-issue screen that FeedbackBridge.writeFeedback starts.
     */
    private static final int RAISE_ISSUE_REQUEST_CODE = 1001;


    public JhampakView progressView4;
    public AdvancedWebView webView;
    ErrorView errorView;
    ProgressBar progressBar;
    /**
     * Shared with NewsWebViewClient, which adds its delayed loader-hide timers here. It is cleared
     * in onDestroyView so a new view can reuse it, and unsubscribed for good in onDestroy.
     */
    rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();
    /**
     * Set by the retry button and cleared by handleErrorCode; it tells the delayed hide to bring
     * the web view back.
     */
    boolean retryRequested = false;
    /**
     * Set true in onCreateView and by each retry; decides whether the full-screen loader starts
     * visible.
     */
    boolean showProgress;
    @Inject
    EventBus eventBus44;
    private String pendingTitle;
    private String currentUrl;
    private boolean pageLoaded;
    /**
     * Null until the page calls setMenus; while it is null the options menu stays empty and
     * selections fall through to super.
     */
    private WebFeedConfig menuConfig;
    private List<CouponListData> coupons;
    private MenuItem menuItem;
    /**
     * Reset on each onCreateView, then set true when the event bus delivers a string equal to
     * currentUrl.
     */
    private boolean urlLoaded;
    View containerView;

    /**
     * The URL and the progress flag travel in the arguments bundle, so they survive recreation of
     * the fragment; onCreateView reads only the URL.
     */
    public static NewsWebviewFragment newInstance(String url, boolean isProgressRequired) {
        NewsWebviewFragment fragment = new NewsWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putBoolean(IS_PROGRESS_KEY, isProgressRequired);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the page-driven menu is
        // never built.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_news_webview_fragment, container, false);
        Bundle bundle = getArguments();
        showProgress = true;
        if (bundle != null) {
            showProgress = true;
            // An absent key reads as the empty string, which the check below replaces with the
            // explore page.
            currentUrl = bundle.getString(URL_KEY, "");
        }

        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = ZalretoApplication.getInstance().getServerURL() + "/feed/news/explore";
        }
        progressView4 = (JhampakView) view.findViewById(R.id.progress);
        errorView = (ErrorView) view.findViewById(R.id.error_message);
        webView = (AdvancedWebView) view.findViewById(R.id.web_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setIndeterminate(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Passes the page's load progress (0 to 100) to the horizontal bar; NewsWebViewClient then
        // sets it to 100 and hides it.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
            }
        });
        Logger.log(TAG, "Navigating to: " + currentUrl);
        // Each of the three branches loads the URL the same way its retry listener does. The retry
        // hides the error view and shows the loader until the load finishes or fails again.
        if (!ZalretoApplication.getInstance().isStagingEnvironment()) {
            // Request headers are only sent to the app's own server
            if(isNewsfeedUrl(currentUrl)) {
                webView.loadUrl(currentUrl,HeaderManager.getInstance().getHeaders());
                errorView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryRequested = true;
                        showProgress = true;
                        webView.loadUrl(currentUrl,HeaderManager.getInstance().getHeaders());
                        errorView.setVisibility(View.GONE);
                        progressView4.setVisibility(View.VISIBLE);
                    }
                });

            }
            else{
                webView.loadUrl(currentUrl);
                errorView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryRequested = true;
                        showProgress = true;
                        webView.loadUrl(currentUrl);
                        errorView.setVisibility(View.GONE);
                        progressView4.setVisibility(View.VISIBLE);
                    }
                });


            }
        }else{
            webView.loadUrl(currentUrl,HeaderManager.getInstance().getHeaders());
            errorView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryRequested = true;
                    showProgress = true;
                    webView.loadUrl(currentUrl,HeaderManager.getInstance().getHeaders());
                    errorView.setVisibility(View.GONE);
                    progressView4.setVisibility(View.VISIBLE);
                }
            });

        }


        // Returning false lets the web view load app URLs itself. Returning true stops it loading
        // any other link, which opens through AppUtils.openUrl, so pages with bridges stay on the
        // app's hosts.
        webView.setWebViewClient(new NewsWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to other hosts open outside, away from the app's bridges
                if (isAppUrl(url)) {
                    return false;
                }
                AppUtils.openUrl(getActivity(), url);
                return true;
            }
        });

        // Lets page media start without a tap; this setter exists only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // The app's bridges are for its own pages; a page of another host shows without them
        if (isAppUrl(currentUrl)) {
            // The second argument is the object name the page script sees, for example
            // window.Android or window.faq.
            webView.addJavascriptInterface(new WebJsBridge(getActivity(), this), "Android");
            webView.addJavascriptInterface(new DataCardBridge(getContext(), webView), "datacard");
            webView.addJavascriptInterface(new FeedbackBridge(), "faq");
            webView.addJavascriptInterface(new WalletBridge(getContext()), "vservwallet");
            webView.addJavascriptInterface(new AnalyticsBridge(), "Analytics");
            // Each registered module gets the web view through an InitResult so it can add its own
            // setup, under the same app-URL condition as the bridges.
            for (final ModuleInitListener moduleInitListener : ModuleRegistry.getInstance().getModules()) {
                moduleInitListener.onInit(new InitResult(webView, 3));
            }
        }
        // The loader stays until setTitle, handleErrorCode or the delayed hide after a retry
        // removes it.
        if (showProgress) {
            progressView4.setVisibility(View.VISIBLE);
        } else {
            progressView4.setVisibility(View.GONE);
        }
        urlLoaded = false;
        // Taken from the application component, so the field is set whether or not injection has
        // run.
        eventBus44 = ZalretoApplication.getInstance().component().eventBus();
        disposables.add(eventBus44.subscribe(EventKeys.stringEventV, new rx.Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onNext(String url) {
                // currentUrl was filled before the subscription began, and a null event simply
                // does not match.
                if (currentUrl.equals(url)) {
                    urlLoaded = true;
                }
            }
        }));

        return view;
    }

    private static boolean isNewsfeedUrl(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null) {
                return false;
            }
            scheme = scheme.toLowerCase(Locale.US);
            host = host.toLowerCase(Locale.US);
            return ("https".equals(scheme) || "http".equals(scheme))
                    && host.endsWith(".newsfeed.example");
        } catch (URISyntaxException e) {
            return false;
        }
    }

    // The app's own pages: those of its server and of the newsfeed hosts
    private static boolean isAppUrl(String url) {
        String host = Uri.parse(url).getHost();
        return isNewsfeedUrl(url) || (url.startsWith("http") && host != null
                && host.equalsIgnoreCase(Uri.parse(ZalretoApplication.getInstance().getServerURL()).getHost()));
    }

    /**
     * Uses the same fallback as onCreateView, but here a missing key reads as null; both null and
     * empty give the explore page.
     */
    public String getUrlFromArguments(@NonNull Bundle bundle) {
        String url = bundle.getString(URL_KEY);
        if (TextUtils.isEmpty(url))
            url = ZalretoApplication.getInstance().getServerURL() + "/feed/news/explore";
        return url;
    }


    @Override
    public void setMenus(WebFeedConfig menus) {
        // Only stored; the menu callbacks read it later.
        this.menuConfig = menus;
    }

    @Override
    public void setTitle(String title) {
        // The title text is not shown; a call only hides the full-screen loader, and the null
        // check covers a call that arrives before onCreateView.
        if (progressView4 != null)
            progressView4.setVisibility(View.GONE);
    }


    /**
     * removeItem takes an item id, so the loop removes the items whose ids run from size-1 down to
     * 0.
     */
    private void clearMenu(Menu menu) {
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
        // Emptied first so that items from an earlier configuration are not shown alongside the
        // new ones.
        clearMenu(menu);
        System.out.println("======= Create option menu called =====");
        if(menuConfig != null) {
            List<WebFeedConfig.MenuItem2> menuConfigs = menuConfig.menus;
            for (int i = 0; i < menuConfigs.size(); i++) {
                MenuItem item = menu.add(Menu.NONE, menuConfigs.get(i).menuId, Menu.NONE,
                        menuConfigs.get(i).menuName);
                if(menuConfigs.get(i).icon != null) {
                    item.setIcon(menuConfigs.get(i).icon);
                }
                item.setShowAsAction(menuConfigs.get(i).overflowCount == 1 ?
                        MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW :
                        MenuItem.SHOW_AS_ACTION_ALWAYS);
                // Coupon actions get the coupon layout and background, replacing any icon set
                // above; menuAction must be non-null here.
                if (menuConfigs.get(i).menuAction.startsWith(SHOW_COUPON_PREFIX)) {
                    item.setActionView(R.layout.tz_coupon_layout_webview);
                    item.setIcon(R.drawable.tz_coupon_bg);
                }
            }
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        System.out.println("======= Prepare option menu called =====");
        if(menuConfig != null) {
            for (WebFeedConfig.MenuItem2 item : menuConfig.menus) {
                String menuAction = item.menuAction;
            }
        }

        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Compares the selected id with every configured entry and dispatches on the action
        // prefix. The analytics event is sent for each match whatever the action, and the result
        // is super's.
        if(menuConfig != null) {
            List<WebFeedConfig.MenuItem2> menuConfigs = menuConfig.menus;
            for (int i = 0; i < menuConfigs.size(); i++) {
                WebFeedConfig.MenuItem2 internalItem = menuConfigs.get(i);
                if (item.getItemId() == menuConfigs.get(i).menuId) {
                    if (internalItem.menuAction.startsWith("javascript:")) {
                        // A javascript: action runs in the current page.
                        webView.loadUrl(internalItem.menuAction);
                    } else if (internalItem.menuAction.startsWith("deeplink:")) {
                        // replace strips every occurrence of the prefix, not only the leading one,
                        // so deeplink:x/y routes x/y.
                        DeepLinkRouter.resolveUrlIntent(internalItem.menuAction.replace("deeplink:", "")).performAction(getActivity());
                    } else if (internalItem.menuAction.startsWith("redirect:")) {
                        String url = internalItem.menuAction.replace("redirect:", "");
                        // Redirects stay in the web view only for app URLs, by the same rule as
                        // shouldOverrideUrlLoading.
                        if (isAppUrl(url)) {
                            webView.loadUrl(url);
                        } else {
                            AppUtils.openUrl(getActivity(), url);
                        }
                    } else if (internalItem.menuAction.startsWith("show_coupon:")) {

                    }
                    trackSegmentEvent(internalItem.segmentEvent);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }


    // Lets the page handle back navigation while the web view has history
    public boolean goBackInWebView() {

        if (webView.canGoBack()) {
            // Runs the page's jsBack function instead of goBack, so the page decides how to go
            // back; a page without jsBack stays where it is, yet true is still returned.
            webView.loadUrl("javascript:jsBack()");
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear unsubscribes the current subscriptions and keeps the composite usable for the next
        // view.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unsubscribe, any subscription added later is unsubscribed at once.
        disposables.unsubscribe();
    }


    /**
     * Exposed to pages as faq; the web view calls these methods on its own background thread, not
     * on the main thread.
     */
    public class FeedbackBridge {

        @JavascriptInterface
        public void writeFeedback(String faq, String requestId) {
            // Opens the raise-issue screen with the FAQ text and request id, and its result comes
            // back to this fragment under RAISE_ISSUE_REQUEST_CODE.
            Intent intent = DeepLinkRouter.resolveUrlIntent("newsfeed://newsfeed.example/recharge/raise_issue").getIntent();
            intent.putExtra("faq", faq);
            intent.putExtra("requestParam", requestId);
            startActivityForResult(intent, RAISE_ISSUE_REQUEST_CODE);
        }

        @JavascriptInterface
        public void callPhone(String number) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        }

        @JavascriptInterface
        public void callPhoneNumbers(String numberTxt) {
            if (StringUtils.isBlank(numberTxt))
                return;
            // Input "123" dials at once, while "123,456" splits into two numbers and shows the
            // picker dialog.
            String[] numbers = numberTxt.split(",");
            if (numbers.length == 1) {
                callPhone(numberTxt);
                return;
            }
            CallRestaurantDialog callRestaurantDialog = CallRestaurantDialog.newInstance(numbers);
            if (callRestaurantDialog == null)
                return;
            callRestaurantDialog.show(getActivity().getFragmentManager(), TAG);

        }

    }

    private void trackSegmentEvent(WebFeedConfig.SegmentEvent segmentEvent) {
        // A click event is sent only when the configuration supplied one, and each field is copied
        // as it stands.
        if (segmentEvent != null) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setEventCategory(segmentEvent.eventCategory)
                    .setScreen(segmentEvent.screenId)
                    .setContent(segmentEvent.contentId)
                    .setEventDesc(segmentEvent.eventDescription)
                    .setDesc1(segmentEvent.description1)
                    .setDesc2(segmentEvent.description2)
                    .setDesc3(segmentEvent.description3);
            ClickEvents.sendBasicClick(builder);
        }
    }

    @Override
    public void reloadPage() {
        webView.reload();
    }
}
