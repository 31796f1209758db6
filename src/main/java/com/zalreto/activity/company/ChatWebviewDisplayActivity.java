/*
 * Full-screen WebView activity. onCreate reads the URL, title, share and banner extras, sets up
 * the share button, URL bar, banner and toolbar, and loads the page with JavaScript enabled.
 * ChatWebViewClient keeps links inside the WebView, except those starting with "market", and shows
 * the progress bar during each page load. The URL bar opens the page in an outside app, and
 * ShareClickListener reads shareImageUrl and shareText.
 */
package com.zalreto.activity.company;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;

/**
 * An activity that shows a webview
 * Usage :
 * <p/>
 * Intent intent = new Intent(this, ChatWebviewDisplayActivity.class);
 * intent.putExtra(ChatWebviewDisplayActivity.WEB_URL, url);
 * intent.putExtra(ChatWebviewDisplayActivity.TITLE, "Online chat");
 */
public class ChatWebviewDisplayActivity extends AppBaseActivity implements View.OnClickListener {

    public static final String WEB_URL = "web_url";
    public static final String TITLE = "title";
    public static final String SHOW_OPEN_IN_BROWSER = "show_open_in_browser";
    public static final String BANNER_TEXT = "banner_text";
    public static final String OPENED_FROM_DEAL = "opened_from_deal";
    public static final String SHARE_IMAGE_URL = "share_image_url";
    public static final String SHARE_TEXT = "share_text";
    public static final String CATEGORY_ID = "category_id";
    /**
     * Package-private so ShareClickListener can read them when the share button is tapped.
     */
    String shareImageUrl, shareText;
    private String webUrl;
    private TextView couponCode;
    private View bannerLayout;
    private TextView bannerText;
    private TextView bannerTextSubtitle;
    private String bannerTextValue;
    private Boolean openedFromDeal;

