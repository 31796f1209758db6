/*
 * Bottom-anchored dialog fragment for entering a booking cancellation reason and publishing it.
 * onCreate creates the subscription container before onCreateView binds the views, so the text and
 * click subscriptions have a place to go, and onDestroyView disposes them. Unless cancelMode is 1,
 * the confirm button starts disabled and is enabled by text changes once the trimmed reason
 * reaches seven characters. A confirm click emits the field's text on reasonSubject and dismisses
 * the dialog. Callers must subscribe through getReasonSubject before that click.
 */
package com.valvaro.outstationv2.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.MvpDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.EditText;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.mvp.contract.OutstationV2Contract;
import com.valvaro.outstationv2.mvp.listing.OutstationV2DefaultPresenter;

import rx.subjects.PublishSubject;
import rx.Subscription;

public class OutstationV2BookingCancellationDialog extends MvpDialogFragment implements OutstationV2Contract.OutstationV2View {


    private static final String SHOW_POPUP = "show_popup";
    /**
     * The threshold applies to trimmed text: "no car" (6 characters) keeps confirm disabled, while
     * "too late" (8 characters) enables it.
     */
    private static final int MIN_REASON_LENGTH = 7;
    private static final String TAG = OutstationV2BookingCancellationDialog.class.getSimpleName();
    private Toolbar toolbar;

    EditText reasonInput;

    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Read by bindViews: a value of 1 starts with confirm enabled and no text watching; any other
     * value, including the default 0, requires a reason.
     */
    private int cancelMode;

    private Button cancelButton;
    /**
     * PublishSubject replays nothing, so only subscribers attached before submitReason receive the
     * reason.
     */
    private PublishSubject<String> reasonSubject = PublishSubject.create();

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static OutstationV2BookingCancellationDialog newInstance() {
        Bundle bundle = new Bundle();
        OutstationV2BookingCancellationDialog dialog = new OutstationV2BookingCancellationDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // The container has to exist before onCreateView, because bindViews adds both
        // subscriptions to it.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View outstationV2BookingCancellationView = inflater.inflate(R.layout.tz_outstation_v2_cancel_booking_dialog, container, false);
        // getDialog() is available here because onCreateDialog runs before onCreateView for a
        // shown dialog fragment.
        configureWindow();
        bindViews(outstationV2BookingCancellationView);
        setupToolbar(toolbar, getString(R.string.tz_outstation_v2_cancel_booking), R.drawable.tz_close_white_icon);
        return outstationV2BookingCancellationView;
    }

    private void configureWindow() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.tz_cancel_toolbar);
        reasonInput = (EditText) view.findViewById(R.id.tz_et_cancel_reason);
        // setFilters replaces any existing input filters, leaving the emoji filter as the only
        // one.
        reasonInput.setFilters(new InputFilter[]{AppUtils.EMOJI_FILTER});
        cancelButton = (Button)view.findViewById(R.id.tz_outstation_v2_booking_cancel_cta);

        if (cancelMode == 1) {
            setConfirmEnabled(true);
        } else {
            setConfirmEnabled(false);
            observeReasonText();
        }
        // The click binding is the same in both modes; outside mode 1, the button stays disabled
        // until the length rule enables it.
        bindCancelClick();
    }

    private void observeReasonText() {
        subscriptions.add(
                RxTextView.textChanges(reasonInput)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(CancelReasonAction.of(this), ErrorLogAction.get())
        );
    }

    // Enables the confirm button only once the trimmed reason is long enough.
    static void onReasonChanged(OutstationV2BookingCancellationDialog dialog, CharSequence text) {
        // The emitted text is ignored and the field is read again, so the decision always matches
        // the field's current contents.
        String finalText = dialog.reasonInput.getText().toString().trim();
        if (finalText.length() < MIN_REASON_LENGTH) {
            dialog.setConfirmEnabled(false);
        } else {
            dialog.setConfirmEnabled(true);
        }
    }

    static void logError(Throwable outstationV2Throwable) {
        Logger.log(TAG, (Object)outstationV2Throwable);
    }

    private void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            cancelButton.setEnabled(true);
            cancelButton.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.white));
        } else {
            cancelButton.setEnabled(false);
            cancelButton.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.white_transparent));
        }
    }

    private void bindCancelClick() {
        // Added to subscriptions so that onDestroyView ends the click stream along with the text
        // stream.
        Subscription cancelClickSubscription = ViewObservables.throttledClicks(cancelButton).subscribe(CancelConfirmAction.of(this));
        subscriptions.add(cancelClickSubscription);
    }

    final void submitReason() {
        // Emits the raw, untrimmed text; trimming is used only for the enable check.
        reasonSubject.onNext(reasonInput.getText().toString());
        dismiss();
    }

    public PublishSubject<String> getReasonSubject() {
        return reasonSubject;
    }

    @NonNull
    public OutstationV2DefaultPresenter newPresenter() {
        return new OutstationV2DefaultPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the text and click subscriptions along with the view, so they stop acting on views
        // that are gone.
        NetworkModule.dispose(subscriptions);
    }
}
