/*
 * Shows a confirmation dialog with a message and two buttons whose texts come from the arguments
 * given to newInstance. onCreate reads those texts and creates the subscription container,
 * onCreateView inflates the layout, fills the texts and wires the buttons, and onDestroy disposes
 * the container. A click on either button emits true on that button's subject and then dismisses
 * the dialog. Callers learn of the choice only by subscribing through the two getters.
 */
package com.valvaro.outstationv2.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.outstationv2.AppResources;

public class OutstationV2OrderReviewConfirmationDialog extends BaseDialogFragment {
    private final static String bodyTextKey = "body_text_key";
    private final static String firstButtonTextKey = "first_button_text_key";
    private final static String secondButtonTextKey = "second_button_text_key";

    /**
     * Each is null if its key was missing from the arguments.
     */
    private String bodyText, firstButtonText, secondButtonText;

    private com.zalreto.view.TextView bodyView, firstCtaView, secondCtaView;
    /**
     * Created with the instance, so a caller can subscribe right after newInstance and before
     * showing; nothing is replayed, so clicks before subscribing are lost.
     */
    rx.subjects.PublishSubject<Boolean> firstButtonClicks = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<Boolean> secondButtonClicks = rx.subjects.PublishSubject.create();
    private rx.subscriptions.CompositeSubscription subscriptions;

    public static OutstationV2OrderReviewConfirmationDialog newInstance(String btexts, String fbText, String sbText) {
        OutstationV2OrderReviewConfirmationDialog confirmationDialog = new OutstationV2OrderReviewConfirmationDialog();
        Bundle args = new Bundle();
        args.putString(bodyTextKey, btexts);
        args.putString(firstButtonTextKey, fbText);
        args.putString(secondButtonTextKey, sbText);
        confirmationDialog.setArguments(args);
        return confirmationDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, where subscribeClicks adds to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        if (getArguments() != null) {
            bodyText = getArguments().getString(bodyTextKey);
            firstButtonText = getArguments().getString(firstButtonTextKey);
            secondButtonText = getArguments().getString(secondButtonTextKey);
        } else {
            // With no arguments there is no text to show, so the dialog closes itself.
            dismiss();
        }
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.tz_outstation_order_review_confirmation_dialog, container, false);
        // bindViews must run first because setTexts and subscribeClicks use the view fields it
        // assigns.
        bindViews(view);
        setTexts();
        subscribeClicks();
        return view;
    }

    private void bindViews(View view) {
        bodyView = (com.zalreto.view.TextView) view.findViewById(AppResources.id.tz_tv_message_body);
        firstCtaView = (com.zalreto.view.TextView) view.findViewById(AppResources.id.tz_tv_first_cta);
        secondCtaView = (com.zalreto.view.TextView) view.findViewById(AppResources.id.tz_tv_second_cta);
    }

    private void setTexts() {
        ViewUtils.setText(bodyView, bodyText);
        ViewUtils.setText(firstCtaView, firstButtonText);
        ViewUtils.setText(secondCtaView, secondButtonText);
    }

    private void subscribeClicks() {
        subscriptions.add(ViewObservables.throttledClicks(firstCtaView)
                .subscribe(v -> {
                    // The choice is emitted before dismiss, so the caller receives it even though
                    // the dialog then closes.
                    firstButtonClicks.onNext(true);
                    dismiss();
                }));
        subscriptions.add(ViewObservables.throttledClicks(secondCtaView)
                .subscribe(v -> {
                    secondButtonClicks.onNext(true);
                    dismiss();
                }));
    }

    public rx.subjects.PublishSubject<Boolean> getFirstButtonClicks() {
        return firstButtonClicks;
    }

    public rx.subjects.PublishSubject<Boolean> getSecondButtonClicks() {
        return secondButtonClicks;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Click subscriptions are held until onDestroy, not released when only the view is
        // destroyed.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
