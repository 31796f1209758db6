/*
 * Reacts to any broadcast, without reading the intent, by counting SMS from one fixed sender since
 * this time yesterday through an SmsAnalyser built on the app's data provider. The count stream is
 * chained through isPositive and fetchDndSmsObservable, the latter starting DND activation through
 * the data provider's helper. An anonymous Subscriber logs each stage and records an
 * activation-initiated analytics event for each item it receives.
 */
package com.zalreto.newfeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.anaylser.sms.SmsAnalyser;

import rx.Subscriber;

import java.util.Calendar;

public class DndSmsReaderReceiver extends BroadcastReceiver {

    private static final String TAG = DndSmsReaderReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsAnalyser smsAnalyser = new SmsAnalyser(ZalretoApplication.getInstance().getDataProvider());

        // messages from the DND service number over the last day
        Calendar calendar = Calendar.getInstance();
        // Steps back one calendar day at the same clock time, rolling over month ends, so 10:00 on
        // the 1st becomes 10:00 on the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        smsAnalyser.countSmsFrom("1909", calendar.getTimeInMillis())
                .l(DndSmsReaderReceiver::isPositive)
                .n(DndSmsReaderReceiver::fetchDndSmsObservable)
                .b(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, TAG + " onComplete ");
                    }

                    @Override
                    public void a(Throwable e) {
                        Logger.log(TAG, TAG + " onError " + e);

                    }

                    @Override
                    public void a(Void aVoid) {
                        Logger.log(TAG, TAG + " onNext");
                        // Runs once for each item delivered, not once per broadcast.
                        trackActivationInitiated();
                    }
                });

    }

    /**
     * 0 gives false and 2 gives true.
     */
    static Boolean isPositive(Integer n) {
        return n > 0;
    }

    /**
     * The count argument is ignored; every call starts a fresh activation observable from the DND
     * helper.
     */
    static rx.Observable fetchDndSmsObservable(Integer count) {
        return ZalretoApplication.getInstance().getDataProvider().getDndHelper().startActivation();
    }

    /**
     * All four properties and the event name are fixed strings, so each call records the same
     * event.
     */
    private void trackActivationInitiated() {
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putValue("Action", "click");
        properties.putValue("category", "Home");
        properties.putValue("Screen", "Screen_Home");
        properties.putValue("feature_category", "Dnd");

        AnalyticsTracker.trackEvent("Home_DND_ActivationInitiated", properties);

    }

}
