/*
 * Order-detail screen for cab bookings built on BaseOrderDetailActivity. It records a screen view,
 * reads whether it was opened from the transactions list, and shows the order in a
 * CabsOrderDetailsFragment. That flag decides where back leads: to the previous screen in the
 * transactions flow, and to LandingActivity otherwise.
 */
package com.valvaro.cabs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.valvaro.cabs.fragments.CabsOrderDetailsFragment;

import rx.subscriptions.CompositeSubscription;

public class CabsOrderSummaryActivity extends BaseOrderDetailActivity {

    private static final String TRUE_VALUE = "true";
    /**
     * Disposed in onDestroy.
     */
    CompositeSubscription subscriptions60 = new CompositeSubscription();
    private boolean isMyTransactionsFlow;
    private static final String TAG62 = CabsOrderSummaryActivity.class.getSimpleName();
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        apiService = ZalretoApplication.getInstance().component().apiService();
        // Tracking, the flow flag and orderType are all set before super.onCreate, so the base
        // class sees orderType 3 and the flag while it runs.
        trackScreenView();
        refreshOrderDetail();
        orderType = 3;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refreshOrderDetail() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("my_transactions_flow")) {
            String flowValue = intent.getStringExtra("my_transactions_flow");
            // Case-insensitive check: "TRUE" or "true" sets the flag, while "yes", an empty value
            // or a missing extra leave it false.
            if (!TextUtils.isEmpty(flowValue) && TRUE_VALUE.equalsIgnoreCase(flowValue)) {
                isMyTransactionsFlow = true;
            }
        }
    }


    @Override
    public void reloadOrderDetail() {
        if (!isMyTransactionsFlow) {
            Intent intent = new Intent(this, LandingActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to an existing LandingActivity in the task, and
            // finish() then removes this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            // Calls the base onBackPressed, because this class's own override routes back into
            // this method.
            super.onBackPressed();
        }
    }


    @Override
    public void showOrderDetail(long sellerOrderId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        CabsOrderDetailsFragment detailsFragment = CabsOrderDetailsFragment.newInstance(sellerOrderId, expandOrder, expandPaymentInfo, expandDeliveryAddress, isMyTransactionsFlow);
        // Adds the fragment on first display and replaces it afterwards, so repeated calls never
        // stack two detail fragments in the same container. commitAllowingStateLoss lets this run
        // even after the state has been saved.
        if (fragmentManager.findFragmentById(AppResources.IdRes.order_detail_frag) == null) {
            fragmentManager.beginTransaction().add(AppResources.IdRes.order_detail_frag, detailsFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(AppResources.IdRes.order_detail_frag, detailsFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public int getOrderStateId() {
        return 2;
    }

    @Override
    public int getOrderDetailType() {
        return 2;
    }

    private void trackScreenView() {
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("Action", "view");
        event.putValue("category", "Cabs");
        // Sends a Segment-style properties event with Action "view" and category "Cabs".
        AnalyticsTracker.trackEventWithData("Screen_CabsOrderSummary", event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions60);
    }

    @Override
    public void onBackPressed() {
        reloadOrderDetail();
    }

}
