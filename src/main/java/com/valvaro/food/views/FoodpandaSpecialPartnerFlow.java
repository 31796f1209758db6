package com.valvaro.food.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.WebViewErrorHandler;
import com.valvaro.food.R;
import com.valvaro.food.activity.FoodItemListingActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import modularity.web.WebFeedActivity;

/**
 * Web flow that waits for a page URL carrying a vendorId, then hands off to the native item
 * listing and closes.
 */
public class FoodpandaSpecialPartnerFlow extends WebFeedActivity {

    private static final int TIMEOUT_SECONDS = 10;
    static final String TAG100 = FoodpandaSpecialPartnerFlow.class.getSimpleName();
    /**
     * Captures the word characters after "?vendorId=". For example, ".../menu?vendorId=ab12&x=1"
     * gives "ab12". The id must be the first query parameter.
     */
    static final Pattern VENDOR_ID_PATTERN = Pattern.compile(".*\\?vendorId=(\\w+).*");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupWebViewClient()  {
        super.setupWebViewClient();
        webView.setWebViewClient(new WebViewErrorHandler() {
            // Set to false by the first finished page and never reset, so the timeout only fires
            // if no page has finished yet.
            boolean loading = true;

            @Override
            public void onPageFinished(WebView view, String url) {
                loading = false;
                progressView.setVisibility(View.GONE);

                if(!TextUtils.isEmpty(url)) {
                    final Matcher matcher = VENDOR_ID_PATTERN.matcher(url);
                    if (matcher.find()) {
                        final String restaurantId = matcher.group(1);

                        if (!TextUtils.isEmpty(restaurantId)) {
                            if (getIntent() != null) {
                                openItemListing(restaurantId);
                            }
                        }
                    }
                }else {
                    Logger.logMessage(TAG100 + "Empty Url");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.GONE);

                // Leaves the flow if the page is still loading after the timeout
                Observable.just(1)
                    .delay(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((o) -> {
                        if (loading) {
                            finish();
                            ZalretoApplication.getInstance().showToast(R.string.tz_food_timeout_webview);
                        }
                        },(throwable) -> logError(throwable));
            }

            void logError(Throwable throwable) {
                Logger.logException(TAG100, throwable);
            }

            @Override
            public void handleErrorCode(int code) {
                // Host lookup failures show the no-internet error; any other code shows the
                // generic error. Both cases hide the web view and the progress view.
                retryPending = false;
                if (code == ERROR_HOST_LOOKUP) {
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

            }
        });
    }

    /**
     * Passes on location, source and loc from the launching intent together with the parsed id,
     * then finishes so that Back does not return to the web page.
     */
    final void openItemListing(final String restaurantId) {
        final Intent intent = new Intent(this, FoodItemListingActivity.class);
        intent.putExtra("latitude",StringUtils.getStringExtra(getIntent(),"latitude"));
        intent.putExtra("longitude",StringUtils.getStringExtra(getIntent(),"longitude"));
        intent.putExtra("foodOrderSource",StringUtils.getStringExtra(getIntent(),"foodOrderSource"));
        intent.putExtra("restaurantId", restaurantId);
        intent.putExtra("loc", StringUtils.getStringExtra(getIntent(), "loc"));
        startActivity(intent);
        finish();
    }
}
