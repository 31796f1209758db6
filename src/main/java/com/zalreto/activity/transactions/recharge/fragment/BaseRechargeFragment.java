/*
 * Shared base for recharge screens: it shows an invalid-plan dialog and sends recharge order
 * requests, then opens the order review screen when an order comes back. Each request method
 * builds an RxJava call from RechargeData, runs it on the io scheduler and delivers on the Android
 * main thread. Its subscription goes into one CompositeSubscription that onDestroy unsubscribes.
 * Every success handler goes through openOrderReview, and every error handler hides the loader,
 * shows a short toast and logs the cause. Subclasses hook in by overriding onPlanSelected and by
 * passing an OnBrowsePlansListener to the dialog.
 */
package com.zalreto.activity.transactions.recharge.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderReviewActivity;
import com.zalreto.activity.transactions.recharge.Data.RechargeData;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.model.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.recharge.RechargeRequests;

public class BaseRechargeFragment extends BaseFragment {

    public static final String TAG = BaseRechargeFragment.class.getSimpleName();
    /**
     * Holds every order request subscription. It is unsubscribed in onDestroy rather than
     * onDestroyView, so a request still running after the view is released can still reach the
     * callbacks below.
     */
    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * dismissDialog sets this to false; nothing in this class sets it to true.
     */
    public boolean dialogShowing;
    protected long timestamp;
    /**
     * Captured when the fragment object is constructed, not when it is first shown.
     */
    protected long startTime = System.currentTimeMillis();
    /**
     * Read from the application's API provider during construction, so the application instance
     * must already exist when this fragment is created.
     */
    ApiClient2 apiClient = ZalretoApplication.getInstance().getApiProvider().getApiClient();

