package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;

/**
 * A recharge tab that can be filled from a chosen recharge (a quick-recharge row or a link's
 * presets).
 */
public interface RechargeFragmentCallbacks {

    void onRechargeSelected(RechargeRequest rechargeRequestData);
}
