/*
 * Tells the user a coupon is invalid and offers to pay with a given payment method instead. The
 * title, description and method travel in fragment arguments. They are unpacked in onCreate, which
 * also logs a screen analytics event, and bound to the layout in onCreateView. Tapping yes
 * publishes the method on paymentSelected and dismisses; tapping no only dismisses.
 */
package com.valvaro.core_payments.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.TextView;
import com.segment.analytics.Properties;
import com.valvaro.core_payments.RechargeOperator;

import rx.subjects.PublishSubject;

public class PaymentCouponInvalidDialog extends DialogFragment implements View.OnClickListener {

    private static final String TITLE_KEY = "title";
    private static final String DESC_KEY = "desc";
    private static final String PAYMENT_METHOD_KEY = "payment_method";

    private String title;
    private String description;
    private PaymentMethod paymentMethod;

    /**
     * Callers subscribe to learn which method the user accepted; nothing is emitted on no or when
     * the dialog is closed by back.
     */
    public PublishSubject<PaymentMethod> paymentSelected = PublishSubject.create();

    /**
     * putSerializable requires PaymentMethod to be Serializable; onCreate casts it back from the
     * same key.
     */
    public static PaymentCouponInvalidDialog newInstance(String title, String description,
                                                         PaymentMethod paymentMethod) {
        PaymentCouponInvalidDialog dialog = new PaymentCouponInvalidDialog();
        Bundle arguments = new Bundle();
        arguments.putString(TITLE_KEY, title);
        arguments.putString(DESC_KEY, description);
        arguments.putSerializable(PAYMENT_METHOD_KEY, paymentMethod);
        dialog.setArguments(arguments);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Hides the platform title bar; requestFeature must run before the dialog's content is
        // set, so it is done right after creation.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are unpacked in onCreate so the fields are ready before onCreateView, which
        // dereferences paymentMethod.displayName and would throw if the method were null.
        title = getArguments().getString(TITLE_KEY);
        description = getArguments().getString(DESC_KEY);
        paymentMethod = (PaymentMethod) getArguments().getSerializable(PAYMENT_METHOD_KEY);
        // Runs on every onCreate, so a recreated dialog, for example after rotation, logs the
        // screen again.
        trackScreen();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(RechargeOperator.layout.tz_dialog_payment_coupon_invalid, container, false);
        TextView dialogTitle = (TextView) view.findViewById(RechargeOperator.id.title);
        TextView dialogDesc = (TextView) view.findViewById(RechargeOperator.id.desc);
        TextView yesTextView = (TextView) view.findViewById(RechargeOperator.id.yes);
        TextView noTextView = (TextView) view.findViewById(RechargeOperator.id.no);
        // The tz_pay_with string is a format pattern; the method's display name fills its
        // placeholder.
        yesTextView.setText(String.format(getString(RechargeOperator.PaymentStrings.tz_pay_with), paymentMethod.displayName));
        dialogTitle.setText(title);
        dialogTitle.setVisibility(View.GONE);
        dialogDesc.setText(description);
        yesTextView.setOnClickListener(this);
        noTextView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view id; any other id does
        // nothing.
        int id = v.getId();
        if(id == RechargeOperator.id.yes) {
            paymentSelected.onNext(paymentMethod);
            getDialog().dismiss();
        } else if(id == RechargeOperator.id.no) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends event "Screen_payment_coupon_invalid" with category "Payment" through the analytics
     * tracker.
     */
    private void trackScreen() {
        Properties analyticsEvent = new Properties();
        analyticsEvent.putValue("category", "Payment");
        AnalyticsTracker.trackEventWithData("Screen_payment_coupon_invalid", analyticsEvent);
    }
}
