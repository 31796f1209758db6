/*
 * Hosts the add-money screen: it puts AddValvaroCashFragment in the container, passes it an
 * optional "amount" extra, and subscribes to the fragment's order and coupon streams.
 * onOrderCreated stores an order and validates it through CheckoutApi.validateOrderById, and
 * onOrderValidated starts payment with screen action "VALIDATE" only when the response allows it.
 * onCouponsRequested opens AddValvaroCashCouponsApplyFragment, and onCouponVerified keeps the
 * verified coupon in appliedCoupon and pushes it back to the fragment through couponApplySubject.
 * Every subscription made here goes into one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.zalreto.tapzocash.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.transactions.recharge.Data.RechargeStatus;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.AddValvaroCashCouponsApplyFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.tapzocash.fragment.AddValvaroCashFragment;
import com.zalreto.utilities.CommonUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;

/**
 * Activity responsible for adding money to valvaro cash.
 */
public class AddValvaroCashActivity extends BaseActivity {

    static final String TAG = AddValvaroCashActivity.class.getSimpleName();
    public static final String LANDING_SOURCE_EXTRA = "landing_source";

    private AddValvaroCashFragment addMoneyFragment;
    private CheckoutApi apiService;

    /**
     * The order last received from the fragment's order stream, set by onOrderCreated before
     * validation starts.
     */
    OrderDataBean selectedOrder;
    /**
     * The last verified coupon response; openCouponsListing reads its couponCode and couponDesc to
     * pre-select the coupon in the listing.
     */
    CouponVerifyResponse appliedCoupon;
    /**
     * Cached coupon listing handed to the next coupon fragment; onCouponsListingLoaded keeps the
     * previous value when it gets null.
     */
    CouponsListingData couponsListingData;
    public rx.subjects.PublishSubject<CouponVerifyResponse> couponVerifySubject;
    /**
     * Bound to the fragment's getCouponVerifyResult subject by bindCouponSource; onCouponVerified
     * emits into it, so it must be bound before any coupon is verified.
     */
    rx.subjects.PublishSubject<CouponVerifyResponse> couponApplySubject;
    rx.subscriptions.CompositeSubscription subscriptions;
    private View helpView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_add_valvaro_cash);
        setupToolbarRes(true, R.string.tz_add_valvaro_cash_title);
        // The composite is created before setupFragments and the click subscriptions, because all
        // of them add to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        apiService = ZalretoApplication.getInstance().component().checkoutApi();
        setupFragments();
        // Created after setupFragments, so only the subscriptions added from here on see this
        // subject.
        couponVerifySubject = rx.subjects.PublishSubject.create();
        helpView = findViewById(R.id.need_help_imageview);
        subscriptions.add(ViewObservables.throttledClicks(helpView)
                .subscribe(AddValvaroCashCompletedAction.create(AddValvaroCashActivity.this)));
        subscriptions.add(couponVerifySubject.subscribe(AddValvaroCashCouponResponseAction.create(AddValvaroCashActivity.this)));
    }

    /**
     * Static handler that gets the activity passed in; it logs the FAQ click before opening the
     * customer-support deep link.
     */
    static void onHelpClicked(AddValvaroCashActivity activity, Void v) {
        activity.trackFaqClick();
        DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/landing?orderType=100")
                .performAction(activity.getActivity());
    }

    final void trackFaqClick() {
        EventBuilder builder = new EventBuilder(ZalretoApplication.getInstanceContext());
        // desc1 carries the current cash count as a string, for example 3 becomes "3".
        builder.setEventCategory("valvaro_cash").
                setScreen("add_valvaro_cash").
                setDesc1(ValvaroCashManager.getCashCount() + "")
                .setEventDescFromResource(R.string.tz_valvaro_cash_faq);
        ClickEvents.sendBasicClick(builder);
    }

    private void subscribeCouponStream(AddValvaroCashFragment fragment) {
        subscriptions.add(fragment.getCouponApplyResult().subscribe(AddValvaroCashPairAction.create(AddValvaroCashActivity.this)));
    }

    /**
     * The pair's first value is the amount passed on to the listing as an int, and its second is
     * the applied coupon; a pair of other types fails the casts with ClassCastException.
     */
    static void onCouponsRequested(AddValvaroCashActivity activity, Pair pair) {
        activity.openCouponsListing(((Integer) pair.first).intValue(), (CouponVerifyResponse) pair.second);
    }

    /**
     * Shows the fragment first and then subscribes to its streams; the three calls at the end must
     * all run before the fragment can emit anything that needs couponApplySubject.
     */
    private void setupFragments() {
        addMoneyFragment = AddValvaroCashFragment.newInstance();
        showFragment(addMoneyFragment);
        Intent valvaroCashIntent = getIntent();
        Bundle data = new Bundle();
        // Arguments are set only when an intent exists, and "amount" is copied only when present,
        // so the fragment may get an empty Bundle.
        if (valvaroCashIntent != null) {
            if (valvaroCashIntent.getStringExtra("amount") != null) {
                data.putString("amount", valvaroCashIntent.getStringExtra("amount"));
            }
            addMoneyFragment.setArguments(data);
        }
        subscribeCouponStream(addMoneyFragment);
        bindCouponSource(addMoneyFragment);
        subscribeOrderStream(addMoneyFragment);
    }

    private void subscribeOrderStream(AddValvaroCashFragment fragment) {
        subscriptions.add(fragment.getOrderDataStream().subscribe(AddValvaroCashOrderAction.create(AddValvaroCashActivity.this),
                AddValvaroCashErrorLogger.getInstance()));
    }

    /**
     * Stores the order before validating it, so selectedOrder is already set while the validation
     * request is in flight.
     */
    static void onOrderCreated(AddValvaroCashActivity activity, OrderDataBean order) {
        activity.selectedOrder = order;
        activity.setOrderData(order);
        activity.fetchOrderDetails(order);
    }

    static void logError(Throwable e) {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
    }

    private void bindCouponSource(AddValvaroCashFragment fragment) {
        couponApplySubject = fragment.getCouponVerifyResult();
    }

    private void subscribeCouponApply(AddValvaroCashCouponsApplyFragment fragment) {
        subscriptions.add(fragment.getResponseSubject()
                .subscribe(AddValvaroCashCouponVerifiedAction.create(AddValvaroCashActivity.this)));
    }

    /**
     * The toast appears only when couponApplied is true, but the response is stored and forwarded
     * either way, so a non-applied response also replaces appliedCoupon.
     */
    static void onCouponVerified(AddValvaroCashActivity activity, CouponVerifyResponse response) {
        if (response.couponApplied) {
            Toast.makeText(activity, "Coupon applied", Toast.LENGTH_SHORT).show();
        }
        activity.appliedCoupon = response;
        activity.couponApplySubject.onNext(response);
    }

    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Adds the fragment when the container is empty and replaces the current one otherwise;
        // commitAllowingStateLoss keeps a commit after the state has been saved from throwing.
        if (fragmentManager.findFragmentById(R.id.frag_add_valvaro_cash) == null) {
            fragmentManager.beginTransaction().add(R.id.frag_add_valvaro_cash, fragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.frag_add_valvaro_cash, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Builds a listing request with the user's location when it is known, then wires the new
     * coupons fragment's three streams into this activity's composite before adding it. Coupon
     * code and description come from the appliedCoupon field, and any exception on the way is
     * logged and no fragment is added.
     */
    private void openCouponsListing(int value, CouponVerifyResponse appliedCoupon) {
        CouponsListingRequest couponsRequest = new CouponsListingRequest();
        try {
            UserLocation userLocation = UserManager.getInstance().getLocation();
            if (userLocation != null) {
                couponsRequest.latitude = String.valueOf(userLocation.lat);
                couponsRequest.longitude = String.valueOf(userLocation.lon);
            }
            couponsRequest.screen = "add_valvaro_cash";
            couponsRequest.companyId = 100;
            String coninfo = null;
            if (this.appliedCoupon != null) coninfo = this.appliedCoupon.couponDesc;
            AddValvaroCashCouponsApplyFragment couponsFragment = AddValvaroCashCouponsApplyFragment.newInstance(couponsRequest,
                    this.appliedCoupon == null ? null : this.appliedCoupon.couponCode,
                    "valvaro_wallet", couponsListingData, false,
                    value, coninfo);
            subscribeCouponApply(couponsFragment);
            // Order and listing results are observed on the Android main thread because their
            // handlers touch activity state and the UI.
            subscriptions.add(couponsFragment.getOrderSubject()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(AddValvaroCashDataAction.getInstance()));

            subscriptions.add(couponsFragment.getListingSubject()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(AddValvaroCashCouponsListingAction.create(AddValvaroCashActivity.this)));

            // Added by tag with no container, so the coupons fragment has no view slot in this
            // layout.
            getSupportFragmentManager().beginTransaction().add(couponsFragment, "coupons_listing_fragment").commit();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    static void onCouponSelectionEvent(android.support.v4.util.Pair event) {
    }

    /**
     * A null listing is ignored, so an earlier cached listing survives a failed or empty load.
     */
    static void onCouponsListingLoaded(AddValvaroCashActivity activity, CouponsListingData data) {
        if (data != null) {
            activity.couponsListingData = data;
        }
    }

    /**
     * Shows the loader before the request; onOrderValidated and onOrderValidationFailed each hide
     * it again.
     */
    private void fetchOrderDetails(OrderDataBean orderRespose) {
        showLoader();
        subscriptions.add(RxUtils.applyMainThreadSchedulers(apiService.validateOrderById(orderRespose.order.id))
                .subscribe(AddValvaroCashOrderRechargeAction.create(AddValvaroCashActivity.this, orderRespose),
                        AddValvaroCashErrorAction.create(AddValvaroCashActivity.this)));
    }

    static void onOrderValidated(AddValvaroCashActivity activity, OrderDataBean order,
            RechargeStatus response) {
        activity.hideLoader();
        // operatorDown is checked first, so a response with operatorDown true and status true
        // still only shows the operator-down toast and never starts payment.
        if (response.operatorDown) {
            Toast.makeText(activity.getActivity(), activity.getResources().getString(R.string.tz_operator_down),
                    Toast.LENGTH_SHORT).show();
        } else if (response.status) {
            // Passes the shared composite to startPayment, so subscriptions made there are also
            // released in onDestroy.
            activity.startPayment(order, "VALIDATE", "valvaro_wallet", null, activity.subscriptions);
        } else {
            ZalretoApplication.getInstance().showToast(response.message);
        }
    }

    /**
     * Shows a user-facing message built from the error, logs the error text, then hides the loader
     * started in fetchOrderDetails.
     */
    static void onOrderValidationFailed(AddValvaroCashActivity activity, Throwable e) {
        ZalretoApplication.getInstance().showToast(CommonUtils.getErrorMessage(e));
        Logger.logError(TAG, e.toString());
        activity.hideLoader();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getScreenAction() {
        // Matches the "VALIDATE" action passed to startPayment in onOrderValidated.
        return "VALIDATE";
    }

    @Override
    public Class getPrimaryActivityClass() {
        // Primary and secondary activity classes both resolve to the order details screen.
        return AddValvaroCashOrderDetailsActivity.class;
    }

    @Override
    public Class getSecondaryActivityClass() {
        return AddValvaroCashOrderDetailsActivity.class;
    }


    @Override
    public void handlePaymentResult(Intent intent) {
        boolean launchCoupons = intent.getBooleanExtra("launch_coupons", false);
        OrderDataBean orderDataBean = (OrderDataBean) intent.getSerializableExtra("order_data");
        if (orderDataBean != null && launchCoupons) {
            addMoneyFragment.submitAmount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Inflates the info layout with no parent and fills its three text views; cancel behaviour is
     * set on the dialog from the two flags before it is shown.
     */
    public void showWalletInfoDialog(String headerText, String msgText, String actionText, IntentAction action, boolean isCancelable,
                                     boolean isCanceledOnTouchOutside) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.tz_add_valvaro_cash_wallet_info_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        TextView headerTextView = (TextView) dialogView.findViewById(R.id.wallet_info_title);
        TextView bodyTextView = (TextView) dialogView.findViewById(R.id.wallet_info_message);
        TextView actionTextView = (TextView) dialogView.findViewById(R.id.wallet_info_ok);
        headerTextView.setText(headerText);
        bodyTextView.setText(msgText);
        actionTextView.setText(actionText);
        actionTextView.setOnClickListener(AddValvaroCashDialogClickListener.create(AddValvaroCashActivity.this, dialog, action));
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        dialog.show();
    }

    /**
     * The dialog is always dismissed, and the action runs only when one was supplied, so a null
     * action just closes the dialog.
     */
    static void onWalletInfoActionClicked(AddValvaroCashActivity activity, AlertDialog dialog, IntentAction action,
            View view) {
        dialog.dismiss();
        if (action != null) {
            action.performAction(activity.getActivity());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs without the composite having been created;
        // after unsubscribe, the composite ignores any further add.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            subscriptions.clear();
        }
    }

}
