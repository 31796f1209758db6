package modularity.web;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.WebViewErrorHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows a web page inside the app. The page reaches the app through the JavaScript bridges
 * Android, datacard, vservwallet and Analytics. Extras: url, title, is_progress.
 */
public class WebFeedActivity extends AppBaseActivity implements WebViewListener {

    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String IS_PROGRESS_KEY = "is_progress";
    private static final String SHOW_COUPON_PREFIX = "show_coupon:";

    @Inject
    EventBus eventBus;

    public AdvancedWebView webView;
    public JhampakView progressView;
    public ProgressBar progressBar;
    public ErrorView errorView;
    /**
     * Set while a retry reload runs; a page that finishes clears it.
     */
    protected boolean retryPending;

    private String url;
    private WebFeedConfig menuConfig;
    private boolean backBlocked;
    private boolean couponMenuVisible;
    private String couponType;
    private Integer couponCount;
    private String couponFitTag;
    private String couponMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_web_feed_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tz_web_feed_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView = (AdvancedWebView) findViewById(R.id.tz_web_feed_web_view);
        progressView = (JhampakView) findViewById(R.id.tz_web_feed_loader);
        progressBar = (ProgressBar) findViewById(R.id.tz_web_feed_progress_bar);
        errorView = (ErrorView) findViewById(R.id.tz_web_feed_error);

        url = getIntent().getStringExtra(URL_KEY);
        if (TextUtils.isEmpty(url)) {
            url = ZalretoApplication.getInstance().getServerURL() + "/feed/news/explore";
        }
        setToolbarTitle(getIntent().getStringExtra(TITLE_KEY));
        progressView.setVisibility(getIntent().getBooleanExtra(IS_PROGRESS_KEY, true) ? View.VISIBLE : View.GONE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new WebJsBridge(this, this), "Android");
        webView.addJavascriptInterface(new DataCardBridge(this, webView), "datacard");
        webView.addJavascriptInterface(new WalletBridge(this), "vservwallet");
        webView.addJavascriptInterface(new AnalyticsBridge(), "Analytics");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        setupWebViewClient();
        errorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryPending = true;
                errorView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Subclasses replace the client after calling this; the default hides the loader when a page
     * finishes and shows the error view when loading fails.
     */
    public void setupWebViewClient() {
        webView.setWebViewClient(new WebViewErrorHandler() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                retryPending = false;
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void handleErrorCode(int code) {
                retryPending = false;
                errorView.setErrorType(code == WebViewClient.ERROR_HOST_LOOKUP ? ErrorView.TYPE_NETWORK : ErrorView.TYPE_GENERIC);
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
            }
        });
    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "" : title);
        }
    }

    @Override
    public void setTitle(String title) {
        setToolbarTitle(title);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void setMenus(WebFeedConfig webFeedConfig) {
        menuConfig = webFeedConfig;
    }

    /**
     * The page asks for a reload; it runs on the main thread.
     */
    @Override
    public void reloadPage() {
        subscriptions2.add(Observable.just(Boolean.TRUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanActivityAction.create(this), ThrowableLogger.getInstance()));
    }

    void onRefreshRequested(Boolean reload) {
        if (reload) {
            webView.reload();
        }
    }

    public void setBackBlocked(boolean blocked) {
        backBlocked = blocked;
    }

    public void showTooltip(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void setCouponParams(String couponType, Integer count, String fitTag, String mobile) {
        this.couponType = couponType;
        this.couponCount = count;
        this.couponFitTag = fitTag;
        this.couponMobile = mobile;
    }

    public void setCouponMenuVisible(boolean visible) {
        couponMenuVisible = visible;
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuConfig != null && menuConfig.menus != null) {
            for (WebFeedConfig.MenuItem2 config : menuConfig.menus) {
                MenuItem item = menu.add(Menu.NONE, config.menuId, Menu.NONE, config.menuName);
                if (config.icon != null) {
                    item.setIcon(config.icon);
                }
                item.setShowAsAction(config.overflowCount == 1 ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_ALWAYS);
                if (config.menuAction != null && config.menuAction.startsWith(SHOW_COUPON_PREFIX)) {
                    item.setVisible(couponMenuVisible);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (menuConfig != null && menuConfig.menus != null) {
            List<WebFeedConfig.MenuItem2> configs = menuConfig.menus;
            for (WebFeedConfig.MenuItem2 config : configs) {
                if (item.getItemId() == config.menuId && config.menuAction != null) {
                    if (config.menuAction.startsWith("javascript:")) {
                        webView.loadUrl(config.menuAction);
                    } else if (config.menuAction.startsWith("deeplink:")) {
                        DeepLinkRouter.resolveUrlIntent(config.menuAction.replace("deeplink:", "")).performAction(this);
                    } else if (config.menuAction.startsWith("redirect:")) {
                        webView.loadUrl(config.menuAction.replace("redirect:", ""));
                    }
                    AnalyticsBridge.track(config.segmentEvent);
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A page can block Back; otherwise Back walks the page history first.
     */
    @Override
    public void onBackPressed() {
        if (backBlocked) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.onDestroy();
        }
        super.onDestroy();
    }
}
