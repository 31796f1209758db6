/*
 * Callback interface whose single method reports a RechargeRequest together with a source string.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;

public interface RechargeSelectionListener {
    void onSelectionChanged(String source, RechargeRequest request);
}
