package com.valvaro.flightsv2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.orderreview.OrderReviewViewState;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.dialogs.FlightsErrorDialogFragment;
import com.valvaro.flightsv2.fragment.FlightOrderReviewFragment;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.FlightDetailsModel;
import com.valvaro.flightsv2.network.FlightsApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Review and pay for a flight booking. It opens with the checkout model of a new booking, or with
 * an order id from a link, in which case the checkout details are loaded. Before paying, the fare
 * is validated again; a changed fare is shown in the error dialog.
 */
public class FlightsOrderReviewActivity extends OrderReviewActivity<FlightDetailsModel> {

    private static final String TAG = FlightsOrderReviewActivity.class.getSimpleName();
    static final String KEY_DETAILS_MODEL = "flight_details_model";
    static final String KEY_ORDER_ID = "order_id";
    private static final String SCREEN_NAME = "flights_order_review";

    private FlightOrderReviewFragment reviewFragment;
    private FlightDetailsModel detailsModel;
    private long orderId;
    private OrderDataBean orderData;
    private FlightsApi api;

    public static void start(Context context, FlightDetailsModel detailsModel) {
        Intent intent = new Intent(context, FlightsOrderReviewActivity.class);
        intent.putExtra(KEY_DETAILS_MODEL, detailsModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntent();
        api = FlightsApplication.getInstance().component().flightsApi();
        reviewFragment = FlightOrderReviewFragment.newInstance();
        super.onCreate(savedInstanceState);
    }

    private void readIntent() {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey(KEY_DETAILS_MODEL)) {
            detailsModel = (FlightDetailsModel) extras.getSerializable(KEY_DETAILS_MODEL);
            if (detailsModel != null && detailsModel.order != null && detailsModel.order.order != null) {
                orderId = detailsModel.order.order.id;
            }
        } else if (extras.containsKey(KEY_ORDER_ID)) {
            // a link carries the order id as text
            try {
                orderId = Long.parseLong(String.valueOf(extras.get(KEY_ORDER_ID)).trim());
            } catch (NumberFormatException e) {
                Logger.logException(TAG, e);
            }
        }
    }

    @Override
    public Observable<FlightDetailsModel> getOrderObservable() {
        if (detailsModel != null) {
            return Observable.just(detailsModel);
        }
        return api.getCheckoutDetails(orderId).compose(NetworkModule.errorTransformer());
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new OrderReviewViewState();
    }

    @Override
    public OrderReviewCallback getOrderReviewCallback() {
        return reviewFragment;
    }

    @Override
    public void showPaymentOptions(OrderDataBean orderDataBean, CategoryOrderData categoryOrderData) {
        orderData = orderDataBean;
        if (orderDataBean != null && orderDataBean.order != null) {
            orderId = orderDataBean.order.id;
        }
        if (fareDetailsView != null) {
            subscriptions.add(ViewObservables.throttledClicks(fareDetailsView)
                    .subscribe(ReviewVoidAction.create(this), ThrowableLogAction.instance()));
        }
    }

    /** The fare details were tapped: the fare is checked again with the backend. */
    void onVoidResult(Void ignored) {
        subscriptions.add(api.validateFare(orderId)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderModelAction.create(this), OrderErrorAction.create(this)));
    }

    /** A validated fare: an error in it (such as a changed fare) is shown in the error dialog. */
    void onDataReceived(FlightDetailsModel model) {
        if (model == null || model.categoryData == null) {
            return;
        }
        FlightDetails details = model.categoryData;
        if (details.error != null && details.error.data != null) {
            FlightsErrorDialogFragment dialog = FlightsErrorDialogFragment.newInstance(details.error, SCREEN_NAME);
            getSupportFragmentManager().beginTransaction().add(dialog, FlightsErrorDialogFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
            subscriptions.add(dialog.getActionSubject().subscribe(OrderIntegerAction.create(this), OrderErrorLogAction.instance()));
        } else {
            detailsModel = model;
        }
    }

    /** Action 3 of the error dialog accepts the new fare and loads the checkout again. */
    void onActionSelected(int action) {
        if (action == 3) {
            Intent intent = new Intent(this, FlightsOrderReviewActivity.class);
            intent.putExtra(KEY_ORDER_ID, String.valueOf(orderId));
            startActivity(intent);
            finish();
        }
    }

    static void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    /** After a successful payment the booked order's details open. */
    @Override
    public Intent getNextIntent() {
        Intent intent = new Intent(this, FlightsOrderDetailsActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        return intent;
    }

    @Override
    public void showMessage(String message) {
        if (!StringUtils.isBlank(message)) {
            ZalretoApplication.getInstance().showToast(message);
        }
    }

    @Override
    public void loadPaymentScreen() {
        Logger.log(TAG, "payment screen for order " + orderId);
    }

    @Override
    protected String getSourceScreen() {
        return "flights";
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getSourceId() {
        return SCREEN_NAME;
    }

    @Override
    public String getEventPrefix() {
        return "flights";
    }
}
