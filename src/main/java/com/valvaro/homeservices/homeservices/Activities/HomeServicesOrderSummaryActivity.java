package com.valvaro.homeservices.homeservices.Activities;

import android.support.v4.app.FragmentManager;

import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.directtalk.R;
import com.valvaro.homeservices.homeservices.Fragments.HomeServicesOrderDetailsFragment;

/**
 * Home services order summary, opened after a booking (order type 37) or from a link; it shows the
 * home services order details for the "order_id" extra.
 */
public class HomeServicesOrderSummaryActivity extends BaseOrderDetailActivity {

    private static final int ORDER_TYPE_HOME_SERVICES = 37;

    @Override
    public int getOrderDetailType() {
        return ORDER_TYPE_HOME_SERVICES;
    }

    @Override
    public int getOrderStateId() {
        return 0;
    }

    @Override
    public void refreshOrderDetail() {
    }

    @Override
    public void reloadOrderDetail() {
        showOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(long orderId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        HomeServicesOrderDetailsFragment fragment = HomeServicesOrderDetailsFragment.newInstance(orderId, expandOrder,
                expandPaymentInfo, expandDeliveryAddress);
        if (fragmentManager.findFragmentById(R.id.order_detail_frag) == null) {
            fragmentManager.beginTransaction().add(R.id.order_detail_frag, fragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.order_detail_frag, fragment).commitAllowingStateLoss();
        }
    }
}
