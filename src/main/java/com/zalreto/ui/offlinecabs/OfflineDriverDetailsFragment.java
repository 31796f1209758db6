/*
 * Shows the driver and cab of an SMS-based booking and lets the rider call the driver or cancel
 * the ride by SMS. A confirmed cancel sends a coded request through SmsHelper; its send callbacks
 * post StepResult states on the event bus and drive a loading dialog plus a countdown timer.
 * Incoming SMS are parsed by CabMessageCodec: a matching cancellation, ride completion or driver
 * cancellation posts step NONE and an info notification, while failures and timeouts post
 * BOOKING_SUCCESS again. The waiting state is read back from SmsHelper in onViewCreated and
 * onResume, so the countdown resumes after the view is recreated.
 */
package com.zalreto.ui.offlinecabs;

import android.Manifest;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.permissions.PermissionUtils;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity.NotificationType;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity.OfflineSource;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity.OfflineStep;
import com.zalreto.ui.offlinecabs.data.BookingResponseOK;
import com.zalreto.ui.offlinecabs.data.FailureResponseWithTimestamp;
import com.zalreto.ui.offlinecabs.data.CabsResponse;
import com.zalreto.ui.offlinecabs.data.CancellationResponseOK;
import com.zalreto.ui.offlinecabs.data.DriverCancelledResponse;
import com.zalreto.ui.offlinecabs.data.RideCompletionResponse;
import com.zalreto.ui.offlinecabs.data.SmsRequest;
import com.zalreto.ui.offlinecabs.data.StepResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.CabsNotificationEvent;
import com.zalreto.view.TextView;

