package com.valvaro.flightsv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.valvaro.flightsv2.FlightsEvents;
import com.valvaro.flightsv2.mvp.fragments.FlightsOrderDetailsFragment;

import shared.res.flights.R;

/**
 * Order details for flight orders; back navigation either returns to the caller or resets the
 * flights landing screen.
 */
public class FlightsOrderDetailsActivity extends BaseOrderDetailActivity {

    private static final String TAG = FlightsOrderDetailsActivity.class.getSimpleName();
    private boolean isMyTransactionsFlow;
    public static final String MY_TRANSACTIONS_FLOW_KEY = "my_transactions_flow";
    private static final String TRUE_VALUE = "true";

    @Override
    public int getOrderDetailType() {
        return 16;
    }

    @Override
    public int getOrderStateId() {
        return 36;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flow flag is read before super.onCreate so that it is already set for anything the
        // base class shows during creation.
        refreshOrderDetail();
        super.onCreate(savedInstanceState);
        orderType = 36;
    }

    @Override
    public void refreshOrderDetail() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(MY_TRANSACTIONS_FLOW_KEY)) {
            String bookingSourceFlag = intent.getStringExtra(MY_TRANSACTIONS_FLOW_KEY);
            // Only the string "true" in any case enables the flow; any other value, or no extra,
            // leaves it false.
            if (!TextUtils.isEmpty(bookingSourceFlag) && TRUE_VALUE.equalsIgnoreCase(bookingSourceFlag)) {
                isMyTransactionsFlow = true;
            }
        }
    }

    @Override
    public void reloadOrderDetail() {
        if (!isMyTransactionsFlow) {
            // Posting FIRST_FLAG_EVENT makes the landing screen rebuild its search box on its next
            // resume.
            ZalretoApplication.getInstance().component().rxBus().post(FlightsEvents.THIRD_FLAG_EVENT, true);
            ZalretoApplication.getInstance().component().rxBus().post(FlightsEvents.FIRST_FLAG_EVENT, true);
            Intent flightsLandingIntent = new Intent(this, FlightsLandingActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing landing instance through onNewIntent
            // and removes the screens above it.
            flightsLandingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(flightsLandingIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        reloadOrderDetail();
    }

    @Override
    public void showOrderDetail(long orderId) {
        long orderID = resolveOrderId();
        FragmentManager fm = getSupportFragmentManager();
        FlightsOrderDetailsFragment detailFragment = FlightsOrderDetailsFragment.newInstance(orderID, expandOrder,
                expandPaymentInfo, expandDeliveryAddress, isMyTransactionsFlow);
        // The fragment is added when the container is empty and replaced otherwise, so a refresh
        // never stacks two detail fragments.
        if (fm.findFragmentById(R.id.order_detail_frag) == null) {
            fm.beginTransaction().add(R.id.order_detail_frag, detailFragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().replace(R.id.order_detail_frag, detailFragment).commitAllowingStateLoss();
        }
    }

    private long resolveOrderId() {
        long orderID = 0L;
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("order_id")) {
            orderID = intent.getLongExtra("order_id", 0);
        }
        // Without a positive "order_id" extra, the id comes from the serialized order data; a
        // missing bean or a failed cast is logged and falls back to 0.
        if (0 >= orderID) {
            try {
                OrderDataBean bean = (OrderDataBean) getIntent().getSerializableExtra("order_data");
                orderID = bean.order.id;
            } catch (Exception e) {
                Logger.log(TAG, e);
                orderID = 0L;
            }
        }
        return orderID;
    }
}
