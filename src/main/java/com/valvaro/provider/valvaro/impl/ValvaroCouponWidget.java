package com.valvaro.provider.valvaro.impl;

import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.tapzocoupon.ValvaroCouponFragment;
import com.zalreto.data.payment.OrderDataBean;

import host.provider.ValvaroCouponController;

/**
 * Valvaro's coupon row on a review screen: the core's ValvaroCouponFragment.
 */
public class ValvaroCouponWidget implements ValvaroCouponController
{
    private ValvaroCouponFragment fragment;

    @Override
    public void init()
    {
        fragment = ValvaroCouponFragment.newInstance();
    }

    @Override
    public void attach(FragmentManager fragmentManager, int containerId)
    {
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Shows the order's coupon once the row's view is up; an order that comes earlier is not shown.
     */
    @Override
    public void update(OrderDataBean orderData)
    {
        if (fragment != null && fragment.getView() != null)
        {
            fragment.onCouponSelected(orderData);
        }
    }
}
