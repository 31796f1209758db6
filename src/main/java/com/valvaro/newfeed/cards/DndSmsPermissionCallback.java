/*
 * Handles the permission result requested by DndCardView. When both permissions are granted it
 * sends the SMS, shows a toast and schedules a broadcast to DndSmsReaderReceiver one minute later.
 * Otherwise it opens an SMS compose screen prefilled with the same number and text. The card is
 * held only to reach its view's context.
 */
package com.valvaro.newfeed.cards;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.SmsManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.permissions.ResultCallback;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.DndSmsReaderReceiver;

import java.util.HashMap;

final class DndSmsPermissionCallback implements ResultCallback {

    private final DndCardView target;

    private final SmsManager smsManager;

    private final String number;

    private final String smsText;

    private DndSmsPermissionCallback(final DndCardView target, final SmsManager smsManager, final String number, String smsText) {
        this.target = target;
        this.smsManager = smsManager;
        this.number = number;
        this.smsText = smsText;
    }

    public static ResultCallback create(final DndCardView target, final SmsManager smsManager, final String number, final String smsText) {
        return new DndSmsPermissionCallback(target, smsManager, number, smsText);
    }

    @Override
    public void onResult(HashMap perMap) {
        // The (int) cast unboxes the map value, so the map must hold an Integer under each
        // requested permission; a missing key would throw NullPointerException.
        int smsPerm = (int) perMap.get(Manifest.permission.SEND_SMS);

        // Both permissions must be granted; a single denial is enough to take the fallback branch.
        if (smsPerm == PackageManager.PERMISSION_GRANTED
                && (int) perMap.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            smsManager.sendTextMessage(number, null, smsText, null, null);
            ZalretoApplication.getInstance().showToast(R2.StringIds.tz_sending_sms);

            Intent intent = new Intent(target.itemView.getContext(), DndSmsReaderReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each send,
            // so a repeat send replaces the earlier alarm instead of adding another one.
            PendingIntent pending = PendingIntent.getBroadcast(target.itemView.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) target.itemView.getContext().getSystemService(Context.ALARM_SERVICE);
            // RTC counts in wall-clock time and does not wake the device; adding 60000 ms places
            // the broadcast one minute after the send.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 60000L, pending);
        } else {
            // The sms: URI with the sms_body extra opens a draft in an SMS app and leaves the
            // actual sending to the user.
            Intent sendSms = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + number));
            sendSms.putExtra("sms_body", smsText);
            target.itemView.getContext().startActivity(sendSms);
        }
    }
}
