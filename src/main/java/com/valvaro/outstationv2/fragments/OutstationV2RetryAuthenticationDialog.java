/*
 * Dialog that asks the user to retry authentication, using text from an
 * OutstationV2ConnectVendorModel passed in through the arguments. onCreate reads the model and
 * creates the subscription holder. onCreateView then binds views and texts, and subscribes
 * throttled click streams for the retry button and the second link. A retry emits true on
 * resultSubject and dismisses the dialog. The second link opens the retry content's redirect URL;
 * the dialog is dismissed if the URL opens, and an error toast is shown if it does not. Callers
 * subscribe through getResultSubject to learn about a retry.
 */
package com.valvaro.outstationv2.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel;

import org.parceler.Parcels;

/**
 * The "retry" screen
 */
public class OutstationV2RetryAuthenticationDialog extends BaseDialogFragment {

    public static final String TAG = OutstationV2RetryAuthenticationDialog.class.getSimpleName();
    /**
     * Arguments key holding the vendor model, wrapped with Parceler.
     */
    private static final String KEY_RETRY_DATA = "key_retry_data";

    private TextView header1View;
    private TextView header2View;
    private Button ctaRetryButton;
    private TextView forgotPasswordView;

    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Null when no arguments were given; bindContent then keeps the layout's own texts.
     */
    private OutstationV2ConnectVendorModel vendorModel;

    // Emits true when the user taps the retry button
    rx.subjects.PublishSubject<Boolean> resultSubject = rx.subjects.PublishSubject.create();

    /**
     * Parcels.wrap turns the model into a Parcelable so it can travel in the arguments Bundle, and
     * readArguments unwraps it.
     */
    public static OutstationV2RetryAuthenticationDialog newInstance(OutstationV2ConnectVendorModel model) {
        OutstationV2RetryAuthenticationDialog fragment = new OutstationV2RetryAuthenticationDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_RETRY_DATA, Parcels.wrap(model));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews must run first, because bindContent and bindClicks use the view fields it
        // sets.
        View view = inflater.inflate(R.layout.tz_outstation_retry_auth_layout, container, false);
        bindViews(view);
        bindContent();
        bindClicks();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // onCreate runs before onCreateView in the fragment lifecycle, so this holder exists by
        // the time bindClicks adds to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    private void readArguments() {
        if (getArguments() != null && getArguments().containsKey(KEY_RETRY_DATA)) {
            vendorModel = Parcels.unwrap(getArguments().getParcelable(KEY_RETRY_DATA));
        }
    }

    private void bindViews(View view) {
        this.header1View = (TextView) view.findViewById(R.id.tz_tv_auth_header_1);
        this.header2View = (TextView) view.findViewById(R.id.tz_tv_auth_header_2);
        this.ctaRetryButton = (Button) view.findViewById(R.id.tz_btn_cta_retry);
        this.forgotPasswordView = (TextView) view.findViewById(R.id.tz_tv_cta_forgot_pwd);
    }

    /**
     * Each text is replaced only when the model gives a non-blank value; otherwise the text from
     * the layout stays.
     */
    private void bindContent() {
        if (vendorModel == null || vendorModel.retryContent == null) {
            return;
        }
        if (!StringUtils.isBlank(vendorModel.retryContent.header1)) {
            this.header1View.setText(vendorModel.retryContent.header1);
        }
        if (!StringUtils.isBlank(vendorModel.retryContent.header2)) {
            this.header2View.setText(vendorModel.retryContent.header2);
        }
        if (vendorModel.retryContent.cta1 != null && !StringUtils.isBlank(vendorModel.retryContent.cta1.ctaText)) {
            ctaRetryButton.setText(vendorModel.retryContent.cta1.ctaText);
        }
        if (vendorModel.retryContent.cta2 != null && !StringUtils.isBlank(vendorModel.retryContent.cta2.ctaText)) {
            forgotPasswordView.setText(vendorModel.retryContent.cta2.ctaText);
        }
    }

    private void bindClicks() {
        // Each click stream is subscribed with one consumer for clicks and one for errors, and
        // both subscriptions are kept in the composite subscription.
        subscriptions.add(ViewObservables.throttledClicks(ctaRetryButton).subscribe(OutstationV2RetryAuthenticationDialogVoidConsumer.create(this),
                OutstationV2RetryAuthenticationDialogErrorConsumer.create(this)));
        subscriptions.add(ViewObservables.throttledClicks(forgotPasswordView).subscribe(OutstationV2RetryAuthenticationDialogRetryConsumer.create(this),
                OutstationV2RetryAuthenticationDialogCancelErrorConsumer.create(this)));
    }

    /**
     * Emits true before dismissing, so subscribers hear of the retry while the dialog still
     * exists.
     */
    static void onRetryClicked(OutstationV2RetryAuthenticationDialog dialog, Void v) {
        dialog.resultSubject.onNext(true);
        dialog.dismissAllowingStateLoss();
    }

    static void onRetryClickError(OutstationV2RetryAuthenticationDialog dialog, Throwable e) {
        ZalretoApplication.getInstance().showToast(dialog.getString(R.string.tz_error_text));
        Logger.logException(TAG, e);
    }

    /**
     * The dialog stays open when no redirect URL is set; only the error toast is shown.
     */
    static void onForgotPasswordClicked(OutstationV2RetryAuthenticationDialog dialog, Void v) {
        if (dialog.openRedirectUrl()) {
            dialog.dismissAllowingStateLoss();
        } else {
            ZalretoApplication.getInstance().showToast(dialog.getString(R.string.tz_error_text));
        }
    }

    static void onForgotPasswordClickError(OutstationV2RetryAuthenticationDialog dialog, Throwable e) {
        ZalretoApplication.getInstance().showToast(dialog.getString(R.string.tz_error_text));
        Logger.logException(TAG, e);
    }

    public rx.subjects.PublishSubject<Boolean> getResultSubject() {
        return resultSubject;
    }

    /**
     * Dereferences vendorModel.retryContent without a null check, so it expects both to be set.
     * Returns true and starts an ACTION_VIEW intent only when cta2 exists and has a non-blank
     * ctaRedirectUrl.
     */
    final boolean openRedirectUrl() {
        boolean result = vendorModel.retryContent.cta2 != null &&
                !StringUtils.isBlank(vendorModel.retryContent.cta2.ctaRedirectUrl);
        if (result) {
            Intent navActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(vendorModel.retryContent.cta2.ctaRedirectUrl));
            startActivity(navActivity);
        }
        return result;
    }
}
