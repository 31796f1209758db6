/*
 * Shows a confirm-payment dialog with an optional title, a message, a confirm button and a dismiss
 * button, all texts taken from fragment arguments set by newInstance. Clicks on both buttons are
 * throttled and relayed through two public PublishSubjects. The button handlers only forward the
 * click, so callers must subscribe to confirmClicks and dismissClicks to act on it or to close the
 * dialog.
 */
package com.valvaro.core_payments.activity.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.RechargeOperator;

import rx.Subscriber;
import rx.subjects.PublishSubject;

public class OneTapConfirmPaymentDialog extends BaseDialogFragment {

    private TextView titleView;
    private TextView descriptionView;
    private Button confirmButton;
    private TextView dismissButton;
    /**
     * PublishSubjects replay nothing, so a subscriber added after a click misses it; each click
     * emits a null Void value.
     */
    public PublishSubject<Void> confirmClicks = PublishSubject.create();
    public PublishSubject<Void> dismissClicks = PublishSubject.create();

    /**
     * Argument keys are public and shared with BackpressedPaymentsDialog, whose factory fills the
     * same keys.
     */
    public static String MESSAGE_KEY = "message";
    public static String BUTTON_TEXT_KEY = "btn_text";
    public static String SECONDARY_BUTTON_TEXT_KEY = "sec_btn_text";
    public static String TITLE_KEY = "title";

    /**
     * Packs the four texts into arguments so they survive fragment recreation; a null or empty
     * title later hides the title view.
     */
    public static OneTapConfirmPaymentDialog newInstance(
            String title, String message, String buttonText, String secondaryButtonText) {
        OneTapConfirmPaymentDialog dialog = new OneTapConfirmPaymentDialog();
        Bundle arguments = new Bundle();
        arguments.putString(MESSAGE_KEY, message);
        arguments.putString(BUTTON_TEXT_KEY, buttonText);
        arguments.putString(TITLE_KEY, title);
        arguments.putString(SECONDARY_BUTTON_TEXT_KEY, secondaryButtonText);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, RechargeOperator.style.wallet_transparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(RechargeOperator.layout.tz_payments_confirm_card_layout, container, false);
        descriptionView = (TextView) view.findViewById(RechargeOperator.id.description);
        confirmButton = (Button) view.findViewById(RechargeOperator.id.confirm_pay_button);
        dismissButton = (TextView) view.findViewById(RechargeOperator.id.dismiss_button);
        titleView = (TextView) view.findViewById(RechargeOperator.id.title);
        // Each read needs arguments; creating the fragment without newInstance leaves
        // getArguments() null and this throws.
        String description = getArguments().getString(MESSAGE_KEY);
        String confirm_button = getArguments().getString(BUTTON_TEXT_KEY);
        String title = getArguments().getString(TITLE_KEY);
        String dismiss_button = getArguments().getString(SECONDARY_BUTTON_TEXT_KEY);

        dismissButton.setText(dismiss_button);
        descriptionView.setText(description);
        confirmButton.setText(confirm_button);
        // TextUtils.isEmpty treats null and "" alike, so either hides the title with GONE, which
        // also removes its space from the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // New subscriptions are made on every onCreateView, so a recreated view gets fresh ones;
        // errors and completion are ignored and only onNext is forwarded.
        ViewObservables.throttledClicks(confirmButton).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                confirmClicks.onNext((Void) null);
            }
        });

        ViewObservables.throttledClicks(dismissButton).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                dismissClicks.onNext((Void) null);
            }
        });

        return view;
    }

}
