/*
 * Shared base screen for reviewing and paying a merged order, built on an MVP base activity with
 * an injected presenter and view state. onCreate injects dependencies, inflates the layout, binds
 * views, wires the pay button to the presenter and shows a summary fragment supplied by the
 * subclass. When order data arrives, showOrderData stores it in the view state and presenter,
 * shows the payable amount, and fills or clears the payment listing container. Progress, pay
 * clicks and fare-detail clicks all run through Rx subscriptions collected in one
 * CompositeSubscription, which is disposed in onDestroy. Subclasses supply the category name, the
 * summary fragment and the handling of payment results.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.activity;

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

import com.zalreto.ThemeUtils;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderReviewView;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderSubmitCallback;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.PaymentMethodProvider;
import com.valvaro.core_payments.payments_v2.reviewmerge.data.MergedOrderPaymentData;
import com.valvaro.core_payments.payments_v2.reviewmerge.di.DaggerMergedOrderReviewComponent;
import com.valvaro.core_payments.payments_v2.reviewmerge.di.MergedOrderReviewComponent;
import com.valvaro.core_payments.payments_v2.reviewmerge.fragment.FinalPayableAmountTallyDialog;
import com.valvaro.core_payments.payments_v2.reviewmerge.fragment.PaymentListingFragment;
import com.valvaro.core_payments.payments_v2.reviewmerge.presenter.MergedOrderPresenter;
import com.valvaro.core_payments.payments_v2.reviewmerge.view.MergedOrderView;
import com.valvaro.core_payments.payments_v2.reviewmerge.view.MergedOrderViewState;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class MergedOrderReviewBaseActivity extends BaseMvpActivity<MergedOrderView, MergedOrderPresenter, MergedOrderPaymentData> implements OrderReviewView, MergedOrderView {

    /**
     * Created in injectDependencies and cleared in onDestroy.
     */
    MergedOrderReviewComponent injector;

    /**
     * Set in showSummaryFragment from getOrderSubmitCallback. showOrderData calls it, so data must
     * not be shown before onCreate has run.
     */
    private OrderSubmitCallback summaryFragment;

    /**
     * Starts as a detached PaymentListingFragment, so getPaymentProcessor never returns null.
     * showOrderData replaces it with the fragment it actually places in the container, and keeps
     * the previous one when no recommended methods arrive.
     */
    private PaymentMethodProvider paymentListingFragment = new PaymentListingFragment();

    private View contentView;
    private View errorView;
    private View loadingView;

    private Button payCtaButton;
    private TextView finalPayableAmountView;
    private ImageView finalPayableAmountDetailView;
    /**
     * Package-private so ShowProgressAction and HideProgressAction can create and dismiss it. It
     * stays null until the first showProgress runs.
     */
    ProgressLoader progressDialog;

    /**
     * Package-private so the members injector can assign it directly.
     */
    @Inject
    MergedOrderPresenter presenter;

    @Inject
    MergedOrderViewState viewState;

    /**
     * Holds every Rx subscription made here (pay clicks, progress posts, detail-icon clicks) so
     * onDestroy can release them all together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @NonNull
    @Override
    public MergedOrderPresenter createPresenter() {
        // Returns the injected field rather than building a presenter, so it relies on
        // injectDependencies having run first.
        return getInjectedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because createPresenter and createViewState
        // return the injected fields, which are null until this runs.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_base_merged_order_review);
        // Views are bound before subscribePayClicks and before any data is displayed, since both
        // read payCtaButton and the amount views.
        bindViews();
        subscribePayClicks();
        showSummaryFragment();
    }

    private void subscribePayClicks() {
        // throttledClicks thins rapid taps, then debounce waits for 300 ms of quiet. A burst of
        // taps ending at time t therefore submits once, at about t+300 ms. Debounce emits on
        // RxJava's computation scheduler, so observeOn moves the submit back to the main thread.
        subscriptions.add(
                ViewObservables.throttledClicks(payCtaButton)
                        .debounce(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                ClearPresenterAction.create(this),
                                ReviewErrorLogger.getInstance()
                        )
        );
    }

    /**
     * Error sink for the pay-click stream, reached through ReviewErrorLogger.
     */
    static void logError(Throwable t) {
        Logger.logException(t);
    }

    @Override
    public void showData(MergedOrderPaymentData data) {
        // Lets the MVP base class handle the data first, before the order-specific display.
        super.showData(data);
        showOrderData(data);
    }

    @Override
    public final void showOrderData(MergedOrderPaymentData data) {
        // View state and presenter receive the data before the UI is updated. data.orderDataBean
        // must be non-null because it is dereferenced right away.
        viewState.setData(data);
        getPresenter().setMergedOrderData(data);
        displayAmount(data.orderDataBean);
        summaryFragment.onSuccess(data.orderDataBean);
        // A listing is shown only when there is at least one recommended method. A null response,
        // a null array and a zero-length array all take the else branch and empty the container.
        if (data.paymentMethodResponse != null && data.paymentMethodResponse.recommended != null
                && data.paymentMethodResponse.recommended.length > 0) {
            PaymentListingFragment fragment = new PaymentListingFragment();
            paymentListingFragment = fragment;
            // The new fragment receives the category and the whole payment method response as
            // arguments.
            Bundle bundle = new Bundle();
            bundle.putString("category", getCategoryName());
            bundle.putSerializable("paymentMethodResponse", data.paymentMethodResponse);
            fragment.setArguments(bundle);
            showFragment(fragment, R.id.tz_merged_order_review_payment_listing_container);
        } else {
            removeFragment(R.id.tz_merged_order_review_payment_listing_container);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every subscription added here, including progress posts that have not run yet.
        NetworkModule.disposeSubscription(subscriptions);
        injector = null;
    }

    @Override
    public final void showOrder(OrderDataBean orderDataBean) {
        // Only forwards to the presenter; nothing on screen changes here.
        getPresenter().bindOrder(orderDataBean);
    }

    @Override
    public void showPaymentStatus(PaymentStatus status) {
        // The loader is hidden before dispatch in every case. A state matching none of the three
        // cases only hides it and changes nothing else.
        hideProgress();
        switch (status.getPaymentState()) {
            case 0:
                handleFailedPayment(status);
                break;
            case 1:
                openPayUForRetry(status);
                break;
            case 2:
                openPayUWithCompletion(status);
                break;
        }
    }

    /**
     * Posting through Observable.just(1).observeOn(mainThread) lets callers use this from any
     * thread. The loader work always runs on the main thread, after the current main-thread task
     * finishes.
     */
    public void showProgress() {
        subscriptions.add(
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShowProgressAction.create(this))
        );
    }

    /**
     * Uses the same main-thread posting as showProgress, so a show and a hide posted in that order
     * from one thread run in that order.
     */
    public void hideProgress() {
        subscriptions.add(
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(HideProgressAction.create(this))
        );
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // When a parent activity is declared, and either the task must be rebuilt or this is the
        // task root, a new back stack leading to the parent is started.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null && (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot())) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception ignored) {

            }
        }
    }

    public void displayAmount(OrderDataBean orderDataBean) {
        // The amount is appended as a double, so a payableAmount of 250 shows the
        // tz_rupees_unicode string followed by 250.0.
        final double fare = orderDataBean.order.fare.payableAmount;
        bindDetailIcon(orderDataBean);
        finalPayableAmountView.setText(getString(R.string.tz_rupees_unicode) + fare);
    }

    public void bindDetailIcon(final OrderDataBean orderData) {
        // The detail icon is visible only when the order allows a fare breakup, but the click
        // subscription below is made either way.
        finalPayableAmountDetailView.setVisibility(orderData.order.showFareBreakup ? View.VISIBLE : View.GONE);
        subscriptions.add(
                ViewObservables.throttledClicks(finalPayableAmountDetailView)
                        .subscribe(
                                ShowFinalAmountDialogAction.create(this, orderData),
                                TallyErrorLogger.getInstance()
                        )
        );
    }


    /**
     * Error sink for the detail-icon click stream, reached through TallyErrorLogger.
     */
    static void logTallyError(Throwable t) {
        Logger.logException(t);
    }

    final void trackTallyInfoClick() {
        // The event description carries the order id of the presenter's current order, turned into
        // a String by concatenating it with an empty string.
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(this)
                .setEventCategory("payment")
                .setEventDescFromResource(R.string.tz_merged_page_final_payable_tally_cta_info_click)
                .setDesc1(getCurrentOrder().order.orderId + ""));
    }

    void showFinalAmountTally(final OrderDataBean orderData) {
        // The amounts are passed as strings built with String.valueOf, so a double totalAmount of
        // 500 becomes 500.0.
        final FinalPayableAmountTallyDialog fragment = FinalPayableAmountTallyDialog
                .newInstance(String.valueOf(orderData.order.fare.totalAmount),
                        String.valueOf(orderData.order.discount),
                        String.valueOf(orderData.order.fare.payableAmount));
        // Unlike showFragment, this uses commit(), which throws IllegalStateException if called
        // after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction()
                .add(fragment, FinalPayableAmountTallyDialog.TAG)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The toolbar home button takes the same path as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    protected void openPayUWithCompletion(PaymentStatus paymentStatus) {
        // Collects as extras the order, order id, transaction id, selected payment method, a
        // completion flag of true and the Parceler-wrapped status. categoryType is added only when
        // a category name exists.
        Intent payIntent = new Intent(this, PayUBaseActivity.class);
        payIntent.putExtra("order_data", paymentStatus.orderDataBean);
        payIntent.putExtra("order_id", paymentStatus.orderDataBean.order.orderId);
        payIntent.putExtra("txn_id", paymentStatus.orderDataBean.order.transactionId);
        payIntent.putExtra("payment_type", paymentListingFragment.getSelectedPaymentMethod());
        payIntent.putExtra("handle_payment_complete", true);
        payIntent.putExtra("payment_status", Parcels.wrap(paymentStatus));
        if (getCategoryName() != null)
            payIntent.putExtra("categoryType", getCategoryName());
    }

    protected void openPayUForRetry(PaymentStatus paymentStatus) {
        // Builds the same extras as openPayUWithCompletion, including handle_payment_complete set
        // to true.
        Intent payIntent = new Intent(this, PayUBaseActivity.class);
        payIntent.putExtra("order_data", paymentStatus.orderDataBean);
        payIntent.putExtra("order_id", paymentStatus.orderDataBean.order.orderId);
        payIntent.putExtra("txn_id", paymentStatus.orderDataBean.order.transactionId);
        payIntent.putExtra("payment_type", paymentListingFragment.getSelectedPaymentMethod());
        payIntent.putExtra("handle_payment_complete", true);
        payIntent.putExtra("payment_status", Parcels.wrap(paymentStatus));
        if (getCategoryName() != null)
            payIntent.putExtra("categoryType", getCategoryName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress is hidden for every result, but only result code 20 passes the returned intent
        // on. RESULT_OK (-1) or RESULT_CANCELED (0), for example, do nothing more.
        hideProgress();
        if (resultCode == 20)
            handlePaymentResult(data);
    }

    /**
     * Receives the result intent of a request that ended with result code 20. The intent may be
     * null.
     */
    protected abstract void handlePaymentResult(Intent data);

    /**
     * Called from showPaymentStatus for payment state 0, after the loader is hidden.
     */
    protected abstract void handleFailedPayment(PaymentStatus paymentStatus);

    /**
     * May return null, in which case the payment extras leave out categoryType.
     */
    protected abstract String getCategoryName();

    @Override
    public OrderDataBean getOrderData() {
        return getCurrentOrder();
    }

    public OrderDataBean getCurrentOrder() {
        return getPresenter().getOrderDataBean();
    }

    /**
     * The server, empty, error and no-network states all reuse the single error view.
     */
    public final View getServerErrorView() {
        return errorView;
    }

    @Override
    public final View getLoadingView() {
        return loadingView;
    }

    @Override
    public final View getEmptyView() {
        return errorView;
    }

    @Override
    public final View getErrorView() {
        return errorView;
    }

    public final View getNoNetworkView() {
        return errorView;
    }

    @Override
    public final View getContentView() {
        return contentView;
    }

    @Override
    public final com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        // Returns the injected view state instead of creating one, so the base class works with
        // the same object that showOrderData writes to.
        return viewState;
    }

    @Override
    public final void onRetry() {
        // Retry reloads through the injected presenter field.
        presenter.reload();
    }

    @Override
    public final PaymentMethodProvider getPaymentProcessor() {
        return paymentListingFragment;
    }


    private void injectDependencies() {
        // Builds a new component on each onCreate, which fills presenter and viewState on this
        // instance.
        injector = DaggerMergedOrderReviewComponent.create();
        injector.inject(this);
    }

    @Override
    public abstract OrderSubmitCallback getOrderSubmitCallback();

    private void showSummaryFragment() {
        // The subclass callback must itself be a Fragment, because it is cast for the transaction.
        // Anything else throws ClassCastException here.
        summaryFragment = getOrderSubmitCallback();
        showFragment((Fragment) summaryFragment, R.id.tz_merged_order_review_container);
    }

    private void bindViews() {
        contentView = findViewById(R.id.tz_merged_order_page_content_view);
        errorView = findViewById(R.id.tz_merged_order_page_error_view);
        loadingView = findViewById(R.id.tz_merged_order_page_loading_view);
        payCtaButton = (Button) findViewById(R.id.tz_merged_pay_cta);
        finalPayableAmountView = (TextView) findViewById(R.id.tz_merged_final_payable_amount_view);
        finalPayableAmountDetailView = (ImageView) findViewById(R.id.tz_merged_final_payable_amount_detail_view);
        // Tints the detail icon with the theme's colorAccent.
        AppUtils.applyColorFilter(finalPayableAmountDetailView.getDrawable(), ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, finalPayableAmountDetailView.getContext()));
    }

    @NonNull
    public MergedOrderPresenter getInjectedPresenter() {
        return presenter;
    }

    private void showFragment(final Fragment fragmentToShow, @IdRes final int containerId) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Adds when the container is empty and replaces otherwise, so repeated calls keep at most
        // one fragment there. commitAllowingStateLoss avoids an exception after state is saved,
        // but the change can be lost if the activity is later restored.
        if (fragmentManager.findFragmentById(containerId) == null)
            fragmentManager
                    .beginTransaction()
                    .add(containerId, fragmentToShow)
                    .commitAllowingStateLoss();
        else
            fragmentManager
                    .beginTransaction()
                    .replace(containerId, fragmentToShow)
                    .commitAllowingStateLoss();
    }

    private void removeFragment(int containerId) {
        final Fragment frag = getSupportFragmentManager().findFragmentById(containerId);
        // Does nothing when the container holds no fragment.
        if (frag != null)
            getSupportFragmentManager().beginTransaction().remove(frag).commitAllowingStateLoss();
    }
}
