package com.valvaro.recharge.activity.orders.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.directtalk.R;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;
import com.valvaro.core_payments.payments_v2.reviewmerge.activity.MergedOrderReviewBaseActivity;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderSubmitCallback;
import com.valvaro.recharge.core.RechargeConstants;

/**
 * The recharge order review with the payment methods on the same page (the "merge_payments"
 * preference): the recharge part is {@link RechargeMergeReviewFragment}.
 */
public class RechargeMergedOrderReviewActivity extends MergedOrderReviewBaseActivity {

    private RechargeMergeReviewFragment reviewFragment;

    @Override
    public OrderSubmitCallback getOrderSubmitCallback() {
        if (reviewFragment == null) {
            reviewFragment = RechargeMergeReviewFragment.newInstance(
                    (OrderDataBean) getIntent().getSerializableExtra(RechargeConstants.ORDER_DATA_KEY));
        }
        return reviewFragment;
    }

    @Override
    protected String getCategoryName() {
        return "recharge";
    }

    /** A finished payment: the order's status screen follows. */
    @Override
    protected void handlePaymentResult(Intent data) {
        OrderDataBean order = getCurrentOrder();
        Intent intent = new Intent(this, RechargeOrderUpdateActivity.class);
        if (order != null && order.order != null) {
            intent.putExtra(RechargeConstants.ORDER_ID_KEY, order.order.orderId);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void handleFailedPayment(PaymentStatus paymentStatus) {
        Toast.makeText(this, R.string.tz_recharge_payment_failed, Toast.LENGTH_LONG).show();
    }

    /** The review and the payment methods form one page, so the data views are the content view. */
    @Override
    public View getDataView() {
        return getContentView();
    }

    @Override
    public View getDataAnimatedView() {
        return getContentView();
    }
}