import rx.Subscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class OfflineDriverDetailsFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Also used as the child-fragment tag of the loading dialog, so showLoadingDialog can find a
	 * dialog that already exists.
	 */
	static final String TAG = OfflineDriverDetailsFragment.class.getSimpleName();

	private static final String ARG_BOOKING_RESPONSE = "booking_response";
	/**
	 * Passed as the SMS id when sending the cancel request, and used again to unregister the sent
	 * and delivery receivers on timeout and in onDestroy.
	 */
	private static final String CANCELLATION_SMS_ID = "cancellation_sms_id";

	private TextView driverName;
	private TextView driverRating;
	private TextView cabNumber;
	private TextView carModel;
	private Button callDriverButton;
	private LinearLayout riderMessageLayout;

	/**
	 * Holds the incoming-SMS subscription; it is released in onDestroy.
	 */
	private rx.subscriptions.CompositeSubscription subscriptions;
	private OfflineLoadingDialog loadingDialog;
	/**
	 * Kept apart from the composite so the countdown can be cancelled and restarted without
	 * touching the SMS subscription.
	 */
	private Subscription timerSubscription;

	/**
	 * Unwrapped from the arguments in onCreate; its orderId is what incoming messages are matched
	 * against.
	 */
	BookingResponseOK bookingResponse;

	private AlertDialog cancelDialog;

	EventBus eventBus;

	/**
	 * Any response that is not a BookingResponseOK, null included, throws here, so later code can
	 * treat bookingResponse as a booking. The booking is wrapped with Parceler so it survives as a
	 * fragment argument.
	 */
	public static OfflineDriverDetailsFragment newInstance(CabsResponse response) {
		if (response == null || !(response instanceof BookingResponseOK)) {
			throw new NullPointerException("Attempt to instantiate fragment with bad response");
		}
		OfflineDriverDetailsFragment offlineDriverDetailsFragment = new OfflineDriverDetailsFragment();
		Bundle bundle = new Bundle();
		BookingResponseOK bro = (BookingResponseOK) response;
		bundle.putParcelable(ARG_BOOKING_RESPONSE, Parcels.wrap(bro));
		offlineDriverDetailsFragment.setArguments(bundle);
		return offlineDriverDetailsFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		eventBus = ZalretoApplication.getInstance().component().eventBus();
		subscriptions = new rx.subscriptions.CompositeSubscription();

		// onViewCreated runs after this and reads bookingResponse, so it must be set here.
		bookingResponse = Parcels.unwrap(getArguments().getParcelable(ARG_BOOKING_RESPONSE));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_offline_driver_details, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ImageView imageView = (ImageView) view.findViewById(AppResources.IdRes.iv_driver_image);
		TextView tvCancelCabBooking = (TextView) view.findViewById(AppResources.IdRes.tv_cancel_cab_booking);
		driverName = (TextView) view.findViewById(AppResources.IdRes.tv_driver_name);
		driverRating = (TextView) view.findViewById(AppResources.IdRes.tv_driver_rating);
		cabNumber = (TextView) view.findViewById(AppResources.IdRes.tv_cab_number);
		TextView tvCabCancelText = (TextView) view.findViewById(AppResources.IdRes.tv_cab_cancel_text);
		carModel = (TextView) view.findViewById(AppResources.IdRes.tv_car_model);
		callDriverButton = (Button) view.findViewById(AppResources.IdRes.b_call_driver);
		riderMessageLayout = (LinearLayout) view.findViewById(AppResources.IdRes.ll_rider_message_layout);
		TextView tvRiderMessage = (TextView) view.findViewById(AppResources.IdRes.tv_rider_message_text);

		callDriverButton.setOnClickListener(this);
		tvCancelCabBooking.setOnClickListener(v -> {
			ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
					.setEventCategory("cabs")
					.setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_cab_cancel_clicked));
			showCancelDialog();
		});

		// Incoming SMS are moved to the main thread because onSmsReceived touches views, dialogs
		// and the timer.
		Subscription notifyChange = SmsHelper.getInstance(getContext()).getIncomingMessages()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onSmsReceived);

		subscriptions.add(notifyChange);

		// Runs after the views are looked up, since bindDetails writes to those fields.
		bindDetails(bookingResponse);

		// If a cancel request was sent before this view was created and time is left, the dialog
		// and countdown are shown again with only the time that remains.
		StepResult result = SmsHelper.getInstanceFromApp().getState();
		if (result.getStep() == OfflineStep.CANCELLATION_REQUEST_SENT && result.getRemainingTimeout() > 0L) {
			Logger.log(TAG, "Cancellation request sent, waiting for " + result.getRemainingTimeout());
			showLoadingDialog(OfflineLoadingDialog.DialogState.CANCELLATION_LOOKING);
			startTimeoutTimer(result.getRemainingTimeout());
		}
	}

	/**
	 * Each SMS is parsed three ways; the first non-null result wins, checked in this order: cancel
	 * response, ride completion, driver cancellation. Text that matches none is only logged.
	 */
	private void onSmsReceived(String sms) {
		Logger.log(TAG, "Garmefen sms received " + sms);
		CabsResponse cancellationResponse = CabMessageCodec.parseCancelResponse(sms);
		DriverCancelledResponse driverCancelledResponse = CabMessageCodec.parseDriverCancellation(sms);
		RideCompletionResponse rideCompletionResponse = CabMessageCodec.parseRideCompletion(sms);
		if (cancellationResponse != null) {
			// The dialog closes on any cancel response, even one for another order.
			dismissLoadingDialog();
			// A status other than "success" is handled as a failure, and the response is cast to
			// FailureResponseWithTimestamp to read its errorMessage.
			if (cancellationResponse.getStatus().equals("success")) {
				Logger.log(TAG, "Success Cancellation response received");
				CancellationResponseOK ok = (CancellationResponseOK) cancellationResponse;
				// Replies for other orders are ignored, so the timer keeps running for this
				// booking.
				if (ok.orderId.equals(bookingResponse.orderId)) {
					stopTimer();
					// Step NONE with no response clears the offline booking state; the INFO
					// notification that follows carries no data.
					StepResult<BookingResponseOK> result = new StepResult<>(OfflineSource.SOURCE_OFFLINE, OfflineStep.NONE, ok.getTimeStamp(), null, null);
					eventBus.post(EventKeys.offlineCabDataEvent, result);
					Logger.log(TAG, "Cancellation success Success " + ok.orderId);
					CabsNotificationEvent notification = new CabsNotificationEvent<>();
					notification.type = NotificationType.INFO;
					notification.data = null;
					eventBus.post(EventKeys.offlineCabNotificationEvent, notification);
					showToast(ok.message);
				} else {
					Logger.log(TAG, "Cancellation received for different order id = " + ok.orderId);
				}
			} else {
				Logger.log(TAG, "Error Cancellation response received");
				stopTimer();
				dismissLoadingDialog();
				// The booking is restored only while the stored state still says a cancel request
				// is pending; the booking comes from that stored state, not from this fragment's
				// argument.
				StepResult state = SmsHelper.getInstanceFromApp().getState();
				if (state.getStep() == OfflineStep.CANCELLATION_REQUEST_SENT) {
					BookingResponseOK booking = (BookingResponseOK) state.getResponse();
					StepResult<BookingResponseOK> restored = new StepResult<>(OfflineSource.SOURCE_OFFLINE, OfflineStep.BOOKING_SUCCESS, booking.getTimeStamp(), booking, null);
					eventBus.post(EventKeys.offlineCabDataEvent, restored);
				}
				showToast(((FailureResponseWithTimestamp) cancellationResponse).errorMessage);
			}
		} else if (rideCompletionResponse != null) {
			Logger.log(TAG, "Ride completion message received");
			if (rideCompletionResponse.orderId.equals(bookingResponse.orderId)) {
				StepResult<BookingResponseOK> result = new StepResult<>(OfflineSource.SOURCE_OFFLINE, OfflineStep.NONE, rideCompletionResponse.getTimeStamp(), null, null);
				eventBus.post(EventKeys.offlineCabDataEvent, result);
				Logger.log(TAG, "Completion Success " + rideCompletionResponse.orderId);
				CabsNotificationEvent notification = new CabsNotificationEvent<>();
				notification.type = NotificationType.INFO;
				notification.data = null;
				eventBus.post(EventKeys.offlineCabNotificationEvent, notification);
				showToast(rideCompletionResponse.message);
			} else {
				Logger.log(TAG, "Completion message received for different order id = " + rideCompletionResponse.orderId);
			}
		} else if (driverCancelledResponse != null) {
			Logger.log(TAG, "Driver cancelled message received");
			if (driverCancelledResponse.orderId.equals(bookingResponse.orderId)) {
				StepResult<BookingResponseOK> result = new StepResult<>(OfflineSource.SOURCE_OFFLINE, OfflineStep.NONE, driverCancelledResponse.getTimeStamp(), null, null);
				eventBus.post(EventKeys.offlineCabDataEvent, result);
				Logger.log(TAG, "Driver cancelled for order = " + driverCancelledResponse.orderId);
				CabsNotificationEvent notification = new CabsNotificationEvent<>();
				notification.type = NotificationType.INFO;
				notification.data = null;
				eventBus.post(EventKeys.offlineCabNotificationEvent, notification);
				showToast(driverCancelledResponse.message);
			} else {
				Logger.log(TAG, "Driver cancelled message received for different order id = " + driverCancelledResponse.orderId);
			}
		} else {
			Logger.log(TAG, "Invalid message received " + sms);
		}
		// One analytics event is sent for any recognised message, whatever its kind, with
		// "cancellation" as the second description.
		if (cancellationResponse != null || driverCancelledResponse != null || rideCompletionResponse != null) {
			ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
					.setEventCategory("cabs")
					.setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sms_received)
					.setDesc2("cancellation"));
		}
	}

	/**
	 * Builds the confirm dialog from a custom layout; only the "yes" view sends the cancel SMS,
	 * and both choices close the dialog first.
	 */
	void showCancelDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		final View dialogView = inflater.inflate(AppResources.LayoutRes.tz_cab_cancel_ride, null);
		dialogBuilder.setView(dialogView);
		dialogView.findViewById(AppResources.IdRes.tv_click_yes)
				.setOnClickListener(v -> {
					ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
							.setEventCategory("cabs")
							.setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_cab_cancel_yes));
					dismissCancelDialog();
					// The request text is built from the order id and stamped with the current
					// time before sending.
					String request = CabMessageCodec.encodeCancelRequest(bookingResponse.orderId);
					sendCancellationSms(new SmsRequest(request, System.currentTimeMillis()));
				});

		dialogView.findViewById(AppResources.IdRes.tv_click_no)
				.setOnClickListener(v -> dismissCancelDialog());
		cancelDialog = dialogBuilder.create();
		cancelDialog.show();
	}

	/**
	 * Safe to call when no dialog was ever built or it is already closed.
	 */
	void dismissCancelDialog() {
		if (cancelDialog != null && cancelDialog.isShowing()) {
			cancelDialog.dismiss();
		}
	}

	/**
	 * Empty rating hides its view. The call button is only ever made visible here, so with no
	 * number it keeps the visibility set in the layout.
	 */
	private void bindDetails(BookingResponseOK bookingResponseOK) {
		driverName.setText(bookingResponseOK.name);
		if (!TextUtils.isEmpty(bookingResponseOK.rating)) {
			driverRating.setText(bookingResponseOK.rating);
		} else {
			driverRating.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(bookingResponseOK.mobileNumber)) {
			callDriverButton.setVisibility(View.VISIBLE);
		}
		// Any non-zero paymentMethodFlag shows the rider message; zero hides it.
		if (bookingResponseOK.paymentMethodFlag != 0) {
			riderMessageLayout.setVisibility(View.VISIBLE);
		} else {
			riderMessageLayout.setVisibility(View.GONE);
		}
		cabNumber.setText(bookingResponseOK.carNumber);
		carModel.setText(bookingResponseOK.model);
	}

	/**
	 * The callbacks below move the flow through sending, sent, delivered or failed. onSending
	 * stores the pending state and starts the countdown; both failure callbacks stop it and post
	 * BOOKING_SUCCESS again.
	 */
	private void sendCancellationSms(SmsRequest request) {
		final SmsRequest finalRequest = request;
		SmsHelper
				.getInstance(getContext())
				.sendSms(request.requestString, SmsHelper.getOperatorNumber(), CANCELLATION_SMS_ID, new SmsHelper.SmsSendCallback() {
					@Override
					public void onSending(String smsId) {
						Logger.log(TAG, "SMS Sending " + smsId);
						// Posting CANCELLATION_REQUEST_SENT with the request and time lets
						// SmsHelper report the remaining timeout if the view is recreated.
						StepResult<BookingResponseOK> result = new StepResult<>(OfflineSource.SOURCE_OFFLINE, OfflineStep.CANCELLATION_REQUEST_SENT, System.currentTimeMillis(), bookingResponse, finalRequest);
						eventBus.post(EventKeys.offlineCabDataEvent, result);
						showLoadingDialog(OfflineLoadingDialog.DialogState.CANCELLATION_SENDING);
						// The step's default timeout sets the countdown length, for example 30000
						// ms gives about thirty one-second ticks.
						startTimeoutTimer(OfflineStep.CANCELLATION_REQUEST_SENT.defaultTimeout);
						ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
								.setEventCategory("cabs")
								.setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sms_sending)
								.setDesc2("cancellation"));
					}

					@Override
					public void onSent(String smsId) {
						Logger.log(TAG, "SMS Sent " + smsId);
						// Needs onSending to have run first, since that call sets loadingDialog.
						loadingDialog.bindState(OfflineLoadingDialog.DialogState.CANCELLATION_LOOKING);
						ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
								.setEventCategory("cabs")
								.setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sms_sent)
								.setDesc2("cancellation"));
					}

					@Override
					public void onFailure(String smsId, String desc) {
						ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
								.setEventCategory("cabs")
								.setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sending_sms_failed)
								.setDesc2("cancellation")
								.setDesc3(desc));
						stopTimer();
						dismissLoadingDialog();
						Logger.log(TAG, "SMS Sending failed " + smsId);
						String message;
						// Only the exact description "No PDU defined" gets its own message; any
						// other text falls to the generic one.
						switch (desc) {
							case "No PDU defined":
								message = getResources().getString(AppResources.StringRes.tz_sms_failed_null_pdu);
								break;
							default:
								message = getResources().getString(AppResources.StringRes.tz_sms_failed_generic);
								break;
						}
						// Restores the booking as still active so the rider can try to cancel
						// again.
						StepResult<BookingResponseOK> result = new StepResult<>(OfflineSource.SOURCE_OFFLINE, OfflineStep.BOOKING_SUCCESS, bookingResponse.getTimeStamp(), bookingResponse, finalRequest);
						eventBus.post(EventKeys.offlineCabDataEvent, result);
						showToast(message);
					}

					@Override
					public void onDelivered(String smsId) {
						Logger.log(TAG, "SMS delivered " + smsId);
						ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
								.setEventCategory("cabs")
								.setEventDescFromResource(AppResources.StringRes.tz_cabs_offline_sms_delivered)
								.setDesc2("cancellation"));
					}

					@Override
					public void onDeliveryFailed(String smsId) {
						// A failed delivery is handled like a failed send: dialog closed, timer
						// stopped, booking restored.
						dismissLoadingDialog();
						stopTimer();
						Logger.log(TAG, "SMS delivery failed " + smsId);
						StepResult<BookingResponseOK> result = new StepResult<>(OfflineSource.SOURCE_OFFLINE, OfflineStep.BOOKING_SUCCESS, bookingResponse.getTimeStamp(), bookingResponse, finalRequest);
						eventBus.post(EventKeys.offlineCabDataEvent, result);
						showToast("SMS delivery failed");
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Only the call button is handled; other views use their own lambdas.
		switch (v.getId()) {
			case AppResources.IdRes.b_call_driver:
				callDriver();
				break;
		}
	}

	/**
	 * A missing number shows a toast instead of asking for the call permission.
	 */
	private void callDriver() {
		final String phoneNumber = bookingResponse.mobileNumber;
		if (TextUtils.isEmpty(phoneNumber)) {
			ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_driver_no_not_found);
		} else {
			requestCallPermission(phoneNumber);
		}
	}

	private void requestCallPermission(String number) {
		PermissionHandler.request(getContext(), new String[]{Manifest.permission.CALL_PHONE})
				.setListener(results -> onPermissionResult(number, results));
	}

	/**
	 * A value of 0 means granted and starts the call; any value other than 0 and -2 does nothing.
	 */
	private void onPermissionResult(String number, HashMap results) {
		if (((Integer) results.get(Manifest.permission.CALL_PHONE)).intValue() == 0) {
			startCall(number);
		} else if (((Integer) results.get(Manifest.permission.CALL_PHONE)).intValue() == -2) {
			// -2: the permission was denied permanently
			PermissionUtils.showDialog(getContext(), AppResources.StringRes.tz_app_permission,
					AppResources.StringRes.tz_ask_for_call_permission);
		}
	}

	/**
	 * The call is placed by building a cabs call URI and letting DeepLinkRouter resolve it to an
	 * action run with this context.
	 */
	void startCall(String number) {
		Uri uri = AppUtils.buildCabsCallUri(number);
		com.zalreto.activity.deeplink.IntentAction recommendedRechargesOperation = DeepLinkRouter.resolveIntent(uri);
		recommendedRechargesOperation.performAction(getContext());
	}

	/**
	 * Does nothing while a visible dialog is already held. Otherwise it first reuses a dialog
	 * already attached under TAG, for example after recreation, and gives it the new state; only
	 * if none exists is a new one added.
	 */
	public void showLoadingDialog(OfflineLoadingDialog.DialogState state) {
		if (loadingDialog == null || !loadingDialog.isVisible()) {
			Fragment loadingDialogFragment = getChildFragmentManager().findFragmentByTag(OfflineDriverDetailsFragment.TAG);
			if (loadingDialogFragment != null) {
				loadingDialog = (OfflineLoadingDialog) loadingDialogFragment;
				loadingDialog.bindState(state);
			} else {
				loadingDialog = OfflineLoadingDialog.newInstance(state);
				getChildFragmentManager()
						.beginTransaction()
						.add(loadingDialog, OfflineDriverDetailsFragment.TAG)
						.commit();
			}
		}
	}

	/**
	 * Any running countdown is cancelled first, so only one timer ever updates the dialog or posts
	 * a timeout.
	 */
	private void startTimeoutTimer(final long timeout) {
		if (timerSubscription != null) {
			timerSubscription.unsubscribe();
		}
		// ticks every second until the timeout runs out
		timerSubscription = rx.subjects.PublishSubject.interval(1L, TimeUnit.SECONDS)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.take(timeout, TimeUnit.MILLISECONDS)
				.subscribe(new rx.Subscriber<Long>() {
					@Override
					public void onCompleted() {
						Logger.log(OfflineDriverDetailsFragment.TAG, "Dialog timeout");
						if (loadingDialog != null) {
							loadingDialog.dismissAllowingStateLoss();
						}
						// On timeout the booking is posted as still active, and the receivers for
						// this SMS id are unregistered so late send or delivery callbacks are not
						// handled.
						StepResult<BookingResponseOK> result = new StepResult<>(OfflineSource.SOURCE_OFFLINE, OfflineStep.BOOKING_SUCCESS, bookingResponse.getTimeStamp(), bookingResponse, null);
						eventBus.post(EventKeys.offlineCabDataEvent, result);
						SmsHelper.getInstance(getContext()).unregisterSentReceiver(CANCELLATION_SMS_ID);
						SmsHelper.getInstance(getContext()).unregisterDeliveryReceiver(CANCELLATION_SMS_ID);
						showToast("Cancellation request timeout");
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Long count) {
						// count starts at 0, so the first tick is one second gone. With timeout
						// 30000 the dialog shows 29000, then 28000, and so on.
						Long curDuration = (count + 1L) * 1000L;
						if (loadingDialog != null) {
							loadingDialog.updateTimer(timeout - curDuration);
						}
					}
				});
	}

	/**
	 * The subscription is kept after unsubscribing; onResume checks isUnsubscribed to tell whether
	 * a countdown is live.
	 */
	void stopTimer() {
		if (timerSubscription != null) {
			timerSubscription.unsubscribe();
		}
	}

	/**
	 * Also called when the dialog was never shown; a null dialog is skipped.
	 */
	void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismissAllowingStateLoss();
		}
	}

	/**
	 * Runs on the UI thread through the activity, so it needs the fragment to be attached.
	 */
	void showToast(String message) {
		getActivity().runOnUiThread(() -> Toast.makeText(getActivity().getBaseContext(), message, Toast.LENGTH_LONG).show());
	}

	@Override
	public void onResume() {
		super.onResume();
		StepResult result = SmsHelper.getInstanceFromApp().getState();
		// Only acts when a cancel request is pending and no countdown is live, so it does not
		// restart a timer that onViewCreated just started.
		if (result.getStep() == OfflineStep.CANCELLATION_REQUEST_SENT && (timerSubscription == null || timerSubscription.isUnsubscribed())) {
			if (result.getRemainingTimeout() > 0L) {
				Logger.log(TAG, "Timer null. Cancellation request sent, waiting for " + result.getRemainingTimeout());
				showLoadingDialog(OfflineLoadingDialog.DialogState.CANCELLATION_LOOKING);
				startTimeoutTimer(result.getRemainingTimeout());
			} else {
				Logger.log(OfflineDriverDetailsFragment.TAG, "Dialog timeout");
				if (loadingDialog != null) {
					loadingDialog.dismissAllowingStateLoss();
				}
				StepResult<BookingResponseOK> throwBack = new StepResult<>(OfflineSource.SOURCE_OFFLINE, OfflineStep.BOOKING_SUCCESS, bookingResponse.getTimeStamp(), bookingResponse, null);
				eventBus.post(EventKeys.offlineCabDataEvent, throwBack);
				SmsHelper.getInstance(getContext()).unregisterSentReceiver(CANCELLATION_SMS_ID);
				SmsHelper.getInstance(getContext()).unregisterDeliveryReceiver(CANCELLATION_SMS_ID);
				showToast("Cancellation request timeout");
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the incoming-SMS subscription and any countdown so neither touches this
		// fragment after it is destroyed.
		subscriptions.unsubscribe();
		if (timerSubscription != null) {
			timerSubscription.unsubscribe();
		}
		// Uses the application-level SmsHelper instance here rather than one got through
		// getContext.
		SmsHelper.getInstanceFromApp().unregisterSentReceiver(CANCELLATION_SMS_ID);
		SmsHelper.getInstanceFromApp().unregisterDeliveryReceiver(CANCELLATION_SMS_ID);
	}
}
