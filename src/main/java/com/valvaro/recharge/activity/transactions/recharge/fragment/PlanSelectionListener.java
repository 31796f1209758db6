/*
 * Callback interface whose single method, onRechargeSelected, receives a RechargeRequest.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;

public abstract interface PlanSelectionListener
{
  public abstract void onRechargeSelected(RechargeRequest request);
}
