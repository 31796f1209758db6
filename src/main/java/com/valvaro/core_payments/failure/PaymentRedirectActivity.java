/*
 * Routes an order to payment. When the payable amount is exactly zero, the order is paid through
 * startPayment with a ValvaroWalletInitData. Any other amount opens PayUBaseActivity with the
 * order passed as extras. Nothing happens when the order data, its order or its payment block is
 * null.
 */
package com.valvaro.core_payments.failure;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.payments_v2.data.method.ValvaroWalletInitData;

public abstract class PaymentRedirectActivity extends PaymentFailureActivity {

    public void openPaymentActivity(final OrderDataBean orderData, final String paymentType, final @Nullable String categoryType) {
        if (orderData != null && orderData.order != null) {
            Intent intent;
            EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
            // A null message is posted on behaviorFlashApiMessage before the payment block is
            // checked, so it is sent even when no payment starts.
            eventBus.post(EventKeys.behaviorFlashApiMessage, null);
            if (orderData.order.payment != null) {
                // An exact 0.0 comparison chooses the wallet path; for example total 500 with
                // payable 0 starts a wallet payment of 500, while payable 0.01 opens PayU.
                if (orderData.order.payment.payableAmount == 0.0D) {
                    this.startPayment(new ValvaroWalletInitData(orderData.order.id, orderData.order.payment.totalAmount, null, null, null, categoryType, 0, null, null, null, "103", 0, "valvaro", orderData.order.transactionId, null));
                    return;
                }
                intent = new Intent(this, PayUBaseActivity.class);
                intent.putExtra("order_data", orderData);
                intent.putExtra("order_id", orderData.order.id);
                intent.putExtra("txn_id", orderData.order.transactionId);
                intent.putExtra("payment_type", paymentType);

                // categoryType is optional and is added as an extra only when it is non-null.
                if (categoryType != null) {
                    intent.putExtra("categoryType", categoryType);
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (item != null && id == R.id.home) {

        }
        return super.onOptionsItemSelected(item);
    }
}
