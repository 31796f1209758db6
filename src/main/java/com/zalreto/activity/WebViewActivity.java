/*
 * Shows one web page in an embedded web view, configured entirely from intent extras: the URL,
 * toolbar title, banner text, share content, and flags for the open-in-browser link, overlay back
 * button and toolbar. onCreate reads the extras and wires the views. It then loads the URL, adding
 * HeaderManager headers only in staging or for https URLs whose host matches the service pattern.
 * WebPageClient keeps navigation inside the view, except market links, which go to an outside app,
 * and it shows or hides the progress bar. The chrome client feeds load progress to that bar
 * through the handler.
 */
package com.zalreto.activity;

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
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.HeaderManager;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;

import im.delight.android.webview.AdvancedWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewActivity extends AppBaseActivity implements View.OnClickListener{


    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_OPEN_IN_BROWSER = "show_open_in_browser";
    public static final String EXTRA_BANNER_TEXT = "banner_text";
    public static final String EXTRA_OPENED_FROM_DEAL = "opened_from_deal";
    public static final String EXTRA_SHARE_IMAGE_URL = "share_image_url";
    public static final String EXTRA_SHARE_TEXT = "share_text";
    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_OVERLAY_BACK = "overlay_back"; // to be used for overlaying the back arrow for page navigation
    public static final String EXTRA_HIDE_TOOLBAR = "hide_toolbar"; // hides the web toolbar
    private static final String TAG3 = WebViewActivity.class.getName();
    private TextView couponCodeView;
    private Boolean openedFromDeal;
    private TextView bannerTextView;
    private TextView bannerSubtitleView;
    private String url;
    String shareImageUrl;
    String shareText;


    ProgressBar progressBar;


    /**
     * Address opened by the url link. onCreate sets it to the normalised url, and onClick refills
     * it from url if it is empty.
     */
    private String linkUrl;


    private AdvancedWebView webView;
    private String bannerMessage;

    private View bannerView;


    /**
     * Bound to the thread that creates the activity. The chrome client posts progress updates
     * through it, so the views are changed on that thread.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_web_view);


        // EXTRA_WEB_URL must be supplied, because the value is dereferenced below without a null
        // check.
        url = getIntent().getStringExtra(EXTRA_WEB_URL);
        shareImageUrl = getIntent().getStringExtra(EXTRA_SHARE_IMAGE_URL);
        shareText = getIntent().getStringExtra(EXTRA_SHARE_TEXT);

        // Only stored here. backOverlay is looked up later, and this flag decides both its first
        // visibility and whether progress updates may show it.
        overlayBack = getIntent().getBooleanExtra(EXTRA_OVERLAY_BACK,false);
        boolean hideToolbar = getIntent().getBooleanExtra(EXTRA_HIDE_TOOLBAR,false);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // The share button is hidden whenever there is no share text, even if a share image URL
        // was passed.
        if (TextUtils.isEmpty(shareText)) {
            ViewUtils.setVisibility(fab, View.GONE);

        }

        // The themed getColorStateList overload exists only from API 23, so older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fab.setBackgroundTintList(getResources().getColorStateList(R.color.fab_color, this.getTheme()));
        } else {
            fab.setBackgroundTintList(getResources().getColorStateList(R.color.fab_color));
        }


        if (url.startsWith("www.")) {
            url = "http://" + url;
        }


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Builds a share intent from the image URL and the text. The chooser opens only if
                // some app can handle the intent; otherwise the tap does nothing.
                Intent intent = AppUtils.buildShareIntent(shareImageUrl, shareText);

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.tz_share_choose_title)));
                }


            }
        });


        // The link defaults to visible, and only an explicit extra set to false hides it.
        boolean showOpenInBrowser = true;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_SHOW_OPEN_IN_BROWSER)) {
            showOpenInBrowser = getIntent().getBooleanExtra(EXTRA_SHOW_OPEN_IN_BROWSER, true);

        }

        bannerMessage = getIntent().getStringExtra(EXTRA_BANNER_TEXT);
        openedFromDeal = getIntent().getBooleanExtra(EXTRA_OPENED_FROM_DEAL, false);

        // Copies the url after the scheme fix above, so the browser link opens the same address
        // the web view loads.
        linkUrl = url;
        webView = (AdvancedWebView) findViewById(R.id.webview1);

        webView.setWebViewClient(new WebPageClient());
        TextView urlText = (TextView) findViewById(R.id.url);


        // Both the link view and its url_layout container follow showOpenInBrowser, so a hidden
        // link leaves no empty row.
        urlText.setVisibility(showOpenInBrowser ? View.VISIBLE : View.GONE);

        urlText.setOnClickListener(this);

        bannerView = findViewById(R.id.webview_banner);
        couponCodeView = (TextView) findViewById(R.id.coupon_code);
        ImageView bannerCross = (ImageView) findViewById(R.id.webview_banner_cross);
        bannerTextView = (TextView) findViewById(R.id.banner_text);
        bannerSubtitleView = (TextView)findViewById(R.id.banner_text_subtitle);
        backOverlay = findViewById(R.id.back_overlay);
        backOverlay.setOnClickListener(this);

        if(!overlayBack){
            backOverlay.setVisibility(View.GONE);
        }

        if (!showOpenInBrowser) {
            findViewById(R.id.url_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.url_layout).setVisibility(View.VISIBLE);
        }


        bannerCross.setOnClickListener(this);

        // JavaScript is enabled, and so is opening windows from scripts without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        // The overlay back view is visible only while overlayBack is set and progress equals 100.
        // Every other value hides it, so it disappears each time a new page starts loading.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view , final int progress){

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check skips updates that arrive while progressBar has not been
                        // assigned yet.
                        if (progressBar != null) {
                            progressBar.setProgress(progress);
                            if(overlayBack && progress==100){
                                 backOverlay.setVisibility(View.VISIBLE);
                            }else{
                                 backOverlay.setVisibility(View.GONE);
                            }
                        }
                    }
                });

            }

        });


        progressBar = (ProgressBar) findViewById(R.id.progressBar1);


        // Hardware layers are used from KitKat onward; older versions render the web view in
        // software.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        Logger.log(TAG3, "Navigating to: " + url);


        // In staging, the headers go with every URL. Otherwise they are added only for https URLs
        // whose host passes the pattern below.
        if (ZalretoApplication.getInstance().isStagingEnvironment()) {
            webView.loadUrl(url, HeaderManager.getInstance().getHeaders());
        } else {


            boolean matchFound = false;
            Uri parsedUri = Uri.parse(url);
            String scheme = parsedUri.getScheme();
            String host = parsedUri.getHost();
            if (scheme != null && host != null
                    && "https".equals(scheme)) {
                Pattern pattern = Pattern.compile("(www\\.)?\\w*\\.service\\.example");
                Matcher matcher = pattern.matcher(host);
                matchFound = matcher.matches();
            }

            if (matchFound) {
                webView.loadUrl(url, HeaderManager.getInstance().getHeaders());
            } else {
                webView.loadUrl(url);
            }


        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.web_toolbar);

        // When the toolbar is hidden, no support action bar is set, so neither a title nor an up
        // button is configured.
        if (!hideToolbar) {
            setSupportActionBar(toolbar);
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_TITLE)) {
                // The "Nimbus" fallback applies only when the key exists but maps to null. Without
                // the key, the action bar keeps its default title.
                getSupportActionBar().setTitle(getIntent().getExtras().getString(EXTRA_TITLE, "Nimbus"));
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }else{
            toolbar.setVisibility(View.GONE);
        }

        // Runs last because it needs the banner views found above and the banner extras read
        // earlier.
        updateBanner();

    }

    View backOverlay;

    boolean overlayBack;

    /**
     * Handles the three views registered in onCreate: the browser link, the banner close icon and
     * the overlay back view.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.url) {


            // Falls back to url if linkUrl has become empty.
            if (TextUtils.isEmpty(linkUrl)) {
                linkUrl = url;
            }


            // Any failure to start the browser, such as no app for the URI, is swallowed, so the
            // tap simply does nothing.
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                startActivity(browserIntent);
            } catch (Exception ignored) {

            }
        } else if (id == R.id.webview_banner_cross) {
            bannerView.setVisibility(View.GONE);
        }


        else if(id == R.id.back_overlay ){
            // The overlay back view closes the activity rather than stepping back through the web
            // view's history.
            finish();
        }

    }

    /**
     * A non-empty banner message wins and fills the coupon code view. Otherwise, a deal-opened
     * page shows the no-coupon texts and hides the code view. With neither, the banner keeps the
     * visibility set by the layout.
     */
    private void updateBanner() {

        if(bannerMessage!=null && !bannerMessage.isEmpty()){
            bannerView.setVisibility(View.VISIBLE);
            couponCodeView.setText(bannerMessage);
        }
        else if(openedFromDeal){
            bannerView.setVisibility(View.VISIBLE);
            bannerTextView.setText(getResources().getString(R.string.tz_no_coupon_code_required));
            bannerSubtitleView.setText(getResources().getString(R.string.tz_start_shopping));
            couponCodeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the web view's resources. The null check covers an activity destroyed before
        // onCreate assigned webView.
        if (webView != null) {
            webView.destroy();
        }
    }


    /**
     * Keeps every navigation inside this activity and ties the progress bar's visibility to page
     * start and finish.
     */
    public class WebPageClient extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // URLs starting with "market" go to an app that can open them, and the activity then
            // closes; if no app can, the link is dropped. Every other URL is loaded in this view.
            // Returning true in both cases stops the web view from handling the original request
            // itself.
            if (!TextUtils.isEmpty(url) && url.startsWith("market")) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    finish();
                }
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
