/*
 * Shows the HTML of a deal voucher in a WebView with JavaScript on, for the transaction id passed
 * in the intent. It first shows any copy held in DealsCache, then fetches a fresh copy from
 * DealsService in every case. Each HTML it displays is written back to the cache under that id.
 * The request subscription is held in a CompositeSubscription and dropped in onDestroy. A menu
 * entry opens the FAQ in WebFeedActivity and logs an analytics event.
 */
package com.zalreto.deals.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.deals.model.CachedDeal;
import com.zalreto.deals.model.DealResponse;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.DealsService;
import com.zalreto.newfeed.WebFeedActivity;
import com.zalreto.storage.cache.DealsCache;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DealLittleActivity extends BaseActivity {

    public static final String TRANSACTION_ID_KEY = "transaction_id";

    private static String TAG = DealLittleActivity.class.getSimpleName();

    DealsService dealsService;
    /**
     * Holds the deal request so onDestroy can unsubscribe it, and no result reaches the views
     * after the activity is gone.
     */
    private CompositeSubscription subscriptions;
    private String transactionId;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_little);
        setupToolbar(true, getResources().getString(R.string.little_voucher_title));
        subscriptions = new CompositeSubscription();
        webView = (WebView) findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        dealsService = ZalretoApplication.getInstance().getComponent().getDealsService();

        // The launching intent must carry extras; this id is the key for both the cache and the
        // request.
        transactionId = getIntent().getExtras().getString(TRANSACTION_ID_KEY);

        loadDeal();
    }

    private void loadDeal() {
        CachedDeal cachedDeal = DealsCache.get(transactionId);
        // A cached copy is shown at once without the loader, and the network result below then
        // replaces it. Without a cache entry, the loader shows until the request finishes.
        if (cachedDeal != null) {
            showDealHtml(cachedDeal.html, true);
        } else {
            showLoader();
        }
        // The NetworkUtils transformer is applied to the request before results move to the main
        // thread.
        subscriptions.add(dealsService.getDeal(transactionId).subscribeOn(Schedulers.io())
                .compose(NetworkUtils.getTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDealLoaded, this::onLoadError)
        );
    }

    private void onDealLoaded(DealResponse dealResponse) {
        showDealHtml(dealResponse.html, true);
    }

    final void onLoadError(Throwable error) {
        // On failure the loader is hidden, an error toast is shown and the error is logged; a
        // cached copy already on screen stays.
        showError(error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_deal_faq:
                Intent i = new Intent(this, WebFeedActivity.class);
                // The FAQ address is a fixed host plus a path read from resources.
                i.putExtra("url", "https://www.company.example" + getResources().getString(R.string.deal_faq_url));
                i.putExtra("title", getString(R.string.deal_faq_title));
                startActivity(i);
                logNeedHelpClicked();
                break;
        }
        // True is returned for every item, after the parent has also handled it.
        return true;
    }

    private void logNeedHelpClicked() {
        Analytics.AnalyticsEventBuilder eventData = new Analytics.AnalyticsEventBuilder(this);
        eventData.setCategory("deal")
                .setScreen("deals")
                .setValue("deal")
                .setEvent(R.string.needhelp_clicked);
        Analytics.track(eventData);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_little_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private void showError(Throwable throwable) {
        hideLoader();
        ZalretoApplication.getInstance().showToast(R.string.error_message);
        Logger.error(TAG, throwable.getMessage(), throwable);
    }

    private void showDealHtml(String html, boolean fromCache) {
        hideLoader();
        // When the flag is true the HTML is stored under the current transaction id; both callers
        // pass true, so cached and fetched copies are both stored.
        if (fromCache) {
            DealsCache.put(new CachedDeal(transactionId, html));
        }
        // With a null base URL, relative links in the HTML resolve against about:blank.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
