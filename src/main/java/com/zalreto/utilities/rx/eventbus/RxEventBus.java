/*
 * Implements EventBus on RxJava 1 subjects. Each key id maps to one lazily created
 * ErrorHandlingSubject whose kind follows the key's behavior and replay flags. post records the
 * event as the key's latest, then pushes it through the subject. The subscribe variants differ in
 * the delivery scheduler, an optional delay, whether exceptions from onNext are caught, and
 * whether the latest recorded event is prepended.
 */
package com.zalreto.utilities.rx.eventbus;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RxEventBus implements EventBus {

    private final Map<Integer, Subject<?, ?>> subjects;
    /**
     * Latest event per key id, written by post and read by subscribeSticky. A posted null is
     * stored too, so containsKey still reports it.
     */
    private final Map<Integer, Object> lastEvents = new HashMap<>();
    private Scheduler scheduler;

    public RxEventBus(Scheduler scheduler) {
        subjects = new HashMap<>();
        this.scheduler = scheduler;
    }

    @Override
    public <E> void post(EventKey<E> key, E event) {
        lastEvents.put(key.id, event);
        subjectFor(key).onNext(event);
    }

    @Override
    public <E> rx.functions.Action0 postAction(EventKey<E> key, E event) {
        return EventSendAction.create(this, key, event);
    }

    @Override
    public <E, T> Action1<T> postCallback(EventKey<E> key, E event) {
        return EventEmitAction.create(this, key, event);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E> Subject<E, E> subjectFor(EventKey<E> key) {
        Subject subject = subjects.get(key.id);
        if (subject == null) {

            // Behavior is tested first, so a key with both flags gets a behavior subject.
            if (key.behavior) {
                subject = ErrorHandlingSubject.createBehaviorWithDefault(key.defaultValue, key.errorHandler);
            } else if (key.replay) {
                subject = ErrorHandlingSubject.createReplay(key.errorHandler);
            } else {
                subject = ErrorHandlingSubject.createWithErrorHandler(key.errorHandler);
            }
            // Cached by id, so every later call for an equal key, including another name for the
            // same key, returns this subject.
            subjects.put(key.id, subject);
        }
        return subject;
    }

    @Override
    public <E> Subscription subscribe(EventKey<E> key, final Subscriber<E> subscriber) {
        final Subscriber<E> safeSubscriber = new Subscriber<E>() {

            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                subscriber.onError(throwable);
            }

            @Override
            public void onNext(E event) {
                // A throw from the caller's onNext is handed to that subscriber's own onError
                // instead of propagating into the observeOn chain or the subject.
                try {
                    subscriber.onNext(event);
                } catch (Throwable throwable) {
                    subscriber.onError(throwable);
                }
            }
        };
        return subjectFor(key).observeOn(scheduler).subscribe(safeSubscriber);
    }

    @Override
    public <E> Subscription subscribeOnMain(EventKey<E> key, final Subscriber<E> subscriber) {
        return subjectFor(key).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public <E> Subscription subscribeDelayed(EventKey<E> key, final Subscriber<E> subscriber, long delayMillis) {
        // Events hop to the main thread and each is then delayed by delayMillis; 500 delivers each
        // event about half a second after it reaches the main thread.
        return subjectFor(key).observeOn(AndroidSchedulers.mainThread()).delay(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public <E> Subscription subscribeDirect(EventKey<E> key, Subscriber<E> subscriber) {
        // No observeOn, so onNext runs synchronously on the posting thread before post returns.
        return subjectFor(key).subscribe(subscriber);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E> Subscription subscribeSticky(EventKey<E> key, Subscriber<E> subscriber) {
        rx.Observable<E> events = subjectFor(key);
        // Behavior and replay queues already hand past events to a new subscriber.
        if (!key.behavior && !key.replay && lastEvents.containsKey(key.id)) {
            // After post(key, "a") and post(key, "b"), a new sticky subscriber receives "b" first
            // and then any later posts; with no post yet, nothing is prepended.
            events = events.startWith((E) lastEvents.get(key.id));
        }
        // Unlike subscribe, no wrapper catches exceptions thrown by the subscriber's onNext.
        return events.observeOn(scheduler).subscribe(subscriber);
    }

}
