package com.valvaro.outstationv2.activities;

import android.support.v4.app.FragmentManager;

import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.fragments.OutstationV2OrderDetailFragment;

/**
 * Details of a placed outstation order, by the extra "order_id" (or "order_data"); the base reads
 * "order_expand" and "delievery_add_expand".
 */
public class OutstationV2OrderDetailsActivity extends BaseOrderDetailActivity {

    /** The order type of outstation cab orders. */
    private static final int OUTSTATION_ORDER_TYPE = 46;

    @Override
    public int getOrderDetailType() {
        return OUTSTATION_ORDER_TYPE;
    }

    @Override
    public int getOrderStateId() {
        return OUTSTATION_ORDER_TYPE;
    }

    @Override
    public void refreshOrderDetail() {
        showOrderDetail(orderId);
    }

    @Override
    public void reloadOrderDetail() {
        finish();
    }

    @Override
    public void showOrderDetail(long orderId) {
        FragmentManager fm = getSupportFragmentManager();
        OutstationV2OrderDetailFragment detailFragment = OutstationV2OrderDetailFragment.newInstance(orderId, expandOrder,
                expandPaymentInfo, expandDeliveryAddress, false);
        if (fm.findFragmentById(R.id.order_detail_frag) == null) {
            fm.beginTransaction().add(R.id.order_detail_frag, detailFragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().replace(R.id.order_detail_frag, detailFragment).commitAllowingStateLoss();
        }
    }
}
