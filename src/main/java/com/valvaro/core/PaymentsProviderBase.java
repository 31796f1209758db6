package com.valvaro.core;

import android.content.Context;

import com.zalreto.payments.PaymentsProvider;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * A base class providing payments related constructs to the consumers.
 */
public abstract class PaymentsProviderBase implements PaymentsProvider {

    /**
     * Null until first use and again after clearCache; getCache recreates it lazily.
     */
    PaymentEventCache cache;

    /**
     * Gets the cache for storing payment status events, creating it lazily.
     */
    public PaymentEventCache getCache() {
        if (cache == null) {
            cache = new PaymentEventCache();
        }

        return cache;
    }

    /**
     * Dropping the cache loses all cached events and detaches existing subscribers from future
     * publishes, since a new subject is created.
     */
    public void clearCache() {
        cache = null;
    }

    /**
     * Stores and notifies observers with a payment event.
     * <p/>
     * The event stays cached for its order until it is evicted, so subscribers registered
     * after it was published still receive it.
     */
    public void storeAndNotifyObservers(String orderId, int status) {
        getCache().publish(new PaymentStatusEvent(orderId, status, null));
    }

    public abstract BasePaymentMethod getPaymentMethod(Context context,
                                                       HashMap<String, Object> initData,
                                                       PaymentProcessor paymentProcessor);

    /**
     * Replays the last event per order to late subscribers, keyed by orderId; a newer event for
     * the same order replaces the older one.
     */
    public static class PaymentEventCache {
        private rx.subjects.PublishSubject<PaymentStatusEvent> subject;
        private Map<String, PaymentStatusEvent> cachedEvents;

        PaymentEventCache() {
            subject = rx.subjects.PublishSubject.create();
            cachedEvents = new HashMap<>();
        }

        /**
         * Subscribes to the payment events.
         *
         * If there is a cached event for the specified order, it is delivered to this subscriber right away.
         */
        public Subscription subscribe(String orderId, rx.Subscriber<PaymentStatusEvent> subscriber) {
            Subscription subscription = subject.subscribe(subscriber);

            // The cached event is delivered only to the new subscriber; other current subscribers
            // do not receive it again. Handlers must still filter by orderId.
            if (cachedEvents.containsKey(orderId)) {
                subscriber.onNext(cachedEvents.get(orderId));
            }

            return subscription;
        }

        public void publish(PaymentStatusEvent event) {
            // The event is cached before emitting so a subscriber that registers during emission
            // still finds it.
            cachedEvents.put(event.orderId, event);
            subject.onNext(event);
        }

        /**
         * Evicts the event that is cached for a given orderId
         */
        public void evict(String orderId) {
            // Evicting an unknown orderId is a no-op.
            cachedEvents.remove(orderId);
        }
    }
}
