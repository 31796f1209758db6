/*
 * Order detail screen for a deal order, built on BaseOrderDetailActivity: it supplies fixed type
 * and state codes, reads a redirect flag from the intent, and shows the order in a
 * DealOrderDetailsFragment whose id comes from the intent. Back presses go through
 * reloadOrderDetail, which either performs the default back or opens the navigator.
 */
package com.valvaro.deals_v2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.deals_v2.fragments.DealOrderDetailsFragment;

import resources.app.main.R;

public class DealsOrderSummaryActivity extends BaseOrderDetailActivity {

    private boolean redirectToDealsLanding;

    @Override public int getOrderDetailType() {
        return 11;
    }

    @Override public int getOrderStateId() {
        return 24;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshOrderDetail();
        // This is set after super.onCreate and the flag read, so anything the base onCreate does
        // runs before orderType is 31.
        orderType = 31;
    }

    @Override
    public void refreshOrderDetail() {
        Intent intent = getIntent();
        // Without the extra the flag keeps its earlier value, which is false on first creation.
        if (null != intent && intent.hasExtra("redirect_to_deals_landing")) {
            redirectToDealsLanding = intent.getBooleanExtra("redirect_to_deals_landing", false);
        }
    }

    @Override
    public void reloadOrderDetail() {
        if (redirectToDealsLanding) {
            // Calls the base back handling directly, because this class's onBackPressed calls
            // reloadOrderDetail and would loop.
            super.onBackPressed();
        }else{
            ZalretoApplication.getInstance().getProviderComponent().navigator().open(this);
        }
    }

    @Override
    public void showOrderDetail(final long orderId) {
        long _orderId= readOrderId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        DealOrderDetailsFragment mOrderDetailFragment = DealOrderDetailsFragment.newInstance(_orderId, expandOrder, expandPaymentInfo, expandDeliveryAddress);
        if (fragmentManager.findFragmentById(R.id.order_detail_frag) == null) {
            // The first show adds the fragment and later ones replace it; commitAllowingStateLoss
            // avoids the exception a plain commit throws after state is saved.
            fragmentManager.beginTransaction().add(R.id.order_detail_frag, mOrderDetailFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.order_detail_frag, mOrderDetailFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Prefers the long "order_id" extra, defaulting to 0; otherwise it takes order.orderId from
     * "order_data" (e.g. 5123), and any exception there, such as a missing extra, gives 0.
     */
    private long readOrderId(){
        long orderId;
        if (getIntent() != null && getIntent().hasExtra("order_id")) {
            orderId = getIntent().getLongExtra("order_id",0);
        } else {
            try {
                OrderDataBean orderData = (OrderDataBean) getIntent().getSerializableExtra("order_data");
                orderId = orderData.order.orderId;
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                orderId = 0;
            }
        }
        return orderId;
    }

    @Override public void onBackPressed() {
        reloadOrderDetail();
    }
}
