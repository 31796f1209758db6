package com.valvaro.bills.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zalreto.directtalk.R;
import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.core.BillPaymentModule;

import javax.inject.Inject;

import modularity.web.WebFeedActivity;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * A biller's own web page (url and title in the intent, as for {@link WebFeedActivity}); the
 * toolbar's up button closes it.
 */
public class BillPaymentBrowser extends WebFeedActivity {

    @Inject
    BillPaymentService billPaymentService;

    private final PublishSubject<Void> closeClicks = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BillPaymentModule.getInstance().getInjector().injectBrowser(this);
        super.onCreate(savedInstanceState);
        ((Toolbar) findViewById(R.id.tz_web_feed_toolbar)).setNavigationOnClickListener(v -> closeClicks.onNext(null));
        subscriptions.add(closeClicks.subscribe(BillPaymentBrowserCallback.create(this)));
    }

    void onCloseClicked(Void click) {
        finish();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
