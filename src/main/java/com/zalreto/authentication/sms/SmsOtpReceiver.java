/*
 * Broadcast receiver that pulls one-time codes out of incoming SMS and pushes them into a
 * PublishSubject. onReceive decodes each PDU in the broadcast, skips parts with an empty sender or
 * body, and hands the rest to dispatchMessage. dispatchMessage picks a sender check by the smsType
 * given at construction. Messages from a matching sender go to extractOtp, which emits the first
 * run of digits.
 */
package com.zalreto.authentication.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;

import rx.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;

public class SmsOtpReceiver extends BroadcastReceiver {

    private static final String TAG = SmsOtpReceiver.class.getSimpleName();
    private final String smsType;
    private final PublishSubject<String> callback;

    /**
     * smsType selects the sender check in dispatchMessage, and callback receives every extracted
     * code.
     */
    public SmsOtpReceiver(@NonNull String smsType, @NonNull PublishSubject<String> callback) {
        Logger.debug(TAG, "smsType: " + smsType);
        this.smsType = smsType;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        try {
            // Each element of the pdus extra is a raw byte[] PDU decoded separately, so a
            // multi-part SMS is checked part by part. Any exception ends the loop and is only
            // logged.
            Object[] pdus = (Object[]) bundle.get("pdus");
            if (pdus == null) {
                return;
            }
            for (int i = 0; i < pdus.length; i++) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                String sender = smsMessage.getDisplayOriginatingAddress();
                String message = smsMessage.getDisplayMessageBody();

                if (TextUtils.isEmpty(sender) || TextUtils.isEmpty(message)) {
                    continue;
                }
                dispatchMessage(sender, message);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception while reading otp message.", e);
        }

    }

    private void dispatchMessage(@NonNull String sender, @NonNull String message) {
        // Four type strings are recognised. Any other smsType matches no case, and the message is
        // silently dropped.
        switch (smsType) {
            case "PAYTM_WALLET":
                onPaytmMessage(sender, message);
                break;
            case "FREECHARGE":
                onFreechargeMessage(sender, message);
                break;
            case "MOBIKWIK":
                onMobikwikMessage(sender, message);
                break;
            case "OLA_MONEY":
                onOlaMoneyMessage(sender, message);
                break;
        }
    }

    private void onPaytmMessage(String sender, String message) {
        if (AppUtils.isPaytmSender(sender)) {
            extractOtp(message);
        }
    }

    private void onFreechargeMessage(String sender, String message) {
        if (AppUtils.isFchrgeSender(sender)) {
            extractOtp(message);
        }
    }

    private void onMobikwikMessage(String sender, String message) {
        if (AppUtils.isMobikwSender(sender)) {
            extractOtp(message);
        }
    }

    private void onOlaMoneyMessage(String sender, String message) {
        if (AppUtils.isOlaSender(sender)) {
            extractOtp(message);
        }
    }

    /**
     * Every run of non-digits becomes one space, and the first digit run wins. For example, "Rs 50
     * OTP 1234" gives "50 1234" after trimming, so "50" is emitted, while "Code 482913." yields
     * "482913".
     */
    private void extractOtp(String message) {
        String stepOne = message.replaceAll("[^0-9]+", " ");
        List<String> segments = Arrays.asList(stepOne.trim().split(" "));
        // A message without digits still splits into one empty segment
        if (segments.size() > 0 && !segments.get(0).isEmpty()) {
            callback.onNext(segments.get(0));
        } else {
            Logger.debug(TAG, "OTP not found in message");
        }
    }
}
