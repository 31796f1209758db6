/*
 * Shows a voucher's HTML in a WebView for the transaction id passed in the intent, showing a
 * locally saved copy first and then the server copy. loadDeal reads VoucherDao: a cached voucher
 * is shown at once, otherwise the loader is shown, and in either case dealService.getDeal is
 * requested. On success, showHtmlContent shows the new HTML and saves it back to VoucherDao. On
 * error, showError only toasts and logs, leaving any cached voucher in view. onDestroy
 * unsubscribes the collected subscriptions.
 */
package com.valvaro.deals.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.deals.model.HtmlContent;
import com.valvaro.deals.model.StringPair;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.db.VoucherDao;
import deals.config.R;

import modularity.web.WebFeedActivity;

public class DealLittleActivity extends AppBaseActivity {

    private static String TAG = DealLittleActivity.class.getSimpleName();

    public static final String TRANSACTION_ID_EXTRA = "transaction_id";

    com.valvaro.deals_v2.di.DealRepository dealService;

    private WebView webView;

    /**
     * Holds the getDeal request so that onDestroy can cancel it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private String transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deal_little);
        showToolbar(true, getResources().getString(R.string.tz_little_voucher_title));
        subscriptions = new rx.subscriptions.CompositeSubscription();
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        dealService = DealsApplication.getInstance().component().dealRepository();
        // getExtras() is used directly, so the activity must be started with extras.
        transactionId = getIntent().getExtras().getString(TRANSACTION_ID_EXTRA);
        loadDeal();
    }

    private void loadDeal() {
        StringPair voucher = VoucherDao.getVoucher(transactionId);
        if (voucher != null) {
            // Showing the cached copy with sticky set to true also saves it again under the same
            // transaction id.
            showDeal(voucher.second, true);
        } else {
            showLoader();
        }
        // The request runs even after a cache hit, so the page is replaced when the server
        // answers.
        subscriptions
                .add(dealService.getDeal(transactionId)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .compose(NetworkModule.errorTransformer())
                                .compose(NetworkModule.errorTransformer())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(DealLittleSuccessListener.create(this), DealLittleErrorListener.create(this))
                );
    }

    void showHtmlContent(HtmlContent htmlContent) {
        showDeal(htmlContent.html, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The FAQ item opens a web feed page built from a fixed host plus a string resource, then
        // reports the help click.
        if (item.getItemId() == R.id.action_deal_faq) {
            Intent intent = new Intent(this, WebFeedActivity.class);
            intent.putExtra("url", "https://www.support.example" + getResources().getString(R.string.tz_deal_faq_url));
            intent.putExtra("title", getString(R.string.tz_deal_faq_title));
            startActivity(intent);
            reportHelpClick();
        }
        // Returns true for every item, including items the parent handled.
        return true;
    }

    private void reportHelpClick() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
        builder.setEventCategory("deal").setScreen("deals").setDesc1("deal").setEventDescFromResource(R.string.tz_needhelp_clicked);
        ClickEvents.sendBasicClick(builder);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tz_menu_little_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    /**
     * Shows a generic toast; a cached voucher already on screen stays visible.
     */
    final void showError(Throwable throwable) {
        hideLoader();
        ZalretoApplication.getInstance().showToast(R.string.tz_error_message);
        Logger.error(TAG, throwable.getMessage(), throwable);
    }

    /**
     * sticky decides whether the HTML is stored under transactionId before loading; both callers
     * pass true.
     */
    private void showDeal(String html, boolean sticky) {
        hideLoader();
        if (sticky) {
            VoucherDao.saveVoucher(new StringPair(transactionId, html));
        }
        // @formatter:off
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // @formatter:on
    }
}
