/*
 * Shows a failed cart payment for the order passed in the intent, lets the user apply or remove
 * wallet cash, and retries payment through startPayment. onCreate binds the views, fires a
 * configuration request that may reveal the wallet-cash rows, and renders the order with
 * bindOrder. A tap on the wallet-cash row or checkbox sends applyPoints or removePoints. Each
 * response replaces the order field and re-renders it, while walletCashEnabled and userToggled
 * carry the requested state to the success and error handlers. Requests run on the io scheduler
 * and deliver on the main thread; the configuration and apply-cash subscriptions go into a
 * CompositeSubscription that is also handed to startPayment and released in onDestroy.
 */
package com.zalreto.activity.orders.cartlineitem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.KeyValuePair;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.activity.orders.cartlineitem.adapter.CartLineItemAdapter;
import com.zalreto.utilities.Logger;
import com.linearlistview.LinearListView;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

public class CartLineItemPaymentFailedActivity extends BaseActivity implements View.OnClickListener {

  private static final String TAG = CartLineItemPaymentFailedActivity.class.getSimpleName();
  /**
   * Shared by checkWalletCashEligibility, applyWalletCash and the retry's startPayment call, and
   * disposed as a whole in onDestroy.
   */
  rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  CheckoutApi orderApi;
  private OrderDataBean order;
  private TextView orderIdView;
  private LinearListView itemList;
  private TextView deliveryChargeView;
  private CheckBox walletCashCheckBox;
  private TextView orderTypeView;
  private TextView packagingChargeView;
  private LinearLayout convenienceChargeLayout, packagingChargeLayout,
          deliveryChargeLayout;
  private TextView balanceCashView,
          walletCashValueView;
  /**
   * walletCashEnabled holds the wallet-cash state most recently requested and is set before each
   * request goes out. userToggled records whether that request came from the checkbox itself
   * rather than the surrounding row, which decides whether handleError rolls the checkbox back.
   */
  private boolean walletCashEnabled, userToggled;
  private TextView convenienceChargeView;
  private TextView discountView;
  private TextView totalView;
  private TextView totalWithoutWalletCashView;
  private LinearLayout totalLayout, walletCashLayout;
  private View thirdLineView;
  private RelativeLayout discountLayout;
  private TextView convenienceChargeAmountView;
  private TextView convenienceChargeLabelView;
  private Button retryButton;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tz_activity_order_item_payment_fail);
    showToolbar(false, getString(R.string.tz_payment_label));

    // The launching intent must carry an OrderDataBean under "order_data"; bindOrder and both
    // wallet-cash calls dereference it with no null check.
    order = (OrderDataBean) getIntent().getSerializableExtra("order_data");
    orderApi = ZalretoApplication.getInstance().component().checkoutApi();

    orderIdView = (TextView) findViewById(R.id.orderId);

    convenienceChargeLayout = (LinearLayout)findViewById(R.id.convenience_charge_layout);
    packagingChargeLayout = (LinearLayout)findViewById(R.id.packaging_charge_layout);
    deliveryChargeLayout = (LinearLayout)findViewById(R.id.delivery_charge_layout);


    packagingChargeView = (TextView) findViewById(R.id.packagingCharge);
    deliveryChargeView = (TextView) findViewById(R.id.deliveryCharge);
    convenienceChargeView = (TextView) findViewById(R.id.convenienceCharge);
    // This and convenienceChargeView point at the same view, so bindOrder writes its struck-through
    // order value there only when showCharges has hidden the convenience charge row.
    convenienceChargeAmountView = (TextView) findViewById(R.id.convenienceCharge);


    orderTypeView = (TextView) findViewById(R.id.order_type);
    convenienceChargeLabelView = (TextView) findViewById(R.id.convenienceChargeLabel);
    TextView couponDiscountTextView = (TextView) findViewById(R.id.coupon_discount_text);
    discountView = (TextView) findViewById(R.id.discount);
    TextView totalLabelView = (TextView) findViewById(R.id.totalLabel);
    totalView = (TextView) findViewById(R.id.total);
    TextView reviewOrderLabelView = (TextView) findViewById(R.id.reviewOrderLabel);

    itemList = (LinearListView) findViewById(R.id.item_list);
    retryButton = (Button) findViewById(R.id.proceedToGrid);


    TextView totalWithoutWalletCashLabelView = (TextView) findViewById(R.id.totalWOGarmefenCashLabel);
    totalWithoutWalletCashView = (TextView) findViewById(R.id.totalWOGarmefenCash);
    TextView walletCashLabelView = (TextView) findViewById(R.id.HCCashLabel);
    balanceCashView = (TextView) findViewById(R.id.balanceCashAvailable);
    walletCashValueView = (TextView) findViewById(R.id.garmefenCashValue);
    walletCashCheckBox = (CheckBox) findViewById(R.id.isHCCashApplicable);

    totalLayout = (LinearLayout) findViewById(R.id.totalLL);
    walletCashLayout = (LinearLayout) findViewById(R.id.garmefenCashLL);
    discountLayout = (RelativeLayout) findViewById(R.id.discountRL);
    thirdLineView = (View) findViewById(R.id.thirdLine);

    // The checkbox and its enclosing row both route to onClick, which tells them apart by view id.
    walletCashCheckBox.setOnClickListener(this);

    orderIdView.setVisibility(View.VISIBLE);

    retryButton.setText(getString(R.string.tz_retry_message));
      reviewOrderLabelView.setText("Transaction Failed!");
      reviewOrderLabelView.setTextColor(getResources().getColor(R.color.red));

    // The configuration result arrives asynchronously, so the wallet-cash views can appear after
    // bindOrder has already rendered the order.
    checkWalletCashEligibility();

    bindOrder();
    retryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reads the order field at click time, so a retry after applying or removing wallet cash
        // uses the order returned by that call rather than the one from the intent.
        startPayment(order, "RETRY", null, retryButton, subscriptions);
      }
    });

    walletCashLayout.setOnClickListener(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Passes the composite holding the configuration and apply-cash subscriptions, which was also
    // given to startPayment, to NetworkModule for disposal.
    NetworkModule.disposeSubscription(subscriptions);
  }

  @Override
  public Activity getActivity() {
    return CartLineItemPaymentFailedActivity.this;
  }

  @Override
  public String getScreenAction() {
    return "RETRY";
  }

  @Override
  public Class getSuccessActivityClass() {
    return CartLineItemPaymentSuccessActivity.class;
  }

  @Override
  public Class getFailureActivityClass() {
    return CartLineItemPaymentFailedActivity.class;
  }

  @Override
  public void handlePaymentResult(Intent intent) {

  }

  @Override
  public void onBackPressed() {
    finish();
    super.onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

  }

  @Override
  public void onClick(View view) {
    final int viewId = view.getId();

    // Tapping the row does not toggle the checkbox, so its checked state is still the current one:
    // checked means cash is applied and should now be removed.
    if (viewId == R.id.garmefenCashLL) {
      userToggled = false;
      if (walletCashCheckBox.isChecked()) {
        removeWalletCash();
      } else {
        applyWalletCash();
      }
    } else if (viewId == R.id.isHCCashApplicable) {
      userToggled = true;
      if (walletCashCheckBox.isChecked()) {
        applyWalletCash();
      } else {
        removeWalletCash();
      }
    }
  }

  /**
   * Sets walletCashEnabled before the request so onOrderUpdated and handleError see the requested
   * state. The loader shown here is hidden by ApplyCashCallback via doOnTerminate, whether the
   * stream completes or errors.
   */
  private void applyWalletCash() {
    showLoader();
    walletCashEnabled = true;
    Subscription subscription = orderApi.applyPoints(order.order.orderId)
            .compose(NetworkModule.<OrderDataBean>errorTransformer())
            .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnTerminate(ApplyCashCallback.create(this))
            .subscribe(new Subscriber<OrderDataBean>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                Logger.log(TAG, e.toString());
                handleError(e);
              }

              @Override
              public void onNext(OrderDataBean order) {
                onOrderUpdated(order);
              }
            });
    subscriptions.add(subscription);
  }

  /**
   * Same flow as applyWalletCash, but it calls removePoints, records false as the requested state,
   * and hides the loader through RemoveCashCallback.
   */
  private void removeWalletCash() {
    showLoader();
    walletCashEnabled = false;
    orderApi.removePoints(order.order.orderId)
            .compose(NetworkModule.<OrderDataBean>errorTransformer())
            .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnTerminate(RemoveCashCallback.create(this))
            .subscribe(new Subscriber<OrderDataBean>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                Logger.log(TAG, e.toString());
                handleError(e);
              }

              @Override
              public void onNext(OrderDataBean order) {
                onOrderUpdated(order);
              }
            });
  }

  /**
   * bindOrder sets the checkbox from the server's garmefenCashApplied flag, and the next line then
   * overrides it with the requested state. The order of these two steps decides which value the
   * user sees.
   */
  public void onOrderUpdated(OrderDataBean order) {
    this.order = order;
    bindOrder();
    walletCashCheckBox.setChecked(walletCashEnabled);
  }

  /**
   * Only a checkbox tap has already changed the checkbox, so only then is it set back to the
   * opposite of the requested state. For example, a failed apply (walletCashEnabled true) unchecks
   * it again, while a row tap leaves it as it was.
   */
  private void handleError(Throwable e) {
    if (userToggled) {
      walletCashCheckBox.setChecked(!walletCashEnabled);
    }
  }

  /**
   * Re-renders the order-dependent views from the order field; it runs at creation and again after
   * each wallet-cash response.
   */
  private void bindOrder() {

    itemList.setAdapter(new CartLineItemAdapter(CartLineItemPaymentFailedActivity.this, order.order.orderLineItems));
    orderIdView.setText(order.order.transactionId);
    // A null addonCharges hides all three charge rows; otherwise showCharges decides each row on
    // its own.
    if(order.order.pricing.addonCharges != null)  {
      showCharges(order.order.pricing.addonCharges);
    }else {
      deliveryChargeLayout.setVisibility(View.GONE);
      packagingChargeLayout.setVisibility(View.GONE);
      convenienceChargeLayout.setVisibility(View.GONE);
    }
    // Without a convenience charge the order value is shown divided by ten and struck through, for
    // example 500 becomes "50.0" after the rupee sign.
    if (convenienceChargeLayout.getVisibility() != View.VISIBLE) {
      convenienceChargeAmountView.setText(getString(R.string.tz_rupees_unicode) + (order.order.pricing.orderValue / 10.0));
      convenienceChargeAmountView.setPaintFlags(convenienceChargeAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      convenienceChargeLabelView.setPaintFlags(convenienceChargeAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
    walletCashCheckBox.setChecked(order.order.garmefenCashApplied);
    totalView.setText(getString(R.string.tz_rupees_unicode) + order.order.pricing.finalPayableValue);
    // A zero coupon discount hides the discount row; any other value is written with the rupee
    // prefix.
    if (order.order.pricing.couponsDiscount == 0) {
      discountLayout.setVisibility(View.GONE);
    } else {
      discountView.setText(getString(R.string.tz_rupees_unicode) + order.order.pricing.couponsDiscount);
    }

    orderTypeView.setText(order.order.orderType);
    totalWithoutWalletCashView.setText(getString(R.string.tz_rupees_unicode) + order.order.pricing.payableValueAfterCoupon);
    // The balance and the applied points are shown as raw numbers, and the applied amount gets a
    // leading minus sign.
    balanceCashView.setText(getString(R.string.tz_wallet_balance)+" " + order.totalPointsAvailable);
    walletCashValueView.setText("- " + order.order.maxPointsApplied);
  }
/**
 * The delivery, packaging and convenience rows are each shown with a rupee-prefixed amount only
 * when that charge is non-null and non-zero; null or zero hides the row. bindOrder then reads back
 * the convenience row's visibility to decide on the struck-through value.
 */
private void showCharges(OrderDataBean.Order2.Pricing.AddonCharges addonCharges){

  if (addonCharges.totalDeliveryCharges!=null
          && addonCharges.totalDeliveryCharges!= 0) {
    deliveryChargeLayout.setVisibility(View.VISIBLE);
    deliveryChargeView.setText(getResources().getString(R.string.tz_rupees_unicode)+addonCharges.totalDeliveryCharges);
  }else {
    deliveryChargeLayout.setVisibility(View.GONE);
  }
    if (addonCharges.totalPackagingCharges!=null
            && addonCharges.totalPackagingCharges!= 0) {
      packagingChargeLayout.setVisibility(View.VISIBLE);
      packagingChargeView.setText(getResources().getString(R.string.tz_rupees_unicode)+addonCharges.totalPackagingCharges);
    }else {
      packagingChargeLayout.setVisibility(View.GONE);
    }
  if (addonCharges.convenienceCharges!=null
          && addonCharges.convenienceCharges!= 0) {
    convenienceChargeLayout.setVisibility(View.VISIBLE);
    convenienceChargeView.setText(getResources().getString(R.string.tz_rupees_unicode)+addonCharges.convenienceCharges);
  }else {
    convenienceChargeLayout.setVisibility(View.GONE);
  }
}
  /**
   * Loads the app configuration as key/value pairs and shows the wallet-cash views if
   * foodGarmefenCash or laundryGarmefenCash is "true". A failure is only logged, and the views
   * keep the visibility the layout gives them.
   */
  public void checkWalletCashEligibility() {
    Subscription subscription = orderApi.loadConfigurations()
            .compose(NetworkModule.<KeyValuePair[]>errorTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<KeyValuePair[]>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                Logger.log(TAG, e.toString());
              }

              @Override
              public void onNext(KeyValuePair[] kvpArray) {
                // Stops at the first enabled key, since either one is enough; an empty array shows
                // nothing.
                for (KeyValuePair keyValuePair : kvpArray) {
                  if (keyValuePair.key.equals("foodGarmefenCash") && keyValuePair.value.equals("true")) {
                    showWalletCashViews();
                    break;
                  } else if (keyValuePair.key.equals("laundryGarmefenCash") && keyValuePair.value.equals("true")) {
                    showWalletCashViews();
                    break;
                  }
                }
              }
            });
    subscriptions.add(subscription);
  }

  /**
   * Reveals the total row, the wallet-cash row and the separator line together; no code in this
   * class hides them again.
   */
  public void showWalletCashViews() {
    totalLayout.setVisibility(View.VISIBLE);
    walletCashLayout.setVisibility(View.VISIBLE);
    thirdLineView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onStart() {
    // Re-enables the retry button, which each retry hands to startPayment, every time the activity
    // starts.
    retryButton.setEnabled(true);
    super.onStart();
  }
}
