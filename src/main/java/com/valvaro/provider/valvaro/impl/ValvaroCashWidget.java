package com.valvaro.provider.valvaro.impl;

import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.tapzocash.ValvaroCashFragment;
import com.zalreto.data.payment.OrderDataBean;

import host.provider.ValvaroCashController;

/**
 * Valvaro's cash wallet row on a review screen: the core's ValvaroCashFragment.
 */
public class ValvaroCashWidget implements ValvaroCashController
{
    private ValvaroCashFragment fragment;

    @Override
    public void init()
    {
        fragment = ValvaroCashFragment.newInstance();
    }

    @Override
    public void attach(FragmentManager fragmentManager, int containerId)
    {
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Shows the order once the row's view is up; an order that comes earlier is not shown.
     */
    @Override
    public void update(OrderDataBean orderData)
    {
        if (fragment != null && fragment.getView() != null)
        {
            fragment.updateOrder(orderData);
        }
    }
}
