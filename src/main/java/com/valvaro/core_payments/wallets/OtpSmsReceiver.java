/*
 * Reads incoming SMS broadcasts and pushes a one-time code to a subject when the sender fits the
 * wallet chosen at construction. onReceive turns each PDU in the "pdus" extra into an SmsMessage.
 * Every message with a non-empty sender and body goes to routeMessage, which picks the AppUtils
 * sender check for walletType. A matching message first logs an analytics event carrying txnId and
 * startTime, then extractOtp emits the first run of digits on otpCallback. Each PDU is handled on
 * its own, so one broadcast can emit more than once.
 */
package com.valvaro.core_payments.wallets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.core_payments.R;

import java.util.Arrays;
import java.util.List;

public class OtpSmsReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = OtpSmsReceiver.class.getSimpleName();

    /**
     * Must equal one of the four strings in routeMessage; any other value makes every message be
     * ignored.
     */
    private final String walletType;

    private final rx.subjects.PublishSubject<String> otpCallback;

    /**
     * Only reported in the detection event, as desc1; never used to filter messages.
     */
    private long startTime;

    /**
     * Reported as the content of the detection event.
     */
    private String txnId;

    public OtpSmsReceiver(@NonNull String wallet, @NonNull rx.subjects.PublishSubject<String> otpCallback, @NonNull long time, String transactionId) {
        this.walletType = wallet;
        this.otpCallback = otpCallback;
        startTime = time;
        txnId = transactionId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs = null;
        // ---get the SMS message passed in---
        try {
            if (bundle != null) {
                // ---retrieve the SMS message received---
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus != null) {
                    msgs = new SmsMessage[pdus.length];
                    for (int i = 0; i < msgs.length; i++) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String sender = msgs[i].getDisplayOriginatingAddress();
                        String messageBody = msgs[i].getDisplayMessageBody();
                        if (!TextUtils.isEmpty(sender) && !TextUtils.isEmpty(messageBody)) {
                            routeMessage(sender, messageBody);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The loop sits inside the try, so a failure while decoding one PDU is logged and also
            // skips the remaining PDUs of this broadcast.
            Logger.error(LOG_TAG, "Exception while reading otp message.", e);
        }
    }

    private void routeMessage(@NonNull String sender, @NonNull String msgBody) {
        switch (walletType) {
            case "PAYTM_WALLET":
                checkPaytm(sender, msgBody);
                break;
            case "FREECHARGE":
                checkFreecharge(sender, msgBody);
                break;
            case "MOBIKWIK":
                checkMobikwik(sender, msgBody);
                break;
            case "OLA_MONEY":
                checkOlaMoney(sender, msgBody);
                break;
            default:
                break;
        }
    }

    private void checkPaytm(String sender, String msgBody) {
        if (AppUtils.isPaytmSender(sender)) {
            logOtpDetected("PAYTM");
            extractOtp(msgBody);
        }
    }

    private void checkFreecharge(String sender, String msgBody) {
        if (AppUtils.isFchrgeSender(sender)) {
            logOtpDetected("FREECHARGE");
            extractOtp(msgBody);
        }
    }

    private void checkMobikwik(String sender, String msgBody) {
        if (AppUtils.isMobikwSender(sender)) {
            logOtpDetected("MOBIKWIK");
            extractOtp(msgBody);
        }
    }

    private void checkOlaMoney(String sender, String msgBody) {
        if (AppUtils.isOlaSender(sender)) {
            logOtpDetected("OLA_MONEY");
            extractOtp(msgBody);
        }
    }

    /**
     * Turns every run of non-digits into one space, trims, and splits on spaces, so the first
     * element is the first digit run: "Your code 4821, valid 10 min" becomes " 4821 10 ", then
     * "4821 10", and "4821" is emitted.
     */
    private void extractOtp(String msgBody) {
        // the first group of digits in the message is taken as the OTP
        msgBody = msgBody.replaceAll("[^0-9]+", " ");
        List<String> otpbetween = Arrays.asList(msgBody.trim().split(" "));
        if (otpbetween.size() > 0) {
            otpCallback.onNext(otpbetween.get(0));
        } else {
            Log.e("zalreto", "OTP not found in message");
        }
    }

    /**
     * Public, but only called here after a sender check passes; the wallet label goes out as
     * desc2.
     */
    public void logOtpDetected(String wallet) {
        ClickEvents.sendBasicClick(
                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("payment")
                        .setScreen("payment_landing").setEventDescFromResource(
                        R.string.tz_payment_wallet_otp_autodetect)
                        .setDesc2(wallet)
                        .setContent(txnId)
                        .setDesc1("" + startTime)
        );
    }
}
