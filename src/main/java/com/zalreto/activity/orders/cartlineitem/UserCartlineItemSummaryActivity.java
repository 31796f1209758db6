/*
 * Fetches one order by the id in the intent extras and shows its status, transaction number, date,
 * line items and amounts. A progress loader goes up in onCreate before the layout is set, and
 * stays up until bindOrder finishes or the request fails. loadOrder runs the request on the io
 * scheduler and delivers on the main thread. It stores a non-null result in the order field before
 * bindOrder reads it, and its subscription is kept in a CompositeSubscription disposed in
 * onDestroy.
 */
package com.zalreto.activity.orders.cartlineitem;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConstants;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.PaymentStatus;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.activity.orders.cartlineitem.adapter.CartLineItemAdapter;
import com.zalreto.utilities.Logger;
import com.zalreto.view.ProgressLoader;
import com.linearlistview.LinearListView;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UserCartlineItemSummaryActivity extends AppBaseActivity {

  private static final String TAG = UserCartlineItemSummaryActivity.class.getSimpleName();
  private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  CheckoutApi orderApi;
  /**
   * Stays null until loadOrder delivers an order, so bindOrder can only run after that.
   */
  private OrderDataBean.Order2 order;
  private LinearListView itemList;
  private TextView orderTypeView;
  private ProgressLoader progressDialog;
  private TextView dateView;
  private ImageView statusImage;
  private TextView paymentStatusView;
  private TextView orderNumberView;
  private TextView convenienceChargeLabelView;
  private TextView convenienceChargeView;
  private TextView discountView;
  private TextView totalView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // showProgress looks up android.R.id.content, the window's content frame, so it can be called
    // before setContentView.
    showProgress(getString(R.string.tz_please_wait));
    setContentView(R.layout.tz_activity_user_cartline_item_summary);

    Bundle bundle = getIntent().getExtras();
    showToolbar(true, "Order Details");

    orderApi = ZalretoApplication.getInstance().component().checkoutApi();

    statusImage = (ImageView) findViewById(R.id.transactionStatusImage);
    paymentStatusView = (TextView) findViewById(R.id.paymentStatus);
    TextView contactSupportView = (TextView) findViewById(R.id.contactGarmefen);

    TextView orderDetailsLabelView = (TextView) findViewById(R.id.orderDetailsLabel);
    TextView orderNumberLabelView = (TextView) findViewById(R.id.orderNumberLabel);
    orderNumberView = (TextView) findViewById(R.id.orderNumber);
    TextView dateLabelView = (TextView) findViewById(R.id.dateLabel);
    TextView orderSummaryLabelView = (TextView) findViewById(R.id.orderSummaryLabel);
    dateView = (TextView) findViewById(R.id.date);

    orderTypeView = (TextView) findViewById(R.id.order_type);
    TextView reviewOrderLabelView = (TextView) findViewById(R.id.reviewOrderLabel);
    itemList = (LinearListView) findViewById(R.id.item_list);
    convenienceChargeLabelView = (TextView) findViewById(R.id.convenienceChargeLabel);
    convenienceChargeView = (TextView) findViewById(R.id.convenienceCharge);
    TextView couponDiscountTextView = (TextView) findViewById(R.id.coupon_discount_text);
    discountView = (TextView) findViewById(R.id.discount);
    totalView = (TextView) findViewById(R.id.total);
    TextView totalLabelView = (TextView) findViewById(R.id.totalLabel);
    View orderDetailsSeparatorView = findViewById(R.id.orderDetailsSeperator);

    orderTypeView.setGravity(Gravity.LEFT);
    reviewOrderLabelView.setVisibility(View.GONE);
    orderDetailsSeparatorView.setVisibility(View.VISIBLE);

    // getExtras must be non-null. If the "order_id" key is missing, getLong returns 0, and that is
    // the id requested.
    long orderId = bundle.getLong("order_id");
    String screenName = AppConstants.ORDER_ID_PREFIX + orderId;

    loadOrder(orderId);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    NetworkModule.disposeSubscription(subscriptions);
  }

  /**
   * On error the loader is dismissed here; on success bindOrder dismisses it, and a null order is
   * skipped.
   */
  private void loadOrder(long orderId) {
    Subscription subscription = orderApi.loadOrder(orderId)
            .compose(NetworkModule.<OrderDataBean.Order2>errorTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<OrderDataBean.Order2>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                Logger.log(TAG, e.toString());
                hideProgress();
              }

              @Override
              public void onNext(OrderDataBean.Order2 order) {
                if (order != null) {
                  UserCartlineItemSummaryActivity.this.order = order;
                  bindOrder();
                }
              }
            });
    subscriptions.add(subscription);
  }

  /**
   * Turns epoch milliseconds into the day, short month name, year and 24-hour time, using the
   * device's default time zone and locale.
   */
  public String formatDate(long timeInMillis) {
    DateFormat format = new SimpleDateFormat("dd MMM, yyyy HH:mm");
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timeInMillis);
    return (format.format(calendar.getTime()));
  }

  /**
   * Creates and shows a new loader only when there is none or the previous one is no longer
   * showing, so repeated calls do not stack loaders.
   */
  private void showProgress(String message) {
    if (progressDialog == null || !progressDialog.isShowing()) {
      View view = findViewById(android.R.id.content);
      progressDialog = ProgressLoader.create(view);
      progressDialog.show();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      // The toolbar's home button closes the screen; all other items go to the base class.
      case android.R.id.home: {
        finish();
        handled = true;
        break;
      }
      default:
        handled = super.onOptionsItemSelected(item);
        break;
    }
    return handled;
  }

  /**
   * Does nothing when no loader was created or it has already been dismissed.
   */
  private void hideProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * The order status picks the icon and message. COMPLETED shows success, FAILED shows failure,
   * and PENDING shows the pending icon with a message taken from paymentStatus. A status that
   * matches none of these keeps the icon and text from the layout.
   */
  private void bindOrder() {
    if (order.orderStatus.equalsIgnoreCase(PaymentStatus.COMPLETED.getStatus())) {
      statusImage.setImageResource(R.drawable.tz_success);
      paymentStatusView.setText(getString(R.string.tz_transaction_success_message));
    }
    if (order.orderStatus.equalsIgnoreCase(PaymentStatus.PENDING.getStatus())) {
      statusImage.setImageResource(R.drawable.tz_pending);
      // A null paymentStatus leaves the message unset. Any value other than pending, success or
      // failed is shown as cash on delivery, and a failed payment swaps the pending icon for the
      // failed one.
      if(order.paymentStatus!=null){
        if (order.paymentStatus.equalsIgnoreCase(PaymentStatus.PENDING.getStatus())) {
          paymentStatusView.setText("Payment Pending");
        } else if (order.paymentStatus.equalsIgnoreCase(PaymentStatus.SUCCESS.getStatus())) {
          paymentStatusView.setText("Pending with Merchant");
        }else if (order.paymentStatus.equalsIgnoreCase(PaymentStatus.FAILED.getStatus())) {
          paymentStatusView.setText("Payment Failed");
            statusImage.setImageResource(R.drawable.tz_failed);
        }else {
          paymentStatusView.setText("Cash on Delivery");
        }
      }
    }

    if (order.orderStatus.equalsIgnoreCase(PaymentStatus.FAILED.getStatus())) {
      statusImage.setImageResource(R.drawable.tz_failed);
      paymentStatusView.setText(getString(R.string.tz_transaction_failed_message));

    }
    orderNumberView.setText(order.transactionId);
    dateView.setText(formatDate(order.orderDate));

    itemList.setAdapter(new CartLineItemAdapter(UserCartlineItemSummaryActivity.this, order.orderLineItems));

    orderTypeView.setText(order.orderType);
    // The order value is always shown divided by ten and struck through, so 1234 becomes "123.4"
    // after the rupee sign. Unlike the failed screen, nothing here checks for a convenience charge
    // first.
    convenienceChargeView.setText(getString(R.string.tz_rupees_unicode) + (order.pricing.orderValue / 10.0));
    convenienceChargeView.setPaintFlags(convenienceChargeView.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
    convenienceChargeLabelView.setPaintFlags(convenienceChargeView.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
    totalView.setText(getString(R.string.tz_rupees_unicode) + order.pricing.payableValueAfterCoupon);
    // The discount is widened to double, so it prints with a decimal: 40 shows as "40.0", and a
    // zero discount still shows as "0.0".
    double discountedAmout=order.pricing.couponsDiscount;

    discountView.setText(getString(R.string.tz_rupees_unicode) +discountedAmout);
    // The loader is dismissed only after all the views above have been filled.
    hideProgress();
  }
}
