/*
 * Dialog fragment that collects a cancellation reason for a home-services order. onCreateView
 * binds the views, and clicks on the button run submitCancellation through CancelClickAction. A
 * non-blank reason is pushed to reasonSubject and the dialog closes; otherwise an error shows
 * under the field. The click subscription is released in onDestroyView.
 */
package com.valvaro.homeservices.homeservices.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.components.view.TextInputLayoutFix;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources;

import rx.subjects.PublishSubject;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HomeServicesOrderCancellationDialog extends BaseDialogFragment {

    private CompositeSubscription subscriptions;

    private EditText cancelReasonInput;
    private TextInputLayoutFix cancelReasonLayout;
    private TextView cancelButton;
    // Emits the entered reason once the cancellation is confirmed.
    private PublishSubject<String> reasonSubject = PublishSubject.create();

    /**
     * The arguments bundle is empty, so no state is passed in.
     */
    public static HomeServicesOrderCancellationDialog newInstance() {
        Bundle bundle = new Bundle();
        HomeServicesOrderCancellationDialog fragment = new HomeServicesOrderCancellationDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Requested before any content is added, as requestFeature requires, so the dialog
            // shows no title bar.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(AppResources.LayoutResources.tz_hs_order_cancel_dialog, container, false);
        bindViews(parentView);

        return parentView;
    }

    private void bindViews(View view) {
        subscriptions = new CompositeSubscription();
        cancelReasonLayout = (TextInputLayoutFix) view.findViewById(AppResources.IdResources.tz_til_cancel_reason);
        cancelReasonInput = (EditText) view.findViewById(AppResources.IdResources.tz_et_cancel_reason);
        cancelReasonInput.setFilters(new InputFilter[]{AppUtils.EMOJI_FILTER});
        cancelButton = (TextView) view.findViewById(AppResources.IdResources.tz_hs_order_cancel_cta);
        bindCancelClick();
    }

    private void bindCancelClick() {
        // The subscription is tracked so that onDestroyView releases it, together with
        // CancelClickAction's reference to this dialog.
        Subscription subscription = ViewObservables.throttledClicks(cancelButton).subscribe(CancelClickAction.create(this));
        subscriptions.add(subscription);
    }

    final void submitCancellation() {
        // On success the order is: emit the reason, clear any earlier error, then dismiss. On
        // failure the dialog stays open and shows the error.
        if (isReasonValid()) {
            // The raw field text is emitted, without trimming.
            reasonSubject.onNext(cancelReasonInput.getText().toString());
            cancelReasonLayout.setError("");
            dismiss();
        } else {
            String errorMessage = getString(AppResources.StringResources.tz_hs_order_cancel_error_message);
            cancelReasonLayout.setError(errorMessage);
        }
    }

    private boolean isReasonValid() {
        // Validity rests only on StringUtils.isBlank; no length or content limit is checked here.
        return !StringUtils.isBlank(cancelReasonInput.getText());
    }

    /**
     * The subject is created with the fragment rather than the view, so subscribers outlive view
     * recreation. A PublishSubject does not replay, so a reason confirmed before anyone subscribes
     * is lost.
     */
    public PublishSubject<String> getReasonSubject() {
        return reasonSubject;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the click subscription when the view goes; bindViews makes a new one if the
        // view is created again.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
