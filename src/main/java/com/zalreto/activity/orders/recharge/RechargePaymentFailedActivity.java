/*
 * Shows the failed-payment screen for a recharge order, using the OrderData passed in the
 * launching intent under "order_data" to fill a shared status layout. onCreate scans the order's
 * fields for the number and operator, then writes the amount, time and transaction id into the
 * views. The layout's proceed button is relabelled "Retry", and tapping it only finishes this
 * activity. The overrides give the base class this activity, a retry label and the success and
 * failed screen classes.
 */
package com.zalreto.activity.orders.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.data.order.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.base.BaseActivity;

/**
 * Displays payment failed message for recharge along with retry button.
 */
public class RechargePaymentFailedActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_progress_layout);
        setupToolbar(true, "Recharge");
        Intent intent = getIntent();
        // The extra is dereferenced below without a check, so every launcher must supply an
        // OrderData under this key.
        OrderData orderData = (OrderData) intent.getSerializableExtra("order_data");

        ImageView statusIcon = (ImageView) findViewById(R.id.orderStatusImage);
        TextView statusText = (TextView) findViewById(R.id.statusLabel);
        TextView statusSubtext = (TextView) findViewById(R.id.statusDescription);
        TextView operator = (TextView) findViewById(R.id.operator);
        TextView operatorLabel = (TextView) findViewById(R.id.operatorLabel);
        TextView finalAmount = (TextView) findViewById(R.id.finalAmount);
        TextView finalAmountLabel = (TextView) findViewById(R.id.finalAmountLabel);
        TextView mobile = (TextView) findViewById(R.id.mobile);
        TextView mobileLabel = (TextView) findViewById(R.id.mobileLabel);
        TextView rechargeTime = (TextView) findViewById(R.id.recharge_time);
        TextView rechargeTransactionId = (TextView) findViewById(R.id.recharge_transaction_id_text);
        TextView proceedWarning = (TextView) findViewById(R.id.proceed_warning);
        TextView proceedToGrid = (TextView) findViewById(R.id.proceedToGrid);

        // INVISIBLE hides the warning but keeps its space, so the rest of the shared layout does
        // not shift.
        proceedWarning.setVisibility(View.INVISIBLE);
        proceedToGrid.setText("Retry");
        proceedToGrid.setOnClickListener(this);
        // Stays null if no operator field is present, and setText(null) then leaves the operator
        // view empty.
        String operatorName = null;

        // Fields are matched by exact item name, so unknown names are ignored and a later matching
        // field overwrites an earlier one. A DTH order, for example, fills the number row from
        // dth_account_no and relabels it "DTH Number".
        for (OrderData.OrderDetails.OrderField orderField : orderData.details.fields) {
            switch (orderField.item.name) {
                case "Mobile_Number":
                    mobile.setText(orderField.value);
                    break;
                case "Mobile_Operator":
                    operatorName = orderField.value;
                    break;
                case "dth_account_no":
                    mobile.setText(orderField.value);
                    mobileLabel.setText("DTH Number");
                    break;
                case "DTH_Operator":
                    operatorName = orderField.value;
                    break;
                case "datacard_number":
                    mobile.setText(orderField.value);
                    mobileLabel.setText("Datacard Number");
                    break;
            }
        }
        operator.setText(operatorName);

        // The amount is appended as-is after the rupee symbol, so its default string form is
        // shown, fraction included.
        finalAmount.setText(getResources().getString(R.string.rupees_unicode) + " " + orderData.details.amounts.finalAmount);
        statusIcon.setImageResource(R.drawable.recharge_failed);
        statusText.setText("Oops! Payment failed");
        statusSubtext.setText("Hey! There seems to be an issue during payment. Please retry.");

        // The pattern gives the abbreviated month, the day and then the 24-hour time.
        rechargeTime.setText(AppUtils.formatDate(orderData.details.createdAt, "MMM dd, HH:mm"));
        rechargeTransactionId.setText("# " + orderData.details.transactionId);

    }

    @Override
    protected Activity getHostActivity() {
        return RechargePaymentFailedActivity.this;
    }

    @Override
    protected String getRetryLabel() {
        return "RETRY";
    }

    @Override
    protected Class getSuccessClass() {
        return RechargePaymentSuccessActivity.class;
    }

    @Override
    protected Class getFailedClass() {
        return RechargePaymentFailedActivity.class;
    }

    /**
     * Calls finish() after the base handling so the screen closes even if the base class changes
     * back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the retry button is handled, and it closes this screen rather than starting the
        // payment again itself.
        switch (v.getId()) {
            case R.id.proceedToGrid:
                finish();
                break;
        }
    }
}
