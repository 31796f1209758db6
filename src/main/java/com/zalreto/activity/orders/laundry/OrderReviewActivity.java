/*
 * Shows one laundry order's details and progress, fetched by id from the checkout API. onCreate
 * shows a loader, binds the views and wires the cancel and call buttons, then reads "order_id"
 * from the launching intent and calls loadOrder. A successful response is stored in the order
 * field, handed to the feedback view and rendered by showOrder. showOrder hides the loader, fills
 * the text views, ticks progress icons by status string and starts a second request for the pickup
 * address. Both requests go into one CompositeSubscription that onDestroy releases, and callVendor
 * and showOrder read the shared order field, which stays null until the first response arrives.
 */
package com.zalreto.activity.orders.laundry;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.DeliveryAddress;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;
import com.zalreto.view.OrderPickedUpFeedbackView;
import com.zalreto.view.ProgressLoader;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderReviewActivity extends AppBaseActivity {
    private static final String logTag = OrderReviewActivity.class.getSimpleName();
    private ProgressLoader progressDialog;

    private TextView bookingTimeText;
    private TextView vendorNameText;
    private TextView pickupAddressText;
    private TextView cancelOrderButton;
    private TextView pickupTimeText;
    private ImageView callVendorButton;
    private TextView orderPlacedLabel;
    private TextView orderConfirmedLabel;
    private TextView orderIdText;
    private static Gson gson = new Gson();
    private long orderId;
    CheckoutApi orderService;
    /**
     * Set only in loadOrder's onNext and null before that, which is why callVendor checks it
     * before reading the vendor phone.
     */
    private OrderDataBean.Order2 order;
    private LinearLayout statusLayout;
    private ImageView orderPlacedImage;
    private ImageView orderConfirmedImage;
    private ImageView orderPickedImage;
    private ImageView orderDeliveredImage;
    /**
     * Collects the order and address request subscriptions so onDestroy can release both in one
     * call.
     */
    private CompositeSubscription requestSubscriptions = new CompositeSubscription();
    private OrderPickedUpFeedbackView feedbackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader goes up before any data exists and comes down either in showOrder on success
        // or in loadOrder's onError on failure.
        showLoading(getString(R.string.tz_please_wait));
        setContentView(R.layout.tz_user_laundry_order_review);
        showToolbar(true, "Order Details");
        orderService = ZalretoApplication.getInstance().component().checkoutApi();
        TextView orderPlacedLabel = (TextView) findViewById(R.id.order_placed_label);
        TextView orderConfirmedLabel = (TextView) findViewById(R.id.order_confirmed_label);
        TextView orderPickedLabel = (TextView) findViewById(R.id.order_picked_label);
        TextView orderDeliveredLabel = (TextView) findViewById(R.id.order_delivered_label);
        statusLayout = (LinearLayout) findViewById(R.id.label2_laundry_review);

        bookingTimeText = (TextView) findViewById(R.id.laundry_booking_time);
        vendorNameText = (TextView) findViewById(R.id.laundry_vendor);
        TextView orderIdLabel = (TextView) findViewById(R.id.laundry_order_id_label);
        orderIdText = (TextView) findViewById(R.id.laundry_order_id);
        TextView pickupAddressLabel = (TextView) findViewById(R.id.pickup_address_label);
        pickupAddressText = (TextView) findViewById(R.id.user_pickUp_address);
        cancelOrderButton = (TextView) findViewById(R.id.cancel_order);
        pickupTimeText = (TextView) findViewById(R.id.pickup_time);
        feedbackView = (OrderPickedUpFeedbackView) findViewById(R.id.feedback_view);

        orderPlacedImage = (ImageView) findViewById(R.id.order_placed_label_img);
        orderConfirmedImage = (ImageView) findViewById(R.id.order_confirmed_label_img);
        orderPickedImage = (ImageView) findViewById(R.id.order_picked_label_img);
        orderDeliveredImage = (ImageView) findViewById(R.id.order_delivered_label_img);

        cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
        callVendorButton = (ImageView) findViewById(R.id.call_laundry_vendor);
        callVendorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callVendor();
            }
        });

        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; a missing "order_id" key yields 0, which is still sent to loadOrder.
        orderId = getIntent().getExtras().getLong("order_id");
        String trackOrderURL = AppConfig2.TRACK_ORDER_URL + orderId + "?pageSource=ORDER_SUMMARY";
        loadOrder(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(requestSubscriptions);
    }

    /**
     * Sends pageSource=ORDER_SUMMARY as the query map, runs the call on the io scheduler and
     * delivers results on the main thread so onNext and onError can update views directly.
     */
    private void loadOrder(final long orderId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageSource", "ORDER_SUMMARY");
        Subscription subscription = orderService.loadOrderDetails(orderId, map).compose(NetworkModule.errorTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDataBean.Order2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure is only logged; the loader is hidden and every view keeps its
                        // layout default.
                        Logger.log(logTag, t.toString());
                        hideLoading();
                    }

                    @Override
                    public void onNext(OrderDataBean.Order2 order1) {
                        // A null order leaves the loader showing, because only showOrder
                        // hides it on success.
                        if (order1 != null) {
                            order = order1;
                            // Uses the method parameter rather than the field, as a decimal
                            // string, so 12345 becomes "12345".
                            feedbackView.setOrderId(String.valueOf(orderId));
                            // order.vendor must be non-null here, and again in showOrder and
                            // callVendor, which dereference it without a check.
                            feedbackView.setSellerName(order.vendor.name);
                            feedbackView.refresh();
                            showOrder();
                        }

                    }
                });
        requestSubscriptions.add(subscription);
    }

    private void focusDeliveredLayout() {
        LinearLayout llayout = (LinearLayout) findViewById(R.id.delivered_layout);
        llayout.requestFocus();
    }

    /**
     * Reuses the sign-up confirm layout with a new title and Yes/No labels; its views are looked
     * up only after show(), since the dialog's content view does not exist before then.
     */
    private void showCancelDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(R.layout.tz_sign_up_confirm_dialog);
        dialog.setCancelable(true);
        final AlertDialog dialog2 = dialog.show();
        TextView title = (TextView) dialog2.findViewById(R.id.tv_signup_title);
        title.setText(R.string.tz_laundry_cancel_order_text);
        TextView yes = (TextView) dialog2.findViewById(R.id.tv_signup_confirm);
        yes.setText("Yes");
        TextView no = (TextView) dialog2.findViewById(R.id.tv_signup_edit);
        no.setText("No");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes runs cancelOrder and then closes the dialog; No only closes it.
                cancelOrder();
                dialog2.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

    }

    private void cancelOrder() {

    }

    /**
     * Dials only when the order has loaded and the phone is all ASCII digits: "9876543210" opens
     * the dialer with tel:9876543210, while an empty number or one with "+", spaces or dashes
     * shows "Number not found". ACTION_DIAL opens the dialer without placing the call.
     */
    private void callVendor() {
        if (order != null && !TextUtils.isEmpty(order.vendor.phone) && order.vendor.phone.matches("[0-9]+")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + order.vendor.phone));
            startActivity(intent);
        } else {
            ZalretoApplication.getInstance().showToast("Number not found");
        }
    }

    /**
     * Runs only after onNext has stored a non-null order; vendor, status and billingAddress are
     * dereferenced without checks.
     */
    private void showOrder() {
        hideLoading();
        // Only an empty phone hides the button; a phone with non-digit characters keeps it visible
        // and callVendor answers it with a toast.
        if (TextUtils.isEmpty(order.vendor.phone)) {
            callVendorButton.setVisibility(View.GONE);
        }

        vendorNameText.setText(order.vendor.name);
        orderIdText.setText(getResources().getString(R.string.tz_transaction_id) + ": #" + order.transactionId);
        bookingTimeText.setText(formatTime(order.bookingTime));

        // The status is compared case-insensitively with the OrderStatus labels, and each later
        // stage ticks every earlier icon and focuses the newest one. For example "picked up" ticks
        // placed, confirmed and picked and hides the cancel button. A status matching no label
        // changes no icons and leaves statusLayout at its layout-default visibility.
        if (order.status.equalsIgnoreCase(OrderStatus.ORDER_PLACED.getOrderState())) {
            statusLayout.setVisibility(View.VISIBLE);
            orderPlacedImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderPlacedImage.requestFocus();
        } else if (order.status.equalsIgnoreCase(OrderStatus.ORDER_CONFIRMED.getOrderState())) {
            statusLayout.setVisibility(View.VISIBLE);
            orderPlacedImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderConfirmedImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderConfirmedImage.requestFocus();

        } else if (order.status.equalsIgnoreCase(OrderStatus.ORDER_PICKED_UP.getOrderState())) {
            statusLayout.setVisibility(View.VISIBLE);
            orderPlacedImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderConfirmedImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderPickedImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderPickedImage.requestFocus();
            cancelOrderButton.setVisibility(View.GONE);
        } else if (order.status.equalsIgnoreCase(OrderStatus.ORDER_DELIVERED.getOrderState())) {
            statusLayout.setVisibility(View.VISIBLE);
            orderPlacedImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderConfirmedImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderPickedImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderDeliveredImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_laundry_done));
            orderDeliveredImage.requestFocus();
            // A delivered order also turns the cancel button into an inert "Order Completed"
            // label.
            showCompletedState();
        } else if (order.status.equalsIgnoreCase(OrderStatus.ORDER_CANCELLED.getOrderState())) {
            // A cancelled order hides the whole progress row instead of ticking icons.
            showCancelledState();
        }
        // The address is requested for every status, including ones that matched no branch above.
        loadPickupAddress(order.billingAddress.addressId);
        // A pickup time of 0 counts as absent, so pickupTimeText keeps its layout text.
        if (order.pickupSlot != null && order.pickupSlot.time != 0) {
            setPickupTime(order.pickupSlot.time);
        }

    }

    private void setPickupTime(long timeInMillis) {
        pickupTimeText.setText(formatTime(timeInMillis));
    }

    /**
     * Treats the value as milliseconds since the epoch and formats it in the device's default time
     * zone and locale: abbreviated month, two-digit day, and 24-hour hours and minutes.
     */
    private String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, HH:mm");
        return sdf.format(new Date(time));
    }

    /**
     * Creates a new loader only when none exists or the current one is no longer showing, so a
     * second call while one is up adds no extra overlay.
     */
    private void showLoading(String message) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressLoader.create(findViewById(android.R.id.content));
            progressDialog.show();
        }
    }

    /**
     * The guards allow calls before showLoading has run, or after the loader is already dismissed.
     */
    private void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showCompletedState() {
        cancelOrderButton.setText("Order Completed");
        cancelOrderButton.setTextColor(getResources().getColor(R.color.red));
        // Removing the listener leaves the button as a status label that no longer opens the
        // cancel dialog.
        cancelOrderButton.setOnClickListener(null);
    }

    private void showCancelledState() {
        statusLayout.setVisibility(View.GONE);
        cancelOrderButton.setText("Order Cancelled");
        cancelOrderButton.setTextColor(getResources().getColor(R.color.red));
        cancelOrderButton.setOnClickListener(null);
    }

    private void loadPickupAddress(long addressId) {
        // Runs independently of the order request; a failure is only logged and pickupAddressText
        // keeps its earlier text.
        Subscription s = orderService.loadAddress(addressId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(NetworkModule.errorTransformer())
                .subscribe(new Subscriber<DeliveryAddress>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(logTag, "Error fetching address : "+e.toString());
                    }

                    @Override
                    public void onNext(DeliveryAddress deliveryAddress) {
                        if (deliveryAddress != null) {

                            // Only getFullAddress() feeds the text; if it is null or empty the
                            // view is left untouched, otherwise the address is shown below a
                            // "Pickup Address" heading line.
                            StringBuffer fullAddress = new StringBuffer();
                            if (deliveryAddress.getFullAddress() != null) {
                                fullAddress.append(deliveryAddress.getFullAddress());
                            }
                            if (!TextUtils.isEmpty(fullAddress.toString())) {
                                pickupAddressText.setText("Pickup Address \n" + fullAddress.toString());
                            }
                        }
                    }
                });
        requestSubscriptions.add(s);
    }


}
