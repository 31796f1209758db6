/*
 * Shows the confirmation for a paid cart order taken from the intent's "order_data" extra: its
 * date, transaction id, line items and after-coupon total. The proceed button finishes the screen.
 * The back key instead opens the landing screen and clears the activities above it.
 */
package com.zalreto.activity.orders.cartlineitem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.OrderType;
import com.zalreto.landing.LandingActivity;
import com.zalreto.activity.orders.cartlineitem.adapter.CartLineItemAdapter;
import com.linearlistview.LinearListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CartLineItemPaymentSuccessActivity extends AppBaseActivity {

  private OrderDataBean order;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tz_activity_order_item_payment_success);
    showToolbar(false, getString(R.string.tz_order_details_label));

    // The intent must carry the order, because the fields below are read from it with no null
    // checks.
    order = (OrderDataBean) getIntent().getSerializableExtra("order_data");

    TextView orderIdView = (TextView) findViewById(R.id.orderId);
    TextView orderDateView = (TextView) findViewById(R.id.order_date);
    TextView dateLabel = (TextView) findViewById(R.id.dateLabel);
    TextView orderId = (TextView) findViewById(R.id.orderId);
    TextView orderTitle = (TextView) findViewById(R.id.order_title);
    TextView totalView = (TextView) findViewById(R.id.total);
    Button proceedButton = (Button) findViewById(R.id.proceedToGrid);

    // orderDate is treated as epoch milliseconds. The pattern gives the day, short month name,
    // year and 24-hour time in the device's default time zone and locale.
    DateFormat format = new SimpleDateFormat("dd MMM, yyyy HH:mm");
    orderDateView.setText(format.format(new Date(order.order.orderDate)));
    orderId.setText(order.order.transactionId);

    // Shows the after-coupon value, the same figure the failed screen labels as the total without
    // wallet cash, rather than finalPayableValue.
    totalView.setText(getString(R.string.tz_rupees_unicode) + order.order.pricing.payableValueAfterCoupon);

    LinearListView orderItemList = (LinearListView) findViewById(R.id.item_list);
    orderItemList.setAdapter(new CartLineItemAdapter(this, order.order.orderLineItems));

    proceedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (order.order.orderType.equalsIgnoreCase(OrderType.MEAL.getOrderType())) {
        }
        finish();
      }
    });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    Intent intent = new Intent(CartLineItemPaymentSuccessActivity.this, LandingActivity.class);
    // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing landing
    // instance and passes it this intent instead of creating a new one. NEW_TASK lets the landing
    // screen start in its own task.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    finish();
  }
}
