/*
 * Shows a feedback dialog for cancelling a hotel booking and sends the cancellation request.
 * newInstance stores a popup flag and a transaction id in the arguments, and onCreate reads them
 * back and fetches the booking API. onCreateView binds the views, and that step decides whether
 * the submit button starts enabled or follows the feedback text. A click on submit builds a
 * request map and calls confirmCancel; the response or error is handled on the main thread. Every
 * Rx subscription goes into one CompositeSubscription, which onCreate creates and onDestroyView
 * clears, so onCreate must run before the views are bound.
 */
package com.valvaro.hotels.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.R;
import com.valvaro.hotels.activities.HotelCancelActivity;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.models.HotelBookingCancelData;

import java.util.HashMap;
import java.util.Map;

public class HotelCancelFeedbackDialog extends BaseDialogFragment {

    /**
     * Used by both static loggers and by onCancelError to tag log output.
     */
    static final String TAG = HotelCancelFeedbackDialog.class.getSimpleName();

    /**
     * newInstance stores the popup flag under this key, and onCreate reads it back with a default
     * of 0.
     */
    private static final String SHOW_POPUP_KEY = "show_popup";

    EditText feedbackInput;
    Button submitButton;

    private HotelBookingApi hotelService;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * A value of 1 enables submit at once; any other value keeps submit disabled until the
     * feedback text is not blank.
     */
    private int showPopup;
    private String transactionId;

    /**
     * The values go into the arguments bundle rather than fields, so onCreate can read them again
     * when the fragment is recreated.
     */
    public static HotelCancelFeedbackDialog newInstance(int show, String transactionId) {
        HotelCancelFeedbackDialog fragment = new HotelCancelFeedbackDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_POPUP_KEY, show);
        bundle.putString("transactionId", transactionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        hotelService = HotelsApplication.getInstance().component().hotelBookingApi();
        // When the key is missing this gives 0, which takes the path where feedback is required.
        showPopup = getArguments().getInt(SHOW_POPUP_KEY,0);
        transactionId = getArguments().getString("transactionId");
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_dialog_hotel_cancel_feedback, container, false);
        // Window features must be requested before the dialog's content is set, so the title is
        // removed here, during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    private void bindViews(View view) {
        this.feedbackInput = (EditText) view.findViewById(R.id.et_hotel_cancel_feedback);
        this.submitButton = (Button) view.findViewById(R.id.btn_hotel_submit_cancel);
        // For example, showPopup 1 leaves submit enabled, while 0 or 2 disables it and starts
        // watching the text.
        if (showPopup == 1) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
            observeFeedbackText();
        }

        // Clicks pass through ViewObservables.throttledClicks with a 300 ms argument, and each
        // click that comes through calls submitCancellation.
        subscriptions.add(
                ViewObservables.throttledClicks(submitButton, 300L)
                        .subscribe(click -> submitCancellation(), HotelCancelFeedbackDialog::logFailure)
        );
    }

    private void observeFeedbackText() {
        subscriptions.add(
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(feedbackInput)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(text -> {
                            // Reads the trimmed text from the view, so input of only spaces counts
                            // as empty: "   " disables submit, while " ok " enables it.
                            if (feedbackInput.getText().toString().trim().length() == 0) {
                                submitButton.setEnabled(false);
                            } else {
                                submitButton.setEnabled(true);
                            }
                        }, HotelCancelFeedbackDialog::logError)
        );
    }

    /**
     * Progress shows before the request, and both onCancelResponse and onCancelError hide it
     * again.
     */
    final void submitCancellation() {
        showProgress();
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("transactionId", transactionId);
        String feedback = feedbackInput.getText().toString();
        requestMap.put("feedback", feedback);
        // Logs the selection with showPopup as a string and the feedback untrimmed, exactly as it
        // is sent.
        HotelErrorReporter.logError(R.string.tz_hotel_cancel_booking_option_selected,"hotel_cancel_screen", String.valueOf(showPopup), feedback, "", "");
        // The request runs through the main-thread schedulers and the shared error transformer, so
        // both handlers can touch views directly.
        subscriptions.add(
                ObservableSchedulers.applyMainThreadSchedulers(hotelService.confirmCancel(requestMap))
                        .compose(NetworkModule.errorTransformer())
                        .subscribe(this::onCancelResponse, this::onCancelError)
        );
    }

    private void onCancelResponse(HotelBookingCancelData data) {
        hideProgress();
        // isError 1 shows the server message, or a generic message when that is empty. isError 0
        // closes the dialog and finishes the activity. Any other value only hides progress, and
        // the dialog stays open.
        if (data.isError == 1) {
            if (!TextUtils.isEmpty(data.msg)) {
                ZalretoApplication.getInstance().showToastWithInternetHandling(data.msg);
            } else {
                ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_err_occurred);
            }
        } else if (data.isError == 0) {
            dismissDialog();
            // finishWithResult is called only when the host is a HotelCancelActivity; any other
            // host just loses the dialog.
            if (getActivity() instanceof HotelCancelActivity) {
                ((HotelCancelActivity) getActivity()).finishWithResult();
            }
        }
    }

    private void onCancelError(Throwable throwable) {
        Logger.log(TAG, (Object) throwable);
        hideProgress();
        ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_err_occurred);
        // The dialog is dismissed only when the device is offline; otherwise it stays open so the
        // user can submit again.
        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
            dismissDialog();
        }
    }

    static void logError(Throwable throwable) {
        Logger.log(TAG, (Object) throwable);
    }

    static void logFailure(Throwable throwable) {
        Logger.log(TAG, (Object) throwable);
    }

    /**
     * dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved its
     * state, which can happen when a network response arrives late.
     */
    final void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
