/*
 * Observable source that, on each subscription, passes the subscriber to
 * DataCardAlarmReceiver.handleSubscription, together with the receiver and Calendar fixed at
 * creation.
 */
package com.zalreto.datacard.service;

import rx.Observable;
import rx.Subscriber;

import java.util.Calendar;

final class CalendarAlarmAction implements Observable.OnSubscribe {

    private final DataCardAlarmReceiver receiver;
    private final Calendar calendar;

    private CalendarAlarmAction(DataCardAlarmReceiver receiver, Calendar calendar) {
        this.receiver = receiver;
        this.calendar = calendar;
    }

    public static Observable.OnSubscribe create(DataCardAlarmReceiver receiver, Calendar calendar) {
        return new CalendarAlarmAction(receiver, calendar);
    }

    @Override
    public void call(Object object) {
        // Every subscription gets the same Calendar instance, so any change made to it carries
        // over to later subscriptions.
        DataCardAlarmReceiver.handleSubscription(receiver, calendar, (Subscriber) object);
    }
}
