/*
 * Callback interface with a single method that receives a PromotionData value.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.valvaro.recharge.activity.transactions.recharge.Data.PromotionData;

public interface RechargeDataListener {
    void onDataReceived(PromotionData promotionData);
}
