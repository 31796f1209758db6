package com.library.zomato.ordering.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the verification SMS that IncomingSmsReceiver passes on locally and types its code
 * (the first run of 4 to 6 digits) into the code field.
 */
class SmsReceiver extends BroadcastReceiver {

    final CheckPhoneVerificationFragment fragment;

    SmsReceiver(CheckPhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("verification_message");
        if (message == null || fragment.destroyed || fragment.verificationCodeField == null) {
            return;
        }
        Matcher matcher = Pattern.compile("\\d{4,6}").matcher(message);
        if (matcher.find()) {
            fragment.verificationCodeField.setText(matcher.group());
            fragment.verificationCodeField.setSelection(fragment.verificationCodeField.length());
        }
    }
}
