/*
 * On each broadcast, loads messages from one fixed sender received within the last day, keeps the
 * positive counts, and calls the feed API's activateDnd once per kept count. Data flows from
 * SmsController through PositiveFilterFunc and ComponentMapFunc into a subscriber that only logs
 * completion, errors and each success.
 */
package com.valvaro.newfeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.anaylser.senderrules.SmsController;

import java.util.Calendar;

import rx.Subscriber;

public class DndSmsReaderReceiver extends BroadcastReceiver {

    private static final String TAG = DndSmsReaderReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsController smsController = new SmsController();

        Calendar cal = Calendar.getInstance();
        // The window starts one calendar day before the current time.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        long oldDate = cal.getTimeInMillis();

        String sender = "1909";
        smsController.loadSmsByRegex(sender, oldDate)
            .filter(PositiveFilterFunc.get())
            .flatMap(ComponentMapFunc.get())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    Logger.log(TAG, TAG + " onComplete ");
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, TAG + " onError " + e);
                }

                @Override
                public void onNext(Void aVoid) {
                    Logger.log(TAG, TAG + " onNext");
                    // onSyncDone has an empty body, so a success is only logged.
                    onSyncDone();
                }
            });
    }

    private void onSyncDone() {
    }
}
