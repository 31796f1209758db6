package com.valvaro.recharge.activities;

import android.text.TextUtils;

import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.directtalk.R;
import com.valvaro.recharge.fragments.RechargeOrderDetailsFragment;

/**
 * The details of one recharge order, opened from a recharge orders link ("orderId" or "order_id"
 * in the link's query).
 */
public class RechargeOrderDetailsActivity extends BaseOrderDetailActivity {

    @Override
    public void showOrderDetail(long ignored) {
        if (getSupportFragmentManager().findFragmentById(R.id.order_detail_frag) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.order_detail_frag, RechargeOrderDetailsFragment.newInstance(orderId(),
                            true, false, false, getIntent().getStringExtra("redirect_to_my_tnx")))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public int getOrderDetailType() {
        return 1;
    }

    @Override
    public int getOrderStateId() {
        return 0;
    }

    @Override
    public void reloadOrderDetail() {
    }

    @Override
    public void refreshOrderDetail() {
    }

    private long orderId() {
        String id = getIntent().getStringExtra("orderId");
        if (TextUtils.isEmpty(id)) {
            id = getIntent().getStringExtra("order_id");
        }
        try {
            return TextUtils.isEmpty(id) ? getIntent().getLongExtra("order_id", 0L) : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
