/*
 * Runs the availability step of the offline cab flow: it sends a request by SMS, waits a limited
 * time for a reply SMS, and turns the result into navigation events. onCreateView builds the
 * request and subscribes to incoming messages. onViewCreated then either resumes a wait that was
 * already in progress, using the shared SmsHelper state, or sends the SMS. sendSms, the reply
 * handler, the countdown timer and onResume share the dialog, timer and request fields. Every
 * outcome posts a StepResult on offlineCabDataEvent and then a TypedEvent naming the next
 * OfflineScreen on replayGEvent.
 */
package com.zalreto.ui.offlinecabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity.OfflineScreen;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity.OfflineSource;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity.OfflineStep;
import com.zalreto.ui.offlinecabs.data.ErrorResponse;
import com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK;
import com.zalreto.ui.offlinecabs.data.ErrorRetryData;
import com.zalreto.ui.offlinecabs.data.CabsResponse;
import com.zalreto.ui.offlinecabs.data.SmsRequest;
import com.zalreto.ui.offlinecabs.data.StepResult;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.TypedEvent;
import com.zalreto.view.JhampakView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class OfflineEmptyFragment extends BaseFragment {

    /**
     * Error codes compared against ErrorResponse.errorType when the reply picks which error screen
     * to show.
     */
    private static final String noCabsReason = "no_cabs";
    private static final String locationInvalidReason = "location_invalid";
    private static final String noConnectedAccountsReason = "no_connected_accounts";
    /**
     * Identifies this request's send and delivery receivers in SmsHelper, both for the in-flight
     * check and for unregistering.
     */
    private static final String availabilitySmsKey = "availability_sms";
    private static final String availabilityRequestKey = "availability_request";

    /**
     * Holds the incoming-SMS subscription, which is released in onDestroy or when the view is
     * recreated.
     */
    private CompositeSubscription subscriptions;
    private OfflineLoadingDialog loadingDialog;
    /**
     * The request as sent, stamped with the time it was built; the timeout and delivery-failure
     * paths include it in their StepResult so a retry can reuse it.
     */
    private SmsRequest smsRequest;
    String requestString;
    private JhampakView loaderView;

    /**
     * Null until the first countdown starts; a live subscription here means a wait is in progress,
     * which onResume checks before starting another.
     */
    private Subscription timerSubscription;
    private Observable<Long> timerObservable;

    /**
     * Set in onCreateView, so it must not be used before the view exists.
     */
    EventBus eventBus;

    static final String TAG = OfflineEmptyFragment.class.getSimpleName();

    /**
     * The request travels as a Parceler-wrapped argument, so it survives fragment recreation and
     * is unwrapped again in onCreateView.
     */
    public static OfflineEmptyFragment newInstance(SmsRequest request) {
        OfflineEmptyFragment fragment = new OfflineEmptyFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(availabilityRequestKey, Parcels.wrap(request));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_fragment_offline_empty, container, false);
        loaderView = (JhampakView) rootView.findViewById(R.id.jv_loader_cabs_list);
        loaderView.startLoading();
        requestString = ((SmsRequest) Parcels.unwrap(getArguments().getParcelable(availabilityRequestKey))).requestString;

        // onCreateView can run more than once on the same instance, so the old incoming-SMS
        // subscription is dropped before a new one is made.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = new CompositeSubscription();
        // startTimer replaces this with a one-second interval before subscribing, so this subject
        // is never subscribed to.
        timerObservable = rx.subjects.PublishSubject.create();

        eventBus = ZalretoApplication.getInstance().component().eventBus();
        // Replies are delivered on the main thread because the handler touches the dialog and
        // posts UI events.
        subscriptions.add(SmsHelper.getInstance(getContext()).getIncomingMessages().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSmsReceived));
        // Built here so that onViewCreated, which runs next, has a request to send.
        smsRequest = new SmsRequest(requestString, System.currentTimeMillis());
        return rootView;
    }

    /**
     * Handles every incoming SMS. Messages that parseAvailability does not recognise (null result)
     * are only logged. A parsed reply ends the wait: the dialog is dismissed and the timer is
     * cancelled, so the timeout path can no longer fire. Any status other than "success" is cast
     * to ErrorResponse.
     */
    private void onSmsReceived(String message) {
        Logger.log(TAG, "Quickline sms received " + message);
        CabsResponse response = CabMessageCodec.parseAvailability(message);
        if (response != null) {
            dismissDialog();
            cancelTimer();
            if (response.getStatus().equals("success")) {
                Logger.log(TAG, "Success Availability response received");
                AvailabilityResponseOK ok = (AvailabilityResponseOK) response;
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_offline_results_shown)
                        .setDesc1(ok.availabilityItems == null ? "0" : String.valueOf(ok.availabilityItems.size())));
                // Fall back to the last known pickup details when the response lacks them.
                if (TextUtils.isEmpty(ok.address)) {
                    // If nothing was stored before, the empty-string default leaves the address
                    // blank.
                    ok.address = PreferenceStore.getInstance().getString("offline_pickup_address_string", "");
                } else {
                    // A reply that includes an address updates the stored value, so later replies
                    // without one can reuse it.
                    PreferenceStore.getInstance().putString("offline_pickup_address_string", ok.address);
                }
                // If either coordinate equals -3000.0, both are replaced with the stored ones,
                // which also read as -3000.0 when nothing is stored. Nothing here writes these two
                // keys.
                if (ok.lat == -3000.0 || ok.lng == -3000.0) {
                    ok.lat = Double.parseDouble(PreferenceStore.getInstance().getString("offline_pickup_lat", "-3000.0"));
                    ok.lng = Double.parseDouble(PreferenceStore.getInstance().getString("offline_pickup_lng", "-3000.0"));
                }
                // Records the availability step as succeeded, with the reply's own timestamp and
                // the parsed response as payload.
                StepResult stepResult = new StepResult<>(
                        OfflineSource.SOURCE_OFFLINE,
                        OfflineStep.AVAILABILITY_SUCCESS,
                        ok.getTimeStamp(),
                        ok,
                        null);
                eventBus.post(EventKeys.offlineCabDataEvent, stepResult);
                Logger.log(TAG, "Availability Success " + ok.lat + " " + ok.lng + " " + ok.address);
                TypedEvent<AvailabilityResponseOK> listingEvent = new TypedEvent<>();
                listingEvent.type = OfflineScreen.CAB_LISTING;
                listingEvent.value = ok;
                // Sends the UI to the cab listing with the possibly patched response.
                eventBus.post(EventKeys.replayGEvent, listingEvent);
            } else {
                Logger.log(TAG, "Error Availability response received");
                ErrorResponse error = (ErrorResponse) response;
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_offline_results_shown)
                        .setDesc2(error.errorMessage));
                // An error reply resets the step to NONE, so a later onViewCreated will send a new
                // request instead of waiting.
                StepResult stepResult = new StepResult<>(
                        OfflineSource.SOURCE_OFFLINE,
                        OfflineStep.NONE,
                        error.getTimeStamp(),
                        null,
                        null);
                eventBus.post(EventKeys.offlineCabDataEvent, stepResult);
                TypedEvent<ErrorRetryData> errorEvent = new TypedEvent<>();
                // Both no_connected_accounts and any unknown code show SERVER_FAILURE; only
                // no_cabs and location_invalid get their own screens.
                switch (error.errorType) {
                    case noConnectedAccountsReason:
                        errorEvent.type = OfflineScreen.SERVER_FAILURE;
                        break;
                    case noCabsReason:
                        errorEvent.type = OfflineScreen.NO_CABS;
                        break;
                    case locationInvalidReason:
                        errorEvent.type = OfflineScreen.WRONG_LOCATION;
                        break;
                    default:
                        errorEvent.type = OfflineScreen.SERVER_FAILURE;
                        break;
                }
                // Keeps the original request text so the error screen can retry the same query.
                errorEvent.value = new ErrorRetryData(error.errorMessage, requestString);
                eventBus.post(EventKeys.replayGEvent, errorEvent);
            }
            // Logged for every parsed reply, success or error.
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_offline_sms_received)
                    .setDesc1("availability"));
        } else {
            Logger.log(TAG, "Response not for availability");
        }
    }

    /**
     * Covers returning to the screen while no timer is running, for example after it was
     * cancelled. If the shared state still says the request is in flight, waiting resumes for the
     * remaining time. If the time is already used up, the same timeout outcome as the timer's
     * onCompleted is produced. The timer check keeps this from starting a second countdown after
     * onViewCreated has already started one.
     */
    @Override
    public void onResume() {
        super.onResume();
        StepResult state = SmsHelper.getInstanceFromApp().getState();
        if (state.getStep() == OfflineStep.AVAILABILITY_REQUEST_SENT
                && (timerSubscription == null || timerSubscription.isUnsubscribed())) {
            if (state.getRemainingTimeout() > 0) {
                // A request is still pending without a running timer, so resume waiting for it.
                Logger.log(TAG, "Timer null. Found state sent and "
                        + "waiting, showing dialog for time " + state.getRemainingTimeout());
                showDialog(OfflineLoadingDialog.DialogState.AVAILABILITY_LOOKING);
                startTimer(state.getRemainingTimeout());
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }

                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_offline_results_shown)
                        .setDesc2(getResources().getString(R.string.tz_sms_failed_timeout)));

                StepResult<SmsRequest> stepResult = new StepResult<>(
                        OfflineSource.SOURCE_OFFLINE,
                        OfflineStep.NONE,
                        System.currentTimeMillis(),
                        null,
                        smsRequest);
                eventBus.post(EventKeys.offlineCabDataEvent, stepResult);
                TypedEvent<ErrorRetryData> errorEvent = new TypedEvent<>();
                errorEvent.type = OfflineScreen.SERVER_FAILURE;
                errorEvent.value = new ErrorRetryData(
                        getResources().getString(R.string.tz_sms_failed_timeout),
                        smsRequest.requestString);
                // The sent and delivery receivers are dropped because a timed-out request no
                // longer drives the UI.
                SmsHelper.getInstance(getContext()).unregisterDeliveryReceiver(availabilitySmsKey);
                SmsHelper.getInstance(getContext()).unregisterSentReceiver(availabilitySmsKey);
                eventBus.post(EventKeys.replayGEvent, errorEvent);
            }
        }
    }

    /**
     * Runs after onCreateView and before onResume. A request still in flight with time left
     * resumes the wait. A request in flight with no time left does nothing here, and onResume
     * reports the timeout. With no request in flight, the SMS is sent unless SmsHelper reports a
     * send under the same key is already under way, which stops duplicate SMS on recreation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StepResult state = SmsHelper.getInstanceFromApp().getState();
        if (state.getStep() == OfflineStep.AVAILABILITY_REQUEST_SENT
                && state.getRemainingTimeout() > 0) {
            /**
             * Found a timer
             */
            Logger.log(TAG, "Found state sent and waiting, showing dialog for time " + state.getRemainingTimeout());
            showDialog(OfflineLoadingDialog.DialogState.AVAILABILITY_LOOKING);
            startTimer(state.getRemainingTimeout());
        } else if (state.getStep() != OfflineStep.AVAILABILITY_REQUEST_SENT) {
            if (!SmsHelper.getInstanceFromApp().isSending(availabilitySmsKey)) {
                Logger.log(TAG, "Sending sms " + requestString);
                sendSms(smsRequest);
            }
        }
    }

    /**
     * The SMS text comes from the requestString field, while the callbacks report the request
     * parameter. Callbacks arrive in the order SmsHelper invokes them: sending, then sent or
     * failure, then delivered or delivery failed.
     */
    private void sendSms(final SmsRequest request) {
        SmsHelper smsHelper = SmsHelper.getInstance(getContext());
        smsHelper.sendSms(requestString, SmsHelper.getOperatorNumber(),
                availabilitySmsKey, new SmsHelper.SmsSendCallback() {
                    @Override
                    public void onSending(String s) {
                        // Marks the step as request-sent, which is the state onViewCreated and
                        // onResume later read back through SmsHelper to resume waiting.
                        StepResult<SmsRequest> stepResult = new StepResult<>(
                                OfflineSource.SOURCE_OFFLINE,
                                OfflineStep.AVAILABILITY_REQUEST_SENT,
                                System.currentTimeMillis(),
                                null,
                                request);
                        eventBus.post(EventKeys.offlineCabDataEvent, stepResult);
                        showDialog(OfflineLoadingDialog.DialogState.AVAILABILITY_SENDING_SMS);
                        // The first countdown uses the step's default timeout. Resumed waits
                        // instead use the remaining timeout.
                        startTimer(stepResult.getStep().defaultTimeout);
                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_offline_sms_sending)
                                .setDesc1("availability"));
                    }

                    @Override
                    public void onSent(String s) {
                        // Depends on onSending having shown the dialog, which assigns
                        // loadingDialog.
                        loadingDialog.bindState(OfflineLoadingDialog.DialogState.AVAILABILITY_LOOKING);
                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_offline_sms_sent)
                                .setDesc1("availability"));
                    }

                    @Override
                    public void onFailure(String s, String error) {
                        // Stops the countdown so a timeout error is not posted on top of this
                        // failure.
                        cancelTimer();
                        Logger.log(TAG, "Sms sending failed " + error);
                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_offline_sending_sms_failed)
                                .setDesc1("availability")
                                .setDesc2(error));
                        StepResult<SmsRequest> stepResult = new StepResult<>(
                                OfflineSource.SOURCE_OFFLINE,
                                OfflineStep.NONE,
                                System.currentTimeMillis(),
                                null,
                                request);
                        eventBus.post(EventKeys.offlineCabDataEvent, stepResult);
                        TypedEvent<ErrorRetryData> errorEvent = new TypedEvent<>();
                        errorEvent.type = OfflineScreen.SMS_SENDING_FAILED;

                        String errorMessage;
                        // Only the exact error text "No PDU defined" gets its own message; every
                        // other error shows the generic sending-failed text.
                        switch (error) {
                            case "No PDU defined":
                                errorMessage = getResources().getString(R.string.tz_sms_failed_null_pdu);
                                break;

                            default:
                                errorMessage = getResources().getString(R.string.tz_sms_failed_generic);
                        }

                        errorEvent.value = new ErrorRetryData(
                                errorMessage,
                                requestString);
                        eventBus.post(EventKeys.replayGEvent, errorEvent);
                    }

                    @Override
                    public void onDelivered(String s) {
                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_offline_sms_delivered)
                                .setDesc1("availability"));
                    }

                    // The SMS went out but was not delivered. The flow goes back to NONE and shows
                    // SERVER_FAILURE with no message text, only the request for a retry.
                    @Override
                    public void onDeliveryFailed(String s) {
                        cancelTimer();
                        dismissDialog();
                        StepResult<SmsRequest> stepResult = new StepResult<>(
                                OfflineSource.SOURCE_OFFLINE,
                                OfflineStep.NONE,
                                System.currentTimeMillis(),
                                null,
                                request);
                        eventBus.post(EventKeys.offlineCabDataEvent, stepResult);
                        TypedEvent<ErrorRetryData> errorEvent = new TypedEvent<>();
                        errorEvent.type = OfflineScreen.SERVER_FAILURE;
                        errorEvent.value = new ErrorRetryData(null,
                                request.requestString);
                        eventBus.post(EventKeys.replayGEvent, errorEvent);
                    }
                });
    }

    /**
     * Hides the inline loader in favour of the dialog. When no visible dialog is held, it looks
     * for an OfflineLoadingDialog already added under TAG, such as one restored after rotation,
     * and rebinds it to the new state. Only if none exists does it add a fresh one.
     */
    public void showDialog(OfflineLoadingDialog.DialogState state) {
        loaderView.setVisibility(View.GONE);
        if (loadingDialog == null || !loadingDialog.isVisible()) {
            // The check makes sure we are not opening the dialog on screen rotation.
            Fragment frag = getChildFragmentManager().findFragmentByTag(TAG);
            if (frag != null) {
                loadingDialog = (OfflineLoadingDialog) frag;
                loadingDialog.bindState(state);
            } else {
                loadingDialog = OfflineLoadingDialog.newInstance(state);
                getChildFragmentManager().beginTransaction().add(loadingDialog, TAG).commit();
            }
        }
    }

    /**
     * Tolerates a missing dialog, and allows state loss so it can run from callbacks that arrive
     * after state has been saved.
     */
    final void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Any earlier countdown is unsubscribed first, so only one timer drives the dialog. The
     * one-second interval is cut off after timeout milliseconds. onNext updates the remaining
     * time, and onCompleted fires only when that window closes, because cancelTimer unsubscribes
     * before completion.
     */
    private void startTimer(final long timeout) {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        timerObservable = rx.subjects.PublishSubject.interval(1L, TimeUnit.SECONDS);
        timerSubscription = timerObservable.observeOn(AndroidSchedulers.mainThread())
                .take(timeout, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "Dialog timeout");
                        if (loadingDialog != null) {
                            loadingDialog.dismissAllowingStateLoss();
                        }

                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_offline_results_shown)
                                .setDesc2(getResources().getString(R.string.tz_sms_failed_timeout)));

                        StepResult<SmsRequest> stepResult = new StepResult<>(
                                OfflineSource.SOURCE_OFFLINE,
                                OfflineStep.NONE,
                                System.currentTimeMillis(),
                                null,
                                smsRequest);
                        eventBus.post(EventKeys.offlineCabDataEvent, stepResult);
                        TypedEvent<ErrorRetryData> errorEvent = new TypedEvent<>();
                        errorEvent.type = OfflineScreen.SERVER_FAILURE;
                        errorEvent.value = new ErrorRetryData(
                                getResources().getString(R.string.tz_sms_failed_timeout),
                                smsRequest.requestString);
                        // Same teardown as the expired-state path in onResume.
                        SmsHelper.getInstance(getContext()).unregisterDeliveryReceiver(availabilitySmsKey);
                        SmsHelper.getInstance(getContext()).unregisterSentReceiver(availabilitySmsKey);
                        eventBus.post(EventKeys.replayGEvent, errorEvent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Tick n has counted n + 1 seconds. For a 30000 ms timeout, the first tick
                        // (n = 0) shows 29000 and the thirtieth shows 0.
                        long elapsedTime = (aLong + 1) * 1000;
                        if (loadingDialog != null) {
                            loadingDialog.updateTimer(timeout - elapsedTime);
                        }
                    }
                });
    }

    /**
     * Unsubscribing keeps onCompleted from running, so cancelling never counts as a timeout.
     */
    private void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
    }

    /**
     * Releases the incoming-SMS and timer subscriptions and the receivers registered for this
     * request. The shared SmsHelper state is left untouched, so a recreated fragment can still
     * resume a pending request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        SmsHelper.getInstanceFromApp().unregisterSentReceiver(availabilitySmsKey);
        SmsHelper.getInstanceFromApp().unregisterDeliveryReceiver(availabilitySmsKey);
    }
}
