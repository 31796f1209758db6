package com.valvaro.bullion.activity;

import android.support.v4.app.FragmentManager;

import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.valvaro.bullion.R;
import com.valvaro.bullion.fragment.BullionOrderDetailsFragment;

/**
 * Details of a digital gold order, by the extra "order_id" (or "order_data"); the base reads
 * "order_expand" and "delievery_add_expand".
 */
public class BullionOrderDetailsActivity extends BaseOrderDetailActivity {

    @Override
    public int getOrderDetailType() {
        return orderType;
    }

    @Override
    public int getOrderStateId() {
        return orderType;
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
        BullionOrderDetailsFragment detailFragment = BullionOrderDetailsFragment.newInstance(orderId, expandOrder,
                expandPaymentInfo, expandDeliveryAddress, false);
        if (fm.findFragmentById(R.id.order_detail_frag) == null) {
            fm.beginTransaction().add(R.id.order_detail_frag, detailFragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().replace(R.id.order_detail_frag, detailFragment).commitAllowingStateLoss();
        }
    }
}