    @Override
    public void onDestroyView() {
        releaseViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * By default this only shows the loader; each request callback below hides it again.
     */
    protected void refresh() {
        showLoader();
    }

    protected void hideLoading() {
        hideLoader();
    }

    /**
     * Passes showBrowse false and a null listener, so the browse-plans button is never wired up.
     */
    protected void showInvalidPlan(String title, String message, int position, final String planValue, final String rechargeValue, final
    String talktime, final String validity) {

        buildInvalidPlanDialog(title, message, position, planValue, false, null, rechargeValue, talktime, validity);
    }

    protected void showInvalidPlanWithBrowse(String title, String message, int position, final String planValue, boolean showBrowse,
                                             final OnBrowsePlansListener listener, final String rechargeValue, final String talktime, final
                                             String validity) {
        buildInvalidPlanDialog(title, message, position, planValue, showBrowse, listener, rechargeValue, talktime, validity);
    }

    /**
     * Inflates invalid_plan_dialog, builds the dialog from it, and fills in the title, the message
     * and a continue label built from planValue.
     */
    protected void buildInvalidPlanDialog(String title, String message, final int position, final String planValue, boolean showBrowse,
                                          final OnBrowsePlansListener listener, final String rechargeValue, final String talktime, final
                                          String validity) {
        AppCompatActivity.a_2 builder = new AppCompatActivity.a_2(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.invalid_plan_dialog, ViewUtils.asViewGroup(getView()), false);
        // Returning true consumes touches that reach the dialog's root layout, so they go no
        // further.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        builder.b(view);
        builder.a(true);
        final AppCompatActivity dialog = builder.c();
        // The text views are looked up on the built dialog, not on the inflated view.
        TextView mTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView mMessage = (TextView) dialog.findViewById(R.id.dialog_message);
        mTitle.setText(title);
        mMessage.setText(message);
        final TextView continueText = (TextView) dialog.findViewById(R.id.continue_text);
        // For example, a planValue of "199" fills the placeholder in invalid_plan_continue_text.
        continueText.setText(getString(R.string.invalid_plan_continue_text, planValue));

        // Every dismissal, including the ones triggered by the two buttons below, clears
        // dialogShowing through dismissDialog(false).
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dismissDialog(false);
            }
        });

        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                trackInvalidPlan(rechargeValue, talktime, planValue, validity);

                // The label is disabled before acting, so a second tap while the dialog closes
                // cannot call onPlanSelected twice.
                continueText.setEnabled(false);
                // Hands the position given to buildInvalidPlanDialog back to the subclass
                // unchanged.
                onPlanSelected(position);
                dialog.dismiss();
            }
        });

        // The browse button is wired only when showBrowse is true and a listener exists. Otherwise
        // its visibility is left as inflated.
        if (showBrowse && listener != null) {
            final Button browsePlansButton = (Button) dialog.findViewById(R.id.browse_plans_button);
            browsePlansButton.setVisibility(View.VISIBLE);
            browsePlansButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Browse records the same analytics event as continue.
                    trackInvalidPlan(rechargeValue, talktime, planValue, validity);

                    browsePlansButton.setEnabled(false);
                    listener.onBrowsePlans();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Sends one event in the "recharge" category with the continue-selected action, carrying the
     * recharge value, talktime, plan value and validity.
     */
    private void trackInvalidPlan(String rechargeValue, String talktime, String planValue, String validity) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setCategory("recharge").setValidity(validity).setAction(R.string.recharge_invalidamountalert_continueselected).setRechargeValue(rechargeValue)
                .setTalktime(talktime).setPlanValue(planValue);
        Analytics.sendEvent(builder);
    }

    /**
     * The boolean argument is ignored; the method only clears the flag.
     */
    public void dismissDialog(boolean b) {
        dialogShowing = false;
    }

    /**
     * Called by the dialog's continue label with the dialog's position; override it to act on the
     * chosen plan.
     */
    protected void onPlanSelected(int position) {
        // No-op by default.
    }

    protected void requestRecharge(RechargeData data) {
        // Double.parseDouble runs before any request is built. A non-numeric amount throws
        // NumberFormatException right here, and that exception does not reach onRechargeError. An
        // amount of "149" becomes 149.0. This variant does not pass through
        // NetworkUtils.requestTransformer(), unlike the other three.
        subscriptions.add(RechargeRequests.createOrder(data.rechargeNumber, Double.parseDouble(data.amount), data.operatorId, data.circleId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRechargeOrderCreated, this::onRechargeError));
    }

    private void onRechargeOrderCreated(OrderData orderData) {
        openOrderReview(orderData);
    }

    private void onRechargeError(Throwable cause) {
        hideLoading();
        Toast.makeText(ZalretoApplication.getInstance(), getString(R.string.error_occurred_string), Toast.LENGTH_SHORT).show();
        Logger.log(TAG, cause.toString());
    }

    protected void requestRechargeWithTalktime(RechargeData data) {
        // Also sends planType, planId and couponCode, and routes the call through
        // NetworkUtils.requestTransformer() before scheduling.
        subscriptions.add(RechargeRequests.createOrderWithTalktime(data.rechargeNumber, Double.parseDouble(data.amount), data.operatorId, data.circleId,
                data.planType, data.planId, data.couponCode).a(NetworkUtils.requestTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onTalktimeOrderCreated, this::onTalktimeRechargeError));
    }

    private void onTalktimeOrderCreated(OrderData data) {
        openOrderReview(data);
    }

    private void onTalktimeRechargeError(Throwable cause) {
        hideLoading();
        Toast.makeText(ZalretoApplication.getInstance(), getString(R.string.error_occurred_string), Toast.LENGTH_SHORT).show();
        Logger.log(TAG, cause.toString());
    }

    protected void requestRechargeWithValidity(RechargeData data) {
        // Same arguments as requestRecharge, but it uses the validity order call and the shared
        // request transformer.
        subscriptions.add(RechargeRequests.createOrderWithValidity(data.rechargeNumber, Double.parseDouble(data.amount), data.operatorId, data.circleId)
                .a(NetworkUtils.requestTransformer()).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onValidityOrderCreated, this::onValidityRechargeError));
    }

    private void onValidityOrderCreated(OrderData orderData) {
        openOrderReview(orderData);
    }

    private void onValidityRechargeError(Throwable cause) {
        hideLoading();
        Toast.makeText(ZalretoApplication.getInstance(), getString(R.string.error_occurred_string), Toast.LENGTH_SHORT).show();
        Logger.log(TAG, cause.toString());
    }


    /**
     * Public, unlike the other request methods. It sends planType and planId but no coupon code.
     */
    public void requestRechargeWithOffer(RechargeData data) {
        subscriptions.add(RechargeRequests.createOrderWithOffer(data.rechargeNumber, Double.parseDouble(data.amount), data.operatorId, data.circleId,
                data.planType, data.planId).a(NetworkUtils.requestTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onOfferOrderCreated, this::onOfferRechargeError));
    }

    private void onOfferOrderCreated(OrderData orderData) {
        openOrderReview(orderData);
    }

    private void onOfferRechargeError(Throwable cause) {
        hideLoading();
        Toast.makeText(ZalretoApplication.getInstance(), getString(R.string.error_occurred_string), Toast.LENGTH_SHORT).show();
        Logger.log(TAG, cause.toString());
    }

    /**
     * Shared success path for all four requests: it hides the loader, then starts
     * RechargeOrderReviewActivity with the order under the "order_data" extra.
     */
    private void openOrderReview(OrderData orderData) {
        hideLoading();
        Intent intent = new Intent(getActivity(), RechargeOrderReviewActivity.class);
        intent.putExtra("order_data", orderData);
        startActivity(intent);
    }

    /**
     * Clears the text and disables the error on each layout in order; a null array is skipped. Any
     * exception, such as a null element, is logged and ends the loop at that element.
     */
    protected void clearErrors(TextInputLayout... list) {
        try {
            if (list != null) {
                for (TextInputLayout textInputLayout : list) {
                    textInputLayout.setError("");
                    textInputLayout.setErrorEnabled(false);
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Called by the dialog's browse-plans button just before the dialog is dismissed.
     */
    public interface OnBrowsePlansListener {

        void onBrowsePlans();
    }
}
