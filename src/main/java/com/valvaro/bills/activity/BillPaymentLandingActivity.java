package com.valvaro.bills.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.Preferences;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserController;
import com.zalreto.coupons.CouponEvent;
import com.zalreto.coupons.data.CouponRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.directtalk.R;
import modularity.web.WebFeedActivity;
import com.zalreto.ui.cabs.CabsHost;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.bills.fragment.BillPaymentLandingFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The bill payment home: the categories and saved bills of {@link BillPaymentLandingFragment},
 * with the coupons and help links in the toolbar. A deep link may open it on one biller
 * (biller_id, header_text, biller_search_hint).
 */
public class BillPaymentLandingActivity extends BaseActivity implements CabsHost {

    private static final String TAG = BillPaymentLandingActivity.class.getSimpleName();
    private static final String FRAGMENT_TAG = "billpayment_landing_fragment";
    private final CompositeSubscription disposables = new CompositeSubscription();
    private final PublishSubject<CouponEvent> couponsSubject = PublishSubject.create();
    /** The coupon last chosen in the listing; shown again when the listing reopens. */
    private CouponsListingData coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_landing_billpayment);
        ((TextView) findViewById(R.id.tv_cabs_toolbar_title)).setText(R.string.title_landing_billpayment);
        disposables.add(couponsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCouponEvent, throwable -> Logger.logException(TAG, throwable)));
        disposables.add(RxViews.clicks(findViewById(R.id.ll_cabs_toolbar))
                .subscribe(BillPaymentLandingStartCallback.create(this)));
        disposables.add(RxViews.clicks((ImageView) findViewById(R.id.iv_cab_faq))
                .subscribe(BillPaymentLandingStopCallback.create(this)));
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            BillPaymentLandingFragment fragment = BillPaymentLandingFragment.newInstance(intent.getStringExtra("biller_id"),
                    intent.getStringExtra("header_text"), intent.getStringExtra("biller_search_hint"));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_fragment_billpayment, fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    private void onCouponEvent(CouponEvent couponEvent) {
        // only a chosen coupon (type 2) is kept
        if (couponEvent.type == 2) {
            coupon = couponEvent.data;
        }
    }

    void onCouponsClicked(Void click) {
        CouponRequest request = new CouponRequest();
        UserLocation location = UserController.getInstance().getUserLocation();
        if (location != null) {
            request.latitude = String.valueOf(location.lat);
            request.longitude = String.valueOf(location.lon);
        }
        request.entryPoint = "billpayment_landing";
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(CouponsListingFragment.newInstance(getString(R.string.coupons_bill_payments),
                "utility", request, coupon), "coupons_listing_fragment").commitAllowingStateLoss();
    }

    void onHelpClicked(Void click) {
        if (Preferences.getInstance().getBoolean("isCustomerSupportEnabled", false)) {
            DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/landing?orderType=32").performAction(this);
        } else {
            Intent intent = new Intent(this, WebFeedActivity.class);
            intent.putExtra("url", "https://www.billsupport.example/forms/bill.html");
            intent.putExtra("title", getString(R.string.customer_support_default_title));
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.unsubscribe();
        super.onDestroy();
    }

    @Override
    public PublishSubject<CouponEvent> getCouponEventSubject() {
        return couponsSubject;
    }

    /** This host has no boolean stream. */
    @Override
    public PublishSubject<Boolean> getBooleanSubject() {
        return null;
    }
}
