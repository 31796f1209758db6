/*
 * Dialog fragment that shows a subscription order review: name, monthly price, duration, payable
 * amount and, when cash was applied, subtotal and cash rows. newInstance stores every value in the
 * arguments bundle, and bindData reads them back when the view is created, so the values survive
 * re-creation. onCreateView wires the views, subscribes the OK button to dismiss the dialog and
 * fills in the text. onDestroyView disposes the click subscription.
 */
package com.valvaro.subscription.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.subscription.SubscriptionResources;
import host.provider.common.CommonHeaderProvider;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionOrderReviewDialog extends BaseDialogFragment {

    /**
     * These argument keys are shared by newInstance and bindData. Renaming one side alone makes
     * bindData read default values.
     */
    private static final String KEY_SUBSCRIPTION_NAME = "subscription_name";
    private static final String KEY_SUBSCRIPTION_VALUE = "subscription_value";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_SUB_TOTAL = "sub_total";
    private static final String KEY_VALVARO_CASH = "valvaro_cash";
    private static final String KEY_FINAL_PAYABLE_AMOUNT = "final_payable_amount";

    public static final String TAG = SubscriptionOrderReviewDialog.class.getSimpleName();

    private TextView nameView;
    private TextView priceView;
    private TextView durationView;
    private TextView subTotalView;
    private TextView valvaroCashView;
    private TextView payableView;

    private ViewGroup subTotalRow;
    private ViewGroup valvaroCashRow;

    private View okButton;

    private CompositeSubscription subscriptions;
    private TextView valvaroCashLabel;
    private CommonHeaderProvider providerComponent;


    public static SubscriptionOrderReviewDialog newInstance(String subscriptionName, String subscriptionValue, String duration, double subTotal,
                                                            double valvaroCash, double finalPayableAmount) {

        SubscriptionOrderReviewDialog dialog = new SubscriptionOrderReviewDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SUBSCRIPTION_NAME, subscriptionName);
        bundle.putString(KEY_SUBSCRIPTION_VALUE, subscriptionValue);
        bundle.putString(KEY_DURATION, duration);
        bundle.putDouble(KEY_SUB_TOTAL, subTotal);
        bundle.putDouble(KEY_VALVARO_CASH, valvaroCash);
        bundle.putDouble(KEY_FINAL_PAYABLE_AMOUNT, finalPayableAmount);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(SubscriptionResources.Layout2.tz_subscription_review_payable_dialog, container, false);
        // Fetched before bindData, which reads the cash label from it.
        providerComponent = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();

        // Removes the dialog's title bar. This has to run before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A fresh container is made for each view, so a recreated view never adds to the one
        // disposed in onDestroyView.
        subscriptions = new CompositeSubscription();
        // bindViews must come first, because the click subscription and bindData both use the view
        // fields it assigns.
        bindViews(view);
        subscribeToOkClick();
        bindData();
        return view;

    }

    private void bindViews(View view) {
        nameView = (TextView) view.findViewById(SubscriptionResources.Id.tz_subscription_name);
        priceView = (TextView) view.findViewById(SubscriptionResources.Id.tz_subscription_price);
        durationView = (TextView) view.findViewById(SubscriptionResources.Id.tz_duration_value);
        subTotalView = (TextView) view.findViewById(SubscriptionResources.Id.tz_subtotal_value);
        valvaroCashView = (TextView) view.findViewById(SubscriptionResources.Id.tz_valvaro_cash_value);
        payableView = (TextView) view.findViewById(SubscriptionResources.Id.tz_final_payable_amount_value);
        subTotalRow = (ViewGroup) view.findViewById(SubscriptionResources.Id.tz_rl_sub_total);
        okButton = view.findViewById(SubscriptionResources.Id.tz_payable_info_ok);
        valvaroCashRow = (ViewGroup) view.findViewById(SubscriptionResources.Id.tz_rl_valvaro_cash);
        valvaroCashLabel = (TextView) view.findViewById(SubscriptionResources.Id.valvaro_cash_textview);
    }

    private void subscribeToOkClick() {
        // Throttled clicks on OK run DismissAction. The subscription is kept so onDestroyView can
        // dispose it.
        subscriptions.add(ViewObservables.throttledClicks(okButton)
            .subscribe(DismissAction.of(this)));
    }

    private void bindData() {
        Bundle bundle = getArguments();
        String subscriptionName  = bundle.getString(KEY_SUBSCRIPTION_NAME);
        String subscriptionValue  = bundle.getString(KEY_SUBSCRIPTION_VALUE);
        String duration  = bundle.getString(KEY_DURATION);
        // A missing double reads as 0.0, which below hides the cash rows.
        double subTotal  = bundle.getDouble(KEY_SUB_TOTAL);
        double valvaroCash  = bundle.getDouble(KEY_VALVARO_CASH);
        double finalPayableAmount  = bundle.getDouble(KEY_FINAL_PAYABLE_AMOUNT);

        nameView.setText(subscriptionName);
        // The price is the given string plus "/month", with no currency prefix added.
        priceView.setText(subscriptionValue + "/month");
        durationView.setText(duration);
        // Amounts are the currency prefix resource followed by Java's default double text, so 499
        // shows as the prefix followed by 499.0.
        payableView.setText(getString(SubscriptionResources.StringRes.tz_rupees_unicode) +finalPayableAmount);

        // Only an exact 0.0 hides both the subtotal and cash rows. Any other value, negative
        // included, shows both with their amounts.
        if(valvaroCash == 0.0) {
            subTotalRow.setVisibility(View.GONE);
            valvaroCashRow.setVisibility(View.GONE);
        } else {
            subTotalRow.setVisibility(View.VISIBLE);
            valvaroCashRow.setVisibility(View.VISIBLE);
            valvaroCashView.setText(getString(SubscriptionResources.StringRes.tz_rupees_unicode) +valvaroCash);
            subTotalView.setText(getString(SubscriptionResources.StringRes.tz_rupees_unicode) + subTotal);
        }
        // The label is set from provider label 2 even when its row is hidden.
        valvaroCashLabel.setText(providerComponent.getLabel(2));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the OK-click subscription created in onCreateView, so no click handling outlives
        // this view.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
