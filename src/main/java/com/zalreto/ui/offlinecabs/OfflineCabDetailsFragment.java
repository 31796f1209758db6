/*
 * Shows one chosen cab option and books it over SMS. A Book Now click encodes a booking request
 * and hands it to SmsHelper. The send callbacks post step results on the event bus, drive a
 * loading dialog and run a countdown. Replies come from SmsHelper's incoming-message stream and
 * are acted on only while SmsHelper's shared state is BOOKING_REQUEST_SENT. A success reply posts
 * BOOKING_SUCCESS and navigates to driver details. A failure reply, a failed send or delivery, or
 * an expired countdown posts AVAILABILITY_SUCCESS with the availability response, so the flow
 * returns to choosing a cab. onResume resumes or expires a countdown left from before, and
 * onDestroy releases subscriptions and SMS receivers.
 */
package com.zalreto.ui.offlinecabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK;
import com.zalreto.ui.offlinecabs.data.BookingResponseOK;
import com.zalreto.ui.offlinecabs.data.CabDetailsData;
import com.zalreto.ui.offlinecabs.data.CabsResponse;
import com.zalreto.ui.offlinecabs.data.FailureResponse;
import com.zalreto.ui.offlinecabs.data.SmsRequest;
import com.zalreto.ui.offlinecabs.data.StepResult;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.TypedEvent;
import com.zalreto.view.TextView;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class OfflineCabDetailsFragment extends BaseFragment {

    /**
     * Also used as the child-fragment tag of the loading dialog, which lets showLoadingDialog find
     * a dialog that the fragment manager restored.
     */
    static final String TAG = OfflineCabDetailsFragment.class.getSimpleName();
    private static final String CAB_DETAILS_DATA_KEY = "cab_details_data";
    /**
     * Id passed with the booking SMS and used again to unregister its sent and delivery receivers
     * after a timeout and in onDestroy.
     */
    public static final String BOOKING_SMS_ID = "booking_sms_id";
    /**
     * Holds the incoming-SMS subscription; it is created in onCreate and unsubscribed in
     * onDestroy.
     */
    private CompositeSubscription subscriptions;
    CabDetailsData cabDetails;

    EventBus eventBus;
    private LinearLayout surgeContainer;
    private ImageView bookLogo;
    private TextView bookName, bookPrice, surgeTimes, bookTime;
    private OfflineLoadingDialog loadingDialog;
    /**
     * The running countdown. startTimeout replaces it, stopTimeout cancels it, and onResume checks
     * it to decide whether a countdown is still active.
     */
    private Subscription timeoutSubscription;

    /**
     * The cab details travel in the arguments Bundle, wrapped by Parceler, so they survive
     * recreation; onCreate unwraps them, so the fragment must be built here.
     */
    public static OfflineCabDetailsFragment newInstance(CabDetailsData cabDetails) {

        OfflineCabDetailsFragment fragment = new OfflineCabDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(CAB_DETAILS_DATA_KEY, Parcels.wrap(cabDetails));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        subscriptions = new CompositeSubscription();
        // getArguments() is assumed non-null, which holds only when the fragment was created
        // through newInstance.
        cabDetails = Parcels.unwrap(getArguments().getParcelable(CAB_DETAILS_DATA_KEY));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutRes.tz_fragment_offline_cab_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        surgeContainer = (LinearLayout) view.findViewById(AppResources.IdRes.ll_cab_surge_container);
        Button bookCab = (Button) view.findViewById(AppResources.IdRes.b_cab_book_now);
        bookLogo = (ImageView) view.findViewById(AppResources.IdRes.iv_cab_book_logo);
        bookName = (TextView) view.findViewById(AppResources.IdRes.tv_cab_book_name);
        bookPrice = (TextView) view.findViewById(AppResources.IdRes.tv_cab_book_price);
        surgeTimes = (TextView) view.findViewById(AppResources.IdRes.tv_cab_surge_times);
        bookTime = (TextView) view.findViewById(AppResources.IdRes.tv_cab_book_time);

        bookCab.setOnClickListener(OfflineCabDetailsClickListener.create(this));

        // Replies are observed on the main thread because the handler touches the dialog and shows
        // messages; the subscription is kept in subscriptions so onDestroy ends it.
        Subscription subscription = SmsHelper.getInstance(getContext())
                .getIncomingMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CabDetailsCallAction.create(this));

        subscriptions.add(subscription);

        // Must run after the view lookups above, since bindCabDetails writes into those views.
        bindCabDetails(cabDetails);
    }

    /**
     * Static entry point taking the fragment explicitly; it always books the fragment's own
     * cabDetails.
     */
    static void onBookNowClicked(OfflineCabDetailsFragment fragment, View view) {
        fragment.bookCab(fragment.cabDetails);
    }

    // Handles an incoming SMS while a booking request is waiting for its reply.
    static void onSmsReceived(OfflineCabDetailsFragment fragment, String message) {
        // The state comes from SmsHelper, not from this fragment, so any SMS that arrives outside
        // the booking-sent step is ignored.
        StepResult<AvailabilityResponseOK> currentState = SmsHelper.getInstanceFromApp().getState();
        if (currentState.getStep() == OfflineCabsActivity.OfflineStep.BOOKING_REQUEST_SENT) {
            Logger.log(TAG, "Quickcab sms received " + message);
            // A null result means the text is not a booking reply; it is only logged, and the
            // countdown and dialog keep running.
            CabsResponse response = CabMessageCodec.parseBookingResponse(message);
            if (response != null) {
                fragment.stopTimeout();
                fragment.dismissDialog();
                // Any status other than "success" is cast to FailureResponse, so the codec must
                // return that type for non-success replies or the cast throws ClassCastException.
                if (response.getStatus().equals("success")) {
                    Logger.log(TAG, "Success Booking response received");
                    BookingResponseOK bookingResponse = (BookingResponseOK) response;
                    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                            .setEventCategory("cabs")
                            .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_cab_booked)
                            .setDesc1(fragment.cabDetails.productName)
                            .setDesc2(fragment.cabDetails.cabType)
                    );
                    // Uses the reply's own timestamp, not the local clock, for the success step.
                    StepResult<BookingResponseOK> bookingResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE,
                            OfflineCabsActivity.OfflineStep.BOOKING_SUCCESS, bookingResponse.getTimeStamp(), bookingResponse, null);
                    fragment.eventBus.post(EventKeys.offlineCabDataEvent, bookingResult);
                    Logger.log(TAG, "Booking Success " + bookingResponse.orderId);
                    // The navigation event carries the booking response to the driver-details
                    // screen.
                    TypedEvent event = new TypedEvent<>();
                    event.type = OfflineCabsActivity.OfflineScreen.DRIVER_DETAILS;
                    event.value = bookingResponse;
                    fragment.eventBus.post(EventKeys.offlineCabNavigationEvent, event);
                } else {
                    Logger.log(TAG, "Error Booking response received");
                    fragment.stopTimeout();
                    fragment.dismissDialog();
                    // Rolls back using the availability response stored in the shared state, so
                    // the user can pick a cab again.
                    AvailabilityResponseOK responseOK = currentState.getResponse();
                    StepResult<AvailabilityResponseOK> stepResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE,
                            OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS, responseOK.getTimeStamp(), responseOK, null);
                    fragment.eventBus.post(EventKeys.offlineCabDataEvent, stepResult);
                    FailureResponse failureResponse = (FailureResponse) response;
                    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                            .setEventCategory("cabs")
                            .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_cab_booking_failed)
                            .setDesc1(fragment.cabDetails.productName)
                            .setDesc2(fragment.cabDetails.cabType)
                            .setDesc3(failureResponse.errorMessage)
                    );
                    fragment.showMessage(failureResponse.errorMessage);
                }
                // Logged for both outcomes once a reply has been parsed.
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sms_received)
                        .setDesc1("booking")
                );
            } else {
                Logger.log(TAG, "Response not for booking");
            }
        }
    }

    private void bindCabDetails(CabDetailsData cabDetails) {
        // The surge row shows only when the multiplier differs from 1; for a surge printed as 1.5
        // the text becomes " 1.5x)".
        if (cabDetails.availabilityItem.surge != 1) {
            surgeContainer.setVisibility(View.VISIBLE);
            surgeTimes.setText(String.valueOf(" " + cabDetails.availabilityItem.surge + "x)"));
        } else {
            surgeContainer.setVisibility(View.GONE);
        }
        // ETA is shown in minutes, e.g. an eta of 7 gives "7 mins".
        bookTime.setText(cabDetails.availabilityItem.eta + " mins");
        bookPrice.setText(cabDetails.availabilityItem.price);
        bookLogo.setImageResource(getCabIconRes(cabDetails.cabType));
        bookName.setText(cabDetails.productName);
    }

    void bookCab(CabDetailsData cabeDetails) {


        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_book_now_clicked)
        );

        // The coordinates come from the availability response the cab was chosen from; the request
        // is stamped with the current time when it is built.
        String textMessage = CabMessageCodec.encodeBookingRequest(cabeDetails.availabilityItem.productId, cabeDetails.responseOK.lat, cabeDetails.responseOK.lng, "");
        SmsRequest request = new SmsRequest(textMessage, System.currentTimeMillis());
        sendSms(request);
    }

    private void sendSms(final SmsRequest request) {

        SmsHelper.getInstance(getContext()).sendSms(request.requestString, SmsHelper.getOperatorNumber(), BOOKING_SMS_ID, new SmsHelper.SmsSendCallback() {
            @Override
            public void onSending(String message) {
                Logger.log(TAG, "SMS Sending " + message);

                // Posts the booking-sent step with the current time and the request attached,
                // before the dialog and countdown start.
                StepResult<AvailabilityResponseOK> stepResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.BOOKING_REQUEST_SENT, System.currentTimeMillis(), cabDetails.responseOK, request);
                eventBus.post(EventKeys.offlineCabDataEvent, stepResult);

                showLoadingDialog(OfflineLoadingDialog.DialogState.BOOKING_SENDING);
                // The countdown length is the step's defaultTimeout in milliseconds.
                startTimeout(OfflineCabsActivity.OfflineStep.BOOKING_REQUEST_SENT.defaultTimeout);
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sms_sending)
                        .setDesc1("booking")
                );
            }

            @Override
            public void onSent(String message) {
                Logger.log(TAG, "SMS Sent " + message);
                // Assumes onSending already created loadingDialog; the dialog moves from sending
                // to looking for a cab.
                loadingDialog.bindState(OfflineLoadingDialog.DialogState.BOOKING_LOOKING);
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sms_sent)
                        .setDesc1("booking")
                );
            }

            @Override
            public void onFailure(String message, String reason) {
                Logger.log(TAG, "SMS Sending failed " + message);

                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sending_sms_failed)
                        .setDesc1("booking")
                        .setDesc2(reason));
                // The countdown is cancelled first so its completion cannot later post a second
                // failure and message.
                stopTimeout();

                dismissDialog();

                String errorMessage;
                // reason must not be null, since switching on a null String throws
                // NullPointerException; only "No PDU defined" gets its own message, and every
                // other reason gets the generic one.
                switch (reason) {

                    case "No PDU defined":
                        errorMessage = getResources().getString(AppResources.StringRes.tz_sms_failed_null_pdu);
                        break;
                    default:
                        errorMessage = getResources().getString(AppResources.StringRes.tz_sms_failed_generic);
                        break;
                }

                // Rolls back to the availability step using cabDetails' response and its original
                // timestamp, keeping the failed request attached.
                StepResult<AvailabilityResponseOK> stepResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE,
                        OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS, cabDetails.responseOK.getTimeStamp(), cabDetails.responseOK, request);

                eventBus.post(EventKeys.offlineCabDataEvent, stepResult);

                showMessage(errorMessage);
            }

            @Override
            public void onDelivered(String message) {
                Logger.log(TAG, "SMS delivered " + message);
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sms_delivered)
                        .setDesc1("booking")
                );
            }

            @Override
            public void onDeliveryFailed(String message) {
                // A delivery failure ends the wait the same way a send failure does, with a fixed
                // English message instead of a string resource.
                dismissDialog();
                stopTimeout();

                Logger.log(TAG, "SMS delivery failed " + message);

                StepResult<AvailabilityResponseOK> stepResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE,
                        OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS, cabDetails.responseOK.getTimeStamp(), cabDetails.responseOK, request);

                eventBus.post(EventKeys.offlineCabDataEvent, stepResult);

                showMessage("Sms delivery failed");
            }
        });

    }

    /**
     * The two known cab types map to their own drawables; any other type falls back to the first
     * type's drawable. A null cabType throws in the switch.
     */
    private int getCabIconRes(String cabType) {
        int res;
        switch (cabType) {
            case "uber":
                res = AppResources.DrawableRes.tz_cab_uber;
                break;
            case "ola":
                res = AppResources.DrawableRes.tz_cab_ola;
                break;
            default:
                res = AppResources.DrawableRes.tz_cab_uber;
                break;
        }
        return res;
    }

    public void showLoadingDialog(OfflineLoadingDialog.DialogState state) {
        // Acts only when no dialog is visible; if one is already showing, the state argument is
        // ignored, which is why onSent calls bindState directly.
        if (loadingDialog == null || !loadingDialog.isVisible()) {
            // A dialog found under TAG, for example one restored after recreation, is reused and
            // rebound instead of adding a second one.
            Fragment loadingFragment = getChildFragmentManager().findFragmentByTag(TAG);
            if (loadingFragment != null) {
                loadingDialog = (OfflineLoadingDialog) loadingFragment;
                loadingDialog.bindState(state);
                return;
            }
            loadingDialog = OfflineLoadingDialog.newInstance(state);
            getChildFragmentManager().beginTransaction().add(loadingDialog, TAG).commit();
        }
    }

    private void startTimeout(final long timeout) {

        // Cancels any earlier countdown so only one can complete and report a timeout.
        if (timeoutSubscription != null) {
            timeoutSubscription.unsubscribe();
        }
        // Ticks once a second and ends after timeout milliseconds; the end of the stream, not a
        // tick, triggers the failure path in onCompleted.
        timeoutSubscription = rx.Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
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
                                .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_cab_booking_failed)
                                .setDesc1(cabDetails.productName)
                                .setDesc2(cabDetails.cabType)
                                .setDesc3(getResources().getString(AppResources.StringRes.tz_offline_booking_failed))
                        );
                        // Rolls back from the shared state rather than from cabDetails, and keeps
                        // that state's pending request.
                        StepResult<AvailabilityResponseOK> currentState = SmsHelper.getInstanceFromApp().getState();
                        AvailabilityResponseOK responseOK = currentState.getResponse();

                        StepResult<AvailabilityResponseOK> stepResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS, responseOK.getTimeStamp(), responseOK, currentState.getRequest());
                        eventBus.post(EventKeys.offlineCabDataEvent, stepResult);
                        // Drops the booking SMS receivers so late sent or delivery callbacks do
                        // not act after the timeout.
                        SmsHelper.getInstance(getContext()).unregisterDeliveryReceiver(BOOKING_SMS_ID);
                        SmsHelper.getInstance(getContext()).unregisterSentReceiver(BOOKING_SMS_ID);
                        showMessage(getResources().getString(AppResources.StringRes.tz_offline_booking_failed));

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks start at 0, so +1 gives the elapsed time after this tick; with
                        // timeout 60000, tick 2 shows 60000 - 3000 = 57000 ms left.
                        long seconds = (aLong + 1) * 1000;
                        if (loadingDialog != null)
                            loadingDialog.updateTimer(timeout - seconds);
                    }
                });
    }

    /**
     * Only unsubscribes and leaves the field set; onResume then sees isUnsubscribed() as true and
     * treats the countdown as stopped.
     */
    void stopTimeout() {
        if (timeoutSubscription != null) {
            timeoutSubscription.unsubscribe();
        }

    }

    /**
     * dismissAllowingStateLoss lets this run even after the state has been saved, for example when
     * an SMS callback arrives while paused.
     */
    void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    private void showMessage(String message) {
        // runOnUiThread lets SMS callbacks call this from any thread; getActivity() must be
        // non-null, so the fragment has to be attached.
        getActivity().runOnUiThread(DetailsMessageRunnable.create(this, message));
    }

    static void showToast(OfflineCabDetailsFragment fragment, String message) {
        // Static helper for the runnable; the toast uses the activity's base context and the long
        // duration.
        Toast.makeText(fragment.getActivity().getBaseContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a booking still waiting when the fragment resumes with no live countdown, for
        // example after recreation.
        StepResult<AvailabilityResponseOK> stepResult = SmsHelper.getInstanceFromApp().getState();
        if (stepResult.getStep() == OfflineCabsActivity.OfflineStep.BOOKING_REQUEST_SENT
                && (timeoutSubscription == null || timeoutSubscription.isUnsubscribed())) {
            long timeout = stepResult.getRemainingTimeout();
            // With time left, e.g. 20000 ms, the dialog reopens in the looking state and a
            // 20-second countdown starts; with none left, the same failure path as a completed
            // countdown runs at once.
            if (timeout > 0) {
                Logger.log(TAG, "Timer null. Found state sent and waiting, showing dialog for time " + stepResult.getRemainingTimeout());
                showLoadingDialog(OfflineLoadingDialog.DialogState.BOOKING_LOOKING);
                startTimeout(stepResult.getRemainingTimeout());
            } else {
                Logger.log(TAG, "Dialog timeout");

                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_cab_booking_failed)
                        .setDesc1(cabDetails.productName)
                        .setDesc2(cabDetails.cabType)
                        .setDesc3(getResources().getString(AppResources.StringRes.tz_offline_booking_failed))
                );
                StepResult<AvailabilityResponseOK> currentState = SmsHelper.getInstanceFromApp().getState();
                AvailabilityResponseOK responseOK = currentState.getResponse();
                StepResult<AvailabilityResponseOK> stepResult1 = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS, responseOK.getTimeStamp(), responseOK, currentState.getRequest());
                eventBus.post(EventKeys.offlineCabDataEvent, stepResult1);
                SmsHelper.getInstance(getContext()).unregisterDeliveryReceiver(BOOKING_SMS_ID);
                SmsHelper.getInstance(getContext()).unregisterSentReceiver(BOOKING_SMS_ID);
                showMessage(getResources().getString(AppResources.StringRes.tz_offline_booking_failed));

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the incoming-SMS stream and any countdown so none of their callbacks reach the
        // destroyed fragment.
        subscriptions.unsubscribe();
        if (timeoutSubscription != null) {
            timeoutSubscription.unsubscribe();
        }
        // Unregisters both booking receivers through the application-level SmsHelper instance,
        // which does not depend on this fragment's context.
        SmsHelper.getInstanceFromApp().unregisterSentReceiver(BOOKING_SMS_ID);
        SmsHelper.getInstanceFromApp().unregisterDeliveryReceiver(BOOKING_SMS_ID);
    }
}
