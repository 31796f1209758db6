/*
 * Lifts an Observable<Observable<T>>: each inner observable it receives is subscribed, and its
 * values are forwarded to the child. When a value matches the predicate, that value is not
 * forwarded; the same inner observable is resubscribed after the configured delay. All attempts
 * run on one trampoline worker tied to the child. A SerialSubscription holds only the current
 * attempt, and a ProducerArbiter carries the child's requests from one attempt's producer to the
 * next. The child ends when an attempt completes or errors.
 */
package com.zalreto.utilities.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import rx.Observable;
import rx.Producer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.internal.producers.ProducerArbiter;
import rx.schedulers.Schedulers;

/**
 * Retry operator that can delay remitting subsequent subscriptions until a specified delay has elapsed.
 */
public class DelayedRetryOperator<T> implements Observable.Operator<T, Observable<T>> {

    private Func1<T, Boolean> predicate;
    private long delay;
    private TimeUnit timeUnit;


    @Override
    public Subscriber<? super Observable<T>> call(Subscriber<? super T> child) {
        return createSubscriber(child);
    }

    public DelayedRetryOperator(Func1<T, Boolean> predicate, long delay, TimeUnit timeUnit) {
        this.predicate = predicate;
        this.delay = delay;
        this.timeUnit = timeUnit;
    }

    public Subscriber<? super Observable<T>> createSubscriber(final Subscriber<? super T> child) {
        // Trampoline queues retries on the current thread instead of nesting them, and a delayed
        // schedule waits on that thread. Adding the worker to child cancels pending retries when
        // the child unsubscribes.
        final Scheduler.Worker worker = Schedulers.trampoline().createWorker();
        child.add(worker);
        // set() unsubscribes the previous attempt's subscriber, so only one attempt stays active.
        final rx.subscriptions.SerialSubscription subscription = new rx.subscriptions.SerialSubscription();
        child.add(subscription);
        // Installed as the child's producer before any attempt exists, so requests made early are
        // kept and handed to each attempt's producer.
        final ProducerArbiter arbiter = new ProducerArbiter();
        child.setProducer(arbiter);
        RetrySubscriber<T> s = new RetrySubscriber<>(child, predicate, worker, subscription, arbiter, delay, timeUnit);
        return s;
    }

    static final class RetrySubscriber<T> extends Subscriber<Observable<T>> {

        /**
         * The string must match the volatile int field's name exactly, or newUpdater throws when
         * the class initialises. It is incremented once per attempt.
         */
        static final AtomicIntegerFieldUpdater<RetrySubscriber> WIP_UPDATER
                = AtomicIntegerFieldUpdater.newUpdater(RetrySubscriber.class, "f");

        final Subscriber<? super T> child;
        final Func1<T, Boolean> predicate;
        final Scheduler.Worker worker;
        final rx.subscriptions.SerialSubscription subscription;
        final ProducerArbiter arbiter;
        private long delay;
        private TimeUnit timeUnit;
        // looked up by name through WIP_UPDATER
        volatile int f;

        public RetrySubscriber(final Subscriber<? super T> child, final Func1<T, Boolean> predicate,
                               Scheduler.Worker worker, rx.subscriptions.SerialSubscription subscription,
                               ProducerArbiter arbiter, long delay, TimeUnit timeUnit) {
            this.child = child;
            this.predicate = predicate;
            this.worker = worker;
            this.subscription = subscription;
            this.arbiter = arbiter;
            this.delay = delay;
            this.timeUnit = timeUnit;
        }

        /**
         * Completion of the outer stream is ignored; only an attempt's completion or error ends
         * the child.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            child.onError(e);
        }

        @Override
        public void onNext(final Observable<T> t) {
            worker.schedule(new Action0() {
                @Override
                public void call() {
                    WIP_UPDATER.incrementAndGet(RetrySubscriber.this);
                    // Holding this action lets a retry reschedule the same code, which
                    // resubscribes t with a fresh subscriber.
                    final Action0 retryAction = this;

                    // a fresh subscriber for every attempt
                    final Subscriber<T> sub = new Subscriber<T>() {
                        // Set once a retry is chosen or the attempt ends. For example, after a
                        // matching value schedules a retry, that attempt's later onCompleted is
                        // ignored rather than ending the child.
                        boolean done;

                        @Override
                        public void onCompleted() {
                            if (!done) {
                                done = true;
                                child.onCompleted();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (!done) {
                                done = true;
                                child.onError(e);
                            }
                        }

                        @Override
                        public void onNext(T v) {
                            // A retry happens only while the worker is subscribed. With delay 2
                            // and SECONDS the retry runs 2 s later; with delay 0 it is queued at
                            // once. Once the worker is unsubscribed, matching values are forwarded
                            // like any other if the attempt is not done.
                            if (predicate.call(v) && !worker.isUnsubscribed()) {
                                done = true;
                                if (delay > 0) {
                                    worker.schedule(retryAction, delay, timeUnit);
                                } else {
                                    worker.schedule(retryAction);
                                }
                            } else if (!done) {
                                child.onNext(v);
                                // Records one delivered item, so the arbiter passes only the
                                // remaining demand to the next attempt's producer.
                                arbiter.produced(1L);
                            }
                        }

                        @Override
                        public void setProducer(Producer producer) {
                            // Routes each attempt's producer through the shared arbiter, so the
                            // child's demand persists across resubscriptions.
                            arbiter.setProducer(producer);
                        }

                    };

                    // Registered before subscribing, so the previous attempt is cut off and
                    // unsubscribing the child also reaches this attempt.
                    subscription.set(sub);
                    // unsafeSubscribe skips the SafeSubscriber wrapper, so this subscriber's own
                    // done flag decides termination.
                    t.unsafeSubscribe(sub);
                }
            });
        }

    }
}