    /**
     * Created on the main thread; the chrome client posts progress updates through it.
     */
    private Handler handler = new Handler();
    private ProgressBar progressBar;
    private WebView webView;
    /**
     * URL that the outside-browser link opens. It is set from webUrl in onCreate, and webUrl is
     * the fallback when it is empty.
     */
    private String currentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.tz_mat_activity_chat_webview);
        // WEB_URL is required: webUrl.startsWith below throws NullPointerException if the extra is
        // missing.
        webUrl = getIntent().getStringExtra(WEB_URL);
        shareImageUrl = getIntent().getStringExtra(SHARE_IMAGE_URL);
        shareText = getIntent().getStringExtra(SHARE_TEXT);
        FloatingActionButton fabMenuItem = (FloatingActionButton) findViewById(AppResources.IdRes.fab);

        // With no share text there is nothing to share, so the share button is hidden.
        if (TextUtils.isEmpty(shareText)) {
            ViewUtils.setVisibility(fabMenuItem, View.GONE);
        }

        // From API 23 the color state list is resolved against this activity's theme; older
        // versions use the overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fabMenuItem.setBackgroundTintList(getResources().getColorStateList(AppResources.ColorRes.fab_color, this.getTheme()));
        } else {
            fabMenuItem.setBackgroundTintList(getResources().getColorStateList(AppResources.ColorRes.fab_color));
        }
        fabMenuItem.setOnClickListener(ShareClickListener.create(this));

        // Defaults to showing the URL bar; only an explicit SHOW_OPEN_IN_BROWSER extra can turn it
        // off.
        boolean showOpenIntentMenu = true;

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(SHOW_OPEN_IN_BROWSER)) {
                showOpenIntentMenu = getIntent().getBooleanExtra(SHOW_OPEN_IN_BROWSER, true);
            }
        }
        // These literal keys equal BANNER_TEXT and OPENED_FROM_DEAL.
        bannerTextValue = getIntent().getStringExtra("banner_text");
        openedFromDeal = getIntent().getBooleanExtra("opened_from_deal", false);

        if (webUrl.startsWith("www.")) {
            webUrl = "http://" + webUrl;
        }

        currentUrl = webUrl;

        webView = (WebView) findViewById(AppResources.IdRes.webview1);
        webView.setWebViewClient(new ChatWebViewClient());

        TextView textView = (TextView) findViewById(AppResources.IdRes.url);
        // When hidden, both the URL text and its surrounding layout are set to GONE.
        textView.setVisibility((showOpenIntentMenu) ? View.VISIBLE : View.GONE);
        if (!showOpenIntentMenu) {
            findViewById(AppResources.IdRes.url_layout).setVisibility(View.GONE);
        } else {
            findViewById(AppResources.IdRes.url_layout).setVisibility(View.VISIBLE);
        }
        textView.setOnClickListener(this);

        bannerLayout = findViewById(AppResources.IdRes.webview_banner);
        couponCode = (TextView) findViewById(AppResources.IdRes.coupon_code);
        ImageView bannerClose = (ImageView) findViewById(AppResources.IdRes.webview_banner_cross);
        bannerText = (TextView) findViewById(AppResources.IdRes.banner_text);
        bannerTextSubtitle = (TextView) findViewById(AppResources.IdRes.banner_text_subtitle);
        bannerClose.setOnClickListener(this);

        // JavaScript may also open windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {

            // WebView reports progress from 0 to 100; it is posted to the main-thread handler
            // before the progress bar is touched.
            public void onProgressChanged(WebView view, int progress) {
                // Update the progress bar with page loading progress
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(progress * 100);
                    }
                });
            }

        });

        webView.loadUrl(webUrl);
        progressBar = (ProgressBar) findViewById(AppResources.IdRes.progressBar1);
        webView.loadUrl(webUrl);
        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdRes.web_toolbar);
        setSupportActionBar(toolbar);
        // Title is only replaced when the TITLE extra is present; "Garmefen" applies only if that
        // key maps to null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(TITLE)) {
                getSupportActionBar().setTitle(getIntent().getExtras().getString(TITLE, "Garmefen"));
            }
        }
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runs after every banner view has been looked up, since updateBanner writes to them.
        updateBanner();

        // Tracking happens only when CATEGORY_ID was passed in the intent.
        if(getIntent().hasExtra(CATEGORY_ID)){
            trackCategory(getIntent().getIntExtra(CATEGORY_ID,-1));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the current page in an outside app with ACTION_VIEW. Any exception from
        // startActivity, such as no app handling the URL, is caught and ignored.
        if (id == AppResources.IdRes.url) {
            if (TextUtils.isEmpty(currentUrl))
                currentUrl = webUrl;
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
                startActivity(browserIntent);
            } catch (Exception e) {

            }
        } else if (id == AppResources.IdRes.webview_banner_cross) {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Coupon text comes first: the banner shows it as the code. Without it, a deal launch shows
     * the banner with the no-coupon-required and start-shopping texts and hides the code view.
     * Otherwise the banner stays as the layout set it.
     */
    private void updateBanner() {
        if (bannerTextValue != null && !bannerTextValue.isEmpty()) {
            bannerLayout.setVisibility(View.VISIBLE);
            couponCode.setText(bannerTextValue);
        } else if (openedFromDeal) {
            bannerLayout.setVisibility(View.VISIBLE);
            bannerText.setText(getResources().getString(AppResources.StringRes.tz_no_coupon_code_required));
            bannerTextSubtitle.setText(getResources().getString(AppResources.StringRes.tz_start_shopping));
            couponCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its internal resources when the activity ends.
        if(webView!=null){
            webView.destroy();
        }
    }

    private void trackCategory(int id) {
        // True for any id except -1, the default passed to getIntExtra; it then sends one feed
        // click event.
        if (id != -1 || id == 500) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setEventCategory("feed").setEventDescFromResource(AppResources.StringRes.tz_notif_sticky_click).setDesc1("cricket");
            ClickEvents.sendBasicClick(builder);
        }
    }
    /**
     * Inner, non-static client so it can reach progressBar and call startActivity and finish on
     * the activity.
     */
    public class ChatWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown at the start of each page load and hidden again in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL starting with "market" goes to an outside app and this screen closes; any
            // other URL loads into the same WebView. Returning true tells WebView the load was
            // handled here.
            if (!TextUtils.isEmpty(url) && url.startsWith("market")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                finish();
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
