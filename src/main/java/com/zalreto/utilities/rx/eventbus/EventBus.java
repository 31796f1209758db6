/*
 * Contract for posting typed events to queues identified by EventKey, and for subscribing to them
 * with different delivery threads; RxEventBus implements it. postAction and postCallback return
 * wrappers that post later, and subjectFor exposes the raw subject behind a key.
 */
package com.zalreto.utilities.rx.eventbus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.Subject;

public interface EventBus {

    <E> void post(EventKey<E> key, E event);

    /** Same as post. */
    default <E> void publish(EventKey<E> key, E event) {
        // Only delegates, so an implementation has to supply post alone.
        post(key, event);
    }

    <E> rx.functions.Action0 postAction(EventKey<E> key, E event);

    <E, T> Action1<T> postCallback(EventKey<E> key, E event);

    <E> Subject subjectFor(EventKey<E> key);

    <E> Subscription subscribe(EventKey<E> key, Subscriber<E> subscriber);

    <E> Subscription subscribeOnMain(EventKey<E> key, Subscriber<E> subscriber);

    <E> Subscription subscribeDelayed(EventKey<E> key, Subscriber<E> subscriber, long timeMillis);

    <E> Subscription subscribeDirect(EventKey<E> key, Subscriber<E> subscriber);

    /** Like subscribe, but the last event posted before subscribing is delivered first. */
    <E> Subscription subscribeSticky(EventKey<E> key, Subscriber<E> subscriber);
}
