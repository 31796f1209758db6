/*
 * Shows one hotel order through HotelOrderDetailFragment, reporting detail type 10 and order state
 * 42 to the base order screen. The intent supplies the order id and whether the screen was opened
 * from a transactions flow. Back navigation returns to the previous screen in that flow and
 * otherwise clears back to the hotel landing screen.
 */
package com.valvaro.hotels.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.valvaro.hotels.R;
import com.valvaro.hotels.fragments.HotelOrderDetailFragment;
import com.valvaro.hotels.events.HotelEvents;

public class HotelOrderDetailsActivity extends BaseOrderDetailActivity {

    private static final String TRUE_VALUE = "true";
    private static final String TAG = HotelOrderDetailsActivity.class.getSimpleName();
    private boolean myTransactionsFlow;

    @Override
    public int getOrderDetailType() {
        return 10;
    }

    @Override
    public int getOrderStateId() {
        return 42;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the transactions flag before the base onCreate runs, so it is already set for
        // anything the base class does there.
        refreshOrderDetail();
        super.onCreate(savedInstanceState);
        orderType = 42;
    }

    @Override
    public void refreshOrderDetail() {
        Intent intent = getIntent();
        if (intent == null) return;
        if (intent.hasExtra("my_transactions_flow")) {
            String jsonValue = intent.getStringExtra("my_transactions_flow");
            // Only a non-empty value equal to "true" ignoring case, such as "TRUE", sets the flag;
            // nothing here resets it to false.
            if (!TextUtils.isEmpty(jsonValue) && TRUE_VALUE.equalsIgnoreCase(jsonValue)) {
                myTransactionsFlow = true;
            }
        }
    }

    @Override
    public void reloadOrderDetail() {
        if (!myTransactionsFlow) {
            ZalretoApplication.getInstance().component().eventBus().post(HotelEvents.LOCATION_SELECTED, true);
            Intent intent = new Intent(this, HotelLandingActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing landing screen and removes the
            // activities above it, and this screen then finishes.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showOrderDetail(long jobId) {
        // The passed jobId is ignored and replaced by the id read from the intent.
        jobId = readOrderId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        HotelOrderDetailFragment orderDetailFragment = HotelOrderDetailFragment.newInstance(jobId, expandOrder,
                expandPaymentInfo, expandDeliveryAddress, myTransactionsFlow);
        // Adds the fragment the first time and replaces it afterwards, so repeated calls swap in a
        // fresh instance.
        if (fragmentManager.findFragmentById(R.id.order_detail_frag) == null) {
            fragmentManager.beginTransaction().add(R.id.order_detail_frag, orderDetailFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.order_detail_frag, orderDetailFragment).commitAllowingStateLoss();
        }
    }

    private long readOrderId() {
        Intent intent = getIntent();
        long order_id = 0;
        if ((intent != null) && intent.hasExtra("order_id")) {
            order_id = intent.getLongExtra("order_id", 0);
        }
        // A missing or non-positive order_id falls back to the serialized order_data's order id;
        // any exception there, such as a missing extra, leaves the id at 0.
        if (order_id <= 0) {
            try {
                OrderDataBean orderDataBean = (OrderDataBean)getIntent().getSerializableExtra("order_data");
                order_id = orderDataBean.order.id;
            } catch (Exception e) {
                Logger.logException(TAG, e);
                order_id = 0;
            }
        }

        return order_id;
    }

    @Override
    public void onBackPressed() {
        // Back always goes through reloadOrderDetail, so the transactions flag decides where the
        // user lands.
        reloadOrderDetail();
    }
}
