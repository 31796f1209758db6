package com.valvaro.recharge.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.valvaro.recharge.fragments.RechargeOrderDetailsFragment;

/**
 * The details of one recharge order, opened from a recharge orders link ("orderId" or "order_id"
 * in the link's query).
 */
public class RechargeOrderDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_recharge_order_details_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.recharge_order_details_container, RechargeOrderDetailsFragment.newInstance(orderId(),
                            true, false, false, getIntent().getStringExtra("redirect_to_my_tnx")))
                    .commitAllowingStateLoss();
        }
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
