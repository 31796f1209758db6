/*
 * A singleton broadcast receiver that does three jobs. It listens for incoming SMS, joins the
 * parts that come from known senders and pushes the text to a PublishSubject. It sends SMS and
 * reports sent and delivery results through receivers registered for each tracking id. It also
 * reads matching inbox rows. It owns the current StepResult, which is restored from
 * PreferenceStore in the constructor and written back on every updateState. The first getInstance
 * call fixes the context used for sending, for inbox queries and for registering receivers.
 */
package com.zalreto.ui.offlinecabs;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK;
import com.zalreto.ui.offlinecabs.data.BookingResponseOK;
import com.zalreto.ui.offlinecabs.data.InboxMessage;
import com.zalreto.ui.offlinecabs.data.StepResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.CallableObservables;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SmsHelper extends BroadcastReceiver {

    /**
     * Preference key for the JSON form of the state. STATE_VAL_KEY stores the state's step value,
     * which is needed to pick the generic type when the JSON is read back.
     */
    private static final String STATE_KEY = "offline_cabs_state";

    private static final String STATE_VAL_KEY = "offline_cabs_state_val";

    public static final String PICKUP_ADDRESS_KEY = "offline_pickup_address_string";
    public static final String PICKUP_LAT_KEY = "offline_pickup_lat";
    public static final String PICKUP_LNG_KEY = "offline_pickup_lng";

    private static final String INBOX_URI = "content://sms/inbox";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_DATE = "date";
    private static final String COLUMN_ADDRESS = "address";
    private static final String COLUMN_BODY = "body";
    private static final String COLUMN_READ = "read";

    private final String tag = this.getClass().getSimpleName();

    private static SmsHelper instance;
    /**
     * Set by the constructor; getInstanceFromApp treats a non-null value as a sign that the
     * instance already exists.
     */
    private static Context appContext;
    /**
     * Receivers registered by sendSms, keyed by tracking id. An entry stays until its result
     * arrives or sending throws, and while it is present isSending reports the message as in
     * progress.
     */
    private Map<String, BroadcastReceiver> sentReceivers;
    private Map<String, BroadcastReceiver> deliveryReceivers;
    /**
     * Carries the joined incoming texts; as with any PublishSubject, a subscriber sees only the
     * messages that arrive after it subscribes.
     */
    private PublishSubject<String> incomingSubject;
    private StepResult state;

    /**
     * Messages passed to onFailure for the matching SmsManager result codes.
     */
    public static final String ERROR_RADIO_OFF = "Radio off";
    public static final String ERROR_NO_PDU = "No PDU defined";
    public static final String ERROR_NO_SERVICE = "No service";
    public static final String ERROR_GENERIC_FAILURE = "Generic Failure";

    /**
     * Registers this receiver for SMS_RECEIVED on the application context, then restores the saved
     * state or creates a new one. A new state starts at step NONE with source SOURCE_OFFLINE, the
     * current time and null payloads.
     */
    private SmsHelper(Context context) {
        appContext = context;

        sentReceivers = new HashMap<>();
        deliveryReceivers = new HashMap<>();
        incomingSubject = PublishSubject.create();
        context.getApplicationContext().registerReceiver(this, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        Gson gson = new Gson();

        // Restore the persisted state, typed by the stored step
        if (PreferenceStore.getInstance().contains(STATE_KEY)) {
            // The saved step value selects the TypeToken. Gson needs the concrete payload type;
            // without it the payload would come back as a generic map.
            OfflineCabsActivity.OfflineStep val = OfflineCabsActivity.OfflineStep.ofVal(PreferenceStore.getInstance().getInt(STATE_VAL_KEY, 0));
            state = gson.fromJson(
                    PreferenceStore.getInstance().getString(STATE_KEY, ""), resolveStateType(val));
            Logger.debug(tag, "Offline state retrieved " + state.getSource().toString() + " " + state.getTimestamp());
        } else {
            Logger.debug(tag, "Offline state created ");
            state = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System.currentTimeMillis(), null, null);
        }
    }

    /**
     * The context is checked only on the first call. Later calls return the existing instance
     * whatever context they pass, null included.
     */
    public static SmsHelper getInstance(Context context) {
        if (null == SmsHelper.instance) {
            if (null == context) {
                throw new NullPointerException(
                        "Attempt to instantiate SmsHelper with null context");
            } else {
                SmsHelper.instance = new SmsHelper(context);
            }
        }

        return SmsHelper.instance;
    }

    /**
     * This method initializes SmsHelper with ZalretoApplication instance.
     *
     * @return the instance.
     */
    public static SmsHelper getInstanceFromApp() {
        // Builds the instance from the application context if none exists yet; otherwise returns
        // the existing one.
        if (appContext == null) {
            return getInstance(ZalretoApplication.getInstanceContext());
        }
        return SmsHelper.instance;
    }



    /**
     * A long SMS arrives split across several PDUs, so the bodies from known senders are joined in
     * arrival order and emitted once. A broadcast with nothing from a known sender emits nothing,
     * and errors are logged and dropped.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        String msg_str = "";

        if (bundle != null) {
            try {
                //---retrieve the SMS message received---
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (null != pdus) {
                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < pdus.length; i++) {

                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String number = sms.getDisplayOriginatingAddress();
                        String message = sms.getDisplayMessageBody();

                        // Only interested in known senders
                        if (AppUtils.isKnownSender(number)) {
                            stringBuilder.append(message);
                        }

                    }

                    msg_str = stringBuilder.toString();
                    if (msg_str.length() > 0) {
                        Logger.debug(tag, "Received message : " + msg_str);
                        getIncomingMessages().onNext(msg_str);
                    }
                }
            } catch (Exception e) {
                Logger.error(tag, "Exception while reading message.", e);
            }
        }
    }

    public PublishSubject<String> getIncomingMessages() {
        return incomingSubject;
    }

    /**
     * True from the moment sendSms registers a receiver until the sent result arrives or the send
     * throws.
     */
    public boolean isSending(String trackingId) {
        if (sentReceivers.containsKey(trackingId)) {
            Logger.debug(tag, "Sending for the same message under process");
            return true;
        }

        return false;
    }

    public void sendSms(String message, @NonNull String number, @NonNull final String trackingId, final SmsSendCallback callback) {

        // A repeated tracking id is ignored, with no callback, while the earlier send is pending.
        if (isSending(trackingId)) {
            return;
        }

        // PendingIntents are told apart by their intent action, so putting the tracking id in the
        // action keeps each send's broadcasts separate even though every send uses request code 0.
        String sentAction = "sent" + trackingId;
        String deliveryAction = "delivered" + trackingId;

        Intent sendIntent = new Intent(sentAction);
        //---create the pending intents---
        final PendingIntent sentPI = PendingIntent.getBroadcast(appContext, 0, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent deliveryIntent = new Intent(deliveryAction);
        final PendingIntent deliveredPI = PendingIntent.getBroadcast(appContext, 0, deliveryIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Maps the sent result code to onSent or to onFailure with an error constant, then
        // unregisters itself, which ends isSending for this id.
        BroadcastReceiver sentReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                //---check the results of the sent operations---
                if (callback != null) {
                    switch(getResultCode()) {

                        case Activity.RESULT_OK:
                            callback.onSent(trackingId);
                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            callback.onFailure(trackingId, ERROR_RADIO_OFF);
                            break;
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                            callback.onFailure(trackingId, ERROR_NO_PDU);
                            break;
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                            callback.onFailure(trackingId, ERROR_NO_SERVICE);
                            break;
                        default:
                            callback.onFailure(trackingId, ERROR_GENERIC_FAILURE);
                            break;
                    }
                }
                unregisterSentReceiver(trackingId);

            }
        };

        // Only RESULT_OK and RESULT_CANCELED reach the callback; any other code just unregisters
        // the receiver.
        BroadcastReceiver deliveryReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (callback != null) {
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            callback.onDelivered(trackingId);
                            break;

                        case Activity.RESULT_CANCELED:
                            callback.onDeliveryFailed(trackingId);
                            break;
                    }
                }
                unregisterDeliveryReceiver(trackingId);
            }
        };

        // ---when the SMS has been sent---
        sentReceivers.put(trackingId, sentReceiver);
        // Receivers are stored and registered before the send call, so a result broadcast always
        // has a listener.
        deliveryReceivers.put(trackingId, deliveryReceiver);
        appContext.registerReceiver(sentReceiver, new IntentFilter(sentAction));
        //---when the SMS has been delivered---
        appContext.registerReceiver(deliveryReceiver, new IntentFilter(deliveryAction));

        SmsManager mgr = SmsManager.getDefault();

        // Example: a 300-character text is split by divideMessage, and every part carries the same
        // sent and delivered PendingIntent. The first result that arrives therefore runs each
        // receiver and unregisters it.
        if (!TextUtils.isEmpty(message) && message.length() > 139) {
            ArrayList<String> parts = mgr.divideMessage(message);
            final ArrayList<PendingIntent> sentOnes = new ArrayList<>();
            final ArrayList<PendingIntent> deliveredOnes = new ArrayList<>();

            for (int i = 0; i < parts.size(); i++) {
                sentOnes.add(sentPI);
                deliveredOnes.add(deliveredPI);
            }

            try {
                if (callback != null) {
                    callback.onSending(trackingId);
                }
                // If this call throws, both receivers are removed and onFailure gets the exception
                // message; onSending has already been reported by then.
                mgr.sendMultipartTextMessage(number, null, parts, sentOnes, deliveredOnes);
            } catch (Exception e) {
                Logger.debug(tag, "Unable to send sms " + e.getMessage());
                unregisterSentReceiver(trackingId);
                unregisterDeliveryReceiver(trackingId);
                if (callback != null) {
                    callback.onFailure(trackingId, e.getMessage());
                }
            }
        } else {
            try {
                if (callback != null) {
                    callback.onSending(trackingId);
                }
                mgr.sendTextMessage(number, null, message, sentPI, deliveredPI);
            } catch (Exception e) {
                Logger.debug(tag, "Unable to send sms " + e.getMessage());
                unregisterSentReceiver(trackingId);
                unregisterDeliveryReceiver(trackingId);
                if (callback != null) {
                    callback.onFailure(trackingId, e.getMessage());
                }
            }
        }
    }

    /**
     * Wraps readInbox in InboxReadCallable and passes it to CallableObservables to get an
     * Observable of the result.
     */
    public Observable<List<InboxMessage>> loadInboxAsync(long sinceTime) {

        return CallableObservables.fromCallable(InboxReadCallable.create(this, sinceTime));
    }

    public List<InboxMessage> readInbox(long sinceTime) {

        List<InboxMessage> messageList = new ArrayList<>();

        Uri uri = Uri.parse(INBOX_URI);
        String[] projection = new String[] { COLUMN_ID, COLUMN_DATE, COLUMN_ADDRESS, COLUMN_BODY, COLUMN_READ};
        // Keeps rows whose provider date, in milliseconds, is at or after sinceTime; the number is
        // written directly into the SQL text.
        String where = COLUMN_DATE + " >= " + sinceTime;
        Cursor cursor = appContext.getContentResolver().query(uri, projection, where, null, null);

        int totalSms = cursor.getCount();

        if (cursor.moveToFirst()) {
            // Walks exactly getCount rows and advances even after a failure, so an unreadable row
            // is skipped without ending the loop.
            for (int i = 0; i < totalSms; i++) {
                try {

                    String address = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ADDRESS));
                    if (AppUtils.isKnownSender(address)) {

                        String smsInboxId = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID));
                        long date = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DATE)));
                        String body = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BODY));
                        int read = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_READ)));

                        InboxMessage inboxMessage = new InboxMessage(smsInboxId, body, address, 1, date, read);
                        messageList.add(inboxMessage);
                    }
                } catch (Exception e) {
                    Logger.debug(tag, "Unable to retrieve message");
                }
                cursor.moveToNext();
            }
        }
        cursor.close();

        return messageList;
    }

    /**
     * Does nothing if no receiver is stored for the id, so both the receiver itself and the
     * failure path in sendSms can call it.
     */
    public void unregisterSentReceiver(String trackingId) {
        BroadcastReceiver receiver = sentReceivers.get(trackingId);
        if (receiver != null) {
            appContext.unregisterReceiver(receiver);
            sentReceivers.remove(trackingId);
        }

    }

    public void unregisterDeliveryReceiver(String trackingId) {
        BroadcastReceiver receiver = deliveryReceivers.get(trackingId);
        if (receiver != null) {
            appContext.unregisterReceiver(receiver);
            deliveryReceivers.remove(trackingId);
        }
    }

    /**
     * Returns an empty string when the preference was never stored; getSmsPrefix behaves the same
     * way.
     */
    public static String getOperatorNumber() {
        String number = PreferenceStore.getInstance().getString("sms_operator_number", "");
        return number;
    }

    public static String getSmsPrefix() {
        return PreferenceStore.getInstance().getString("sms_prefix", "");
    }

    public StepResult getState() {
        return state;
    }

    /**
     * Writes the JSON and the step value, the pair the constructor reads back to rebuild the
     * state.
     */
    public void saveState() {
        Logger.debug(tag, "Saving offline state " + getState().getSource().name());
        Gson gson = new Gson();
        String json = gson.toJson(state);
        PreferenceStore.getInstance().putString(STATE_KEY, json);
        PreferenceStore.getInstance().putInt(STATE_VAL_KEY, state.getStep().val);
    }

    /**
     * A null state is rejected: false is returned and the old state is kept.
     */
    public boolean updateState(StepResult newState) {
        if (newState != null) {
            Logger.debug(tag, newState.getStep().toString() + " state updating from : " + getState().getSource().toString() + " to: " + newState.getSource().toString());
            state = newState;
            saveState();
            return true;
        }

        Logger.debug(tag, "Attempt to update current state with null state");
        return false;
    }

    /**
     * Picks the payload type used when restoring. BOOKING_SUCCESS and CANCELLATION_REQUEST_SENT
     * use BookingResponseOK; every other step, including any step not listed, uses
     * AvailabilityResponseOK.
     */
    private Type resolveStateType(OfflineCabsActivity.OfflineStep step) {
        switch (step) {
            case AVAILABILITY_REQUEST_SENT:
                return new TypeToken<StepResult<AvailabilityResponseOK>>() {}.getType();
            case AVAILABILITY_SUCCESS:
                return new TypeToken<StepResult<AvailabilityResponseOK>>() {}.getType();
            case NONE:
                return new TypeToken<StepResult<AvailabilityResponseOK>>() {}.getType();
            case BOOKING_REQUEST_SENT:
                return new TypeToken<StepResult<AvailabilityResponseOK>>() {}.getType();
            case BOOKING_SUCCESS:
                return new TypeToken<StepResult<BookingResponseOK>>() {}.getType();
            case CANCELLATION_REQUEST_SENT:
                return new TypeToken<StepResult<BookingResponseOK>>() {}.getType();
            default:
                return new TypeToken<StepResult<AvailabilityResponseOK>>() {}.getType();
        }
    }

    /**
     * Callbacks from sendSms, each given the tracking id. onSending is called just before the send
     * call. onSent or onFailure then follows from the sent result or an exception, and onDelivered
     * or onDeliveryFailed from the delivery report.
     */
    public interface SmsSendCallback {
        void onSending(String trackingId);
        void onFailure(String trackingId, String errorMessage);
        void onSent(String trackingId);
        void onDelivered(String trackingId);
        void onDeliveryFailed(String trackingId);
    }
}
