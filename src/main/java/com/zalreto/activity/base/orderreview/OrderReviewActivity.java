/*
 * Base screen for reviewing an order before payment, generic over the category's order model.
 * onCreate inflates the shared layout, binds the views, turns debounced pay-button clicks into
 * onPayClicked, and attaches the subclass's review fragment and the cash and coupon controllers.
 * After that, each model sent to renderOrder and each OrderDataBean sent to onOrderDataUpdated is
 * copied into the presenter and passed on to the fragment, both controllers and the payable-amount
 * views. Loading, error and empty states use the view getters at the bottom, and Rx actions on the
 * main thread show and hide the progress loader. Lifecycle steps are reported to a payment page
 * observer, and all Rx subscriptions share one set that is handed off in onDestroy.
 */
package com.zalreto.activity.base.orderreview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.activity.base.tapzocash.ValvaroCashListener;
import com.zalreto.activity.base.tapzocoupon.ValvaroCouponFragment;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.OrderType;
import com.zalreto.lifecycle.PaymentLifeCycleCallbacks;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import host.provider.ValvaroCashController;
import host.provider.ValvaroCouponController;

public abstract class OrderReviewActivity<P extends CategoryOrderData> extends BaseMvpActivity<com.hannesdorfmann.mosby.mvp.MvpView, MvpPresenter<com.hannesdorfmann.mosby.mvp.MvpView>, P> implements OrderReviewView<P>,
        OrderDataAccessor, ValvaroCashListener, PaymentLifeCycleCallbacks {
    private final String tag = getClass().getSimpleName();
    protected PaymentSelector paymentSelector = null;
    /**
     * Handed to the MVP base through createPresenter. reloadData calls this field directly, while
     * other methods reach the presenter through getPresenter or mvpPresenter with a cast.
     */
    OrderReviewPresenter presenter = new OrderReviewPresenter();
    /**
     * Created in the constructor, so it exists before onCreate. It holds the pay-button stream and
     * the loader actions, and it is also passed to initiatePayment.
     */
    protected CompositeSubscription subscriptions;
    protected View contentView;
    protected Button payButton;
    protected ValvaroCashController valvaroCashFragment;
    protected ValvaroCouponController valvaroCouponFragment;
    protected ValvaroCouponFragment couponFragment;
    /**
     * Public so ErrorRetryListener and ErrorDismissListener can hide it.
     */
    public View errorView;
    protected View loadingView2;
    protected View fareDetailsView;
    protected ImageView payableAmountIcon;
    protected TextView payableAmountView;
    protected TextView payableAmountSubInfoView;
    protected RelativeLayout tooltipLayout;
    /**
     * getViewState and createViewState both return this one instance, and renderOrder stores each
     * model in it.
     */
    protected OrderReviewViewState viewState = new OrderReviewViewState();
    protected OrderReviewCallback orderReviewFragment;
    protected CategoryOrderData orderModel;
    /**
     * Null until the first onLoadingStarted. LoadingShowAction and LoadingHideAction replace it
     * and dismiss it directly.
     */
    protected ProgressLoader progressDialog;
    protected OrderReviewComponent component;
    /**
     * The latest order, set from setModel and onOrderDataUpdated. Each set is reported to the
     * lifecycle observer through setOrderData.
     */
    private OrderDataBean orderData;
    private PaymentPageLifeCycleObserver lifeCycleObserver;

    /**
     * Runs before onCreate, so the subscription set and the observer taken from the application's
     * payments provider are ready for the first lifecycle callback.
     */
    public OrderReviewActivity() {
        this.subscriptions = new CompositeSubscription();
        lifeCycleObserver = ZalretoApplication.getInstance().getPaymentsProvider().paymentPageLifeCycleObserver();
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return getOrderPresenter();
    }

    @Override
    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
        lifeCycleObserver.onPageOrderDataSet(this);
    }

    @Override
    public OrderDataBean getCurrentOrderData() {
        return this.orderData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reported before super.onCreate, so the observer sees the page before the base class sets
        // itself up.
        lifeCycleObserver.onPageCreated(this);
        initState();
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.tz_activity_order_review_base);
        // Both controllers must be fetched before setupFragments, which initialises them, attaches
        // them, and later calls update on them.
        valvaroCashFragment = ZalretoApplication.getInstance().getProviderComponent().valvaroCashController();
        valvaroCouponFragment = ZalretoApplication.getInstance().getProviderComponent().valvaroCouponController();
        // bindViews must come first, because bindPayButton subscribes to payButton and the later
        // steps rely on the inflated layout.
        bindViews();
        bindPayButton();
        setupFragments();
        setupToolbar(true, getString(AppResources.StringRes.tz_checkout));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enabled on every start. The same button is also handed to initiatePayment in
        // onPayClicked.
        payButton.setEnabled(true);
        lifeCycleObserver.onPageStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifeCycleObserver.onPageResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifeCycleObserver.onPagePaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifeCycleObserver.onPageStopped(this);
    }


    private void bindPayButton() {
        // Clicks less than 100 ms apart collapse into the last one. For example, two taps 60 ms
        // apart give a single onPayClicked 100 ms after the second tap. Debounce emits on RxJava's
        // computation scheduler, so observeOn moves the call back to the main thread. Errors go to
        // ErrorLogAction.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(payButton)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaymentClickAction.of(this), ErrorLogAction.instance()));
    }

    /**
     * Package-private and static so ErrorLogAction can reach it without holding an activity.
     */
    static void logError(Throwable throwable) {
        Logger.log(throwable);
    }

    @Override
    public void setModel(P model) {
        super.setModel(model);
        // setOrderData runs before renderOrder, so the observer is told of the new order before
        // the page redraws.
        setOrderData(model.order);
        renderOrder(model);
    }

    private void initState() {
    }

    public abstract void showMessage(String message);

    @NonNull
    public OrderReviewPresenter getOrderPresenter() {
        return presenter;
    }

    private void setupFragments() {
        // The subclass's callback is also added as a Fragment. The cast throws ClassCastException
        // if it is not one.
        orderReviewFragment = getOrderReviewCallback();
        replaceFragment((Fragment) orderReviewFragment, AppResources.IdRes.tz_merged_order_review_container);
        attachCashAndCouponFragments();
    }

    protected void attachCashAndCouponFragments() {
        // Each controller is initialised before it is attached to its container through the
        // support fragment manager.
        valvaroCashFragment.init();
        valvaroCouponFragment.init();
        valvaroCashFragment.attach(getSupportFragmentManager(), AppResources.IdRes.tz_valvaro_cash_container);
        valvaroCouponFragment.attach(getSupportFragmentManager(), AppResources.IdRes.tz_valvaro_coupon_container);
    }

    public void refreshCouponFragment() {
        if (couponFragment != null) {
            couponFragment.applyCoupon();
        }
    }

    /**
     * Binds the views and tints the payable amount icon with the theme
     * accent colour. All IDs must be in the base layout.
     */
    private void bindViews() {
        contentView = findViewById(AppResources.IdRes.tz_merged_order_page_content_view);
        errorView = findViewById(AppResources.IdRes.tz_merged_order_page_error_view);
        loadingView2 = findViewById(AppResources.IdRes.tz_merged_order_page_loading_view);
        fareDetailsView = findViewById(AppResources.IdRes.tz_rl_fare_details);
        payButton = (Button) findViewById(AppResources.IdRes.tz_merged_pay_cta);
        payableAmountView = (TextView) findViewById(AppResources.IdRes.tz_merged_final_payable_amount_view);
        payableAmountIcon = (ImageView) findViewById(AppResources.IdRes.tz_merged_final_payable_amount_detail_view);
        payableAmountSubInfoView = (TextView) findViewById(AppResources.IdRes.tz_merged_final_payable_amount_view_sub_info);
        tooltipLayout = (RelativeLayout) findViewById(AppResources.IdRes.tz_tooltip_payment);
        AppUtils.applyColorFilter(payableAmountIcon.getDrawable(),
                com.zalreto.utilities.AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, payableAmountIcon.getContext()));
    }

    @Override
    public final void renderOrder(CategoryOrderData model) {
        // Final, so every subclass keeps this order: store the model in the field and the view
        // state, give the presenter the order for later getOrderData calls, redraw the amount and
        // button, then notify the fragment and both controllers.
        orderModel = model;
        viewState.setModel(model);
        ((OrderReviewPresenter) getPresenter()).setOrderData(model.order);
        showOrderDetails(model.order, model);
        orderReviewFragment.onOrderDataLoaded(model.order);
        orderReviewFragment.onOrderReviewLoaded(model);
        valvaroCashFragment.update(model.order);
        valvaroCouponFragment.update(model.order);
    }

    private void removeFragment(int id) {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(id);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragment).commit();
        }
    }

    /**
     * Adds the fragment when the container is empty and replaces the current one otherwise.
     * commitAllowingStateLoss lets the transaction run after state has been saved, but that change
     * is lost if the activity is recreated.
     */
    private void replaceFragment(Fragment fragment, @IdRes int id) {
        FragmentManager fragmentManager
                = getSupportFragmentManager();
        Fragment alreadyExists = fragmentManager
                .findFragmentById(id);
        if (alreadyExists == null) {
            fragmentManager.beginTransaction().add(
                    id, fragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(id, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public final PaymentSelector getPaymentSelector() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The observer hears about destruction first, and then the shared subscription set is
        // passed to NetworkModule.disposeSubscription.
        super.onDestroy();
        lifeCycleObserver.onPageDestroyed(this);
        NetworkModule.disposeSubscription(subscriptions);
        component = null;
    }

    @Override
    public void onLoadingStarted() {
        // Single.just(1) emits once. The value only triggers LoadingShowAction on the main thread,
        // so loading can be started from any thread.
        subscriptions.add(rx.Single.just(1).observeOn(AndroidSchedulers.mainThread()).
                subscribe(LoadingShowAction.of(this)));
    }

    @Override
    public void onLoadingFinished() {
        // The same one-shot trick runs LoadingHideAction on the main thread.
        subscriptions.add(rx.Single.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadingHideAction.of(this)));
    }


    public void showOrderDetails(OrderDataBean orderData, CategoryOrderData orderDataModel) {
        // When StringUtils.isNull returns true for the cost, nothing changes: not the amount, not
        // the button text, and not the payment options.
        if (!StringUtils.isNull(orderData.order.cost)) {
            final double cost = orderData.order.cost.finalAmount;
            // Appends the double in Java's default format. A final amount of 250 shows as the
            // tz_rupees_unicode string followed by 250.0, and 99.5 as 99.5.
            payableAmountView.setText(getString(AppResources.StringRes.tz_rupees_unicode) + cost);
            // An exact zero chooses between the confirm-booking and place-order labels by order
            // type. Any other amount, negative ones included, gets the pay-securely label.
            if (orderData.order.cost.finalAmount == 0) {
                // equalsIgnoreCase returns false for a null orderType, which then gets the
                // place-order label.
                if (OrderType.BUS.getOrderType().equalsIgnoreCase(orderData.order.orderType)) {
                    payButton.setText(getString(AppResources.StringRes.tz_confirm_booking_title));
                } else {
                    payButton.setText(getString(AppResources.StringRes.tz_place_order));
                }

            } else {
                payButton.setText(getString(AppResources.StringRes.tz_pay_securely));
            }

            showPaymentOptions(orderData, orderDataModel);
        }
    }

    /**
     * orderDataModel is null when the call comes from onOrderDataUpdated, so implementations must
     * handle a missing model.
     */
    public abstract void showPaymentOptions(final OrderDataBean orderData, CategoryOrderData orderDataModel);

    public abstract void loadPaymentScreen();

    protected abstract String getSourceScreen();

    @Override
    public abstract rx.Observable<P> getOrderObservable();

    public abstract String getScreenName();

    @Override
    public abstract String getSourceId();

    @Override
    public abstract String getEventPrefix();

    @Override
    public OrderDataBean getOrderData() {
        // Reads the presenter's copy, which renderOrder and onOrderDataUpdated keep in step with
        // orderData. It is null until one of them has run.
        return ((OrderReviewPresenter) this.mvpPresenter).getOrderData();
    }

    @Override
    public void onOrderDataUpdated(OrderDataBean orderData) {
        // Unlike renderOrder, this leaves orderModel and the view state untouched and calls only
        // onOrderDataLoaded on the fragment.
        setOrderData(orderData);
        ((OrderReviewPresenter) getPresenter()).setOrderData(orderData);
        orderReviewFragment.onOrderDataLoaded(orderData);

        valvaroCashFragment.update(orderData);
        valvaroCouponFragment.update(orderData);

        showOrderDetails(orderData, null);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean conditionResult;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                conditionResult = true;
                break;
            default:
                conditionResult = super.onOptionsItemSelected(item);
        }
        return conditionResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result hides the loader, whatever its request or result code.
        onLoadingFinished();
    }

    /**
     * Like a returning activity result, the payment's result ends the loading overlay.
     */
    @Override
    public void onPaymentResult(Intent data) {
        onLoadingFinished();
    }


    public void onPaymentSuccess(OrderDataBean result) {
        ClickHandler.ClickEventBuilder paymentClickEvent = new ClickHandler.ClickEventBuilder();
        paymentClickEvent.setEventCategory("payment");
        paymentClickEvent.setDesc1("push");
        paymentClickEvent.setEventDesc("Payment_Success");
        ZalretoApplication.getInstance().appComponent.analytics().sendClickEvent(paymentClickEvent);
        // The analytics event is sent first, then the next screen opens and this one finishes, so
        // back does not return to the review page.
        startActivity(getNextIntent());
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getPaymentAction() {
        // The same action string that onPayClicked passes to initiatePayment.
        return "VALIDATE";
    }

    /**
     * Both return the activity class that the next intent resolves to, or null if none resolves.
     */
    @Override
    public Class getNextActivityClass() {
        return resolveActivityClass(getNextIntent());
    }

    @Override
    public Class getRetryActivityClass() {
        return resolveActivityClass(getNextIntent());
    }

    /**
     * Asks the package manager which component would handle the intent, then loads that class by
     * name. A null intent, no matching activity or a class that cannot be loaded each give null,
     * and only the last case is logged.
     */
    private Class resolveActivityClass(Intent intent) {
        ComponentName component = intent == null ? null : intent.resolveActivity(getPackageManager());
        if (component == null) {
            return null;
        }
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            Logger.log(e);
            return null;
        }
    }


    @Override
    public void handleIntent(Intent intent) {
        // launch_coupons takes priority when both extras are set. With neither set, the page stays
        // as it is.
        if (intent.getBooleanExtra("launch_coupons", false)) {
            couponFragment.setPendingRefresh(true);
        } else if (intent.getBooleanExtra("launch_category_landing_screen", false)) {
            finish();
        }
    }

    public void onPayClicked() {
        OrderDataBean orderDataBean = getOrderData();
        // Starts payment with the presenter's order, the subclass's source screen, the pay button
        // and this activity's subscription set.
        ZalretoApplication.getInstance().getPaymentsProvider().providePaymentInterface().initiatePayment(this, orderDataBean, "VALIDATE", getSourceScreen(), payButton, this.subscriptions);
    }


    @Override
    public void showError(Throwable e) {
        // After the base shows its error state, errorView must be an ErrorView for the casts
        // below. It gets type 1 and ErrorRetryListener.
        super.showError(e);
        ((ErrorView) errorView).setErrorType(1);
        ((ErrorView) errorView).setRetryListener(ErrorRetryListener.of(this));
    }

    @Override
    public void showEmpty(Throwable e) {
        // After the base shows its empty state, the same errorView gets type 0 and
        // ErrorDismissListener.
        super.showEmpty(e);
        ((ErrorView) errorView).setErrorType(0);
        ((ErrorView) errorView).setRetryListener(ErrorDismissListener.of(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        lifeCycleObserver.onPageBackPressed(this);
        // When a parent activity is declared and the task must be rebuilt, or this is the task
        // root, the parent is launched with its synthetic back stack.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null && (NavUtils.shouldUpRecreateTask(this, upIntent) ||
                this.isTaskRoot())) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                //do nothing
            }
        }
    }


    @Override
    public final ViewState getViewState() {
        // getViewState and createViewState return the same field, so the base always works with
        // the one view state that renderOrder updates.
        return viewState;
    }

    @Override
    public ViewState createViewState() {
        return viewState;
    }

    @Override
    public void reloadData() {
        // Uses the presenter field directly instead of going through getPresenter.
        presenter.reload();
    }

    /**
     * Nothing to start here: the presenter loads when this view attaches.
     */
    @Override
    public void onNewViewStateInstance() {
    }

    /**
     * Content, data, error and empty all resolve to errorView. Only the animated data view is
     * contentView, and loading uses loadingView2.
     */
    @Override
    public final View getContentView() {
        return errorView;
    }

    @Override
    public final View getDataView() {
        return errorView;

    }

    @Override
    public final View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public final View getErrorView() {
        return errorView;
    }

    @Override
    public final View getEmptyView() {
        return errorView;
    }

    @Override
    public final View getLoadingView() {
        return loadingView2;
    }


}
