package com.zalreto.utilities.rx;

import rx.internal.util.UtilityFunctions;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

/**
 * Leverages a subject to provide the latest value from the observable provided by the
 * selector. The upstream subscription is tied to the lifecycle of downstream subscribers.
 *
 * @param <I> The input value of the observable
 * @param <O> The output value after applying the result mapper to the input value.
 */
public class LatestValueSource<I, O> {

    public interface ObservableSelector<T> extends Func1<T, Observable<T>> { }

    private rx.subjects.PublishSubject<Observable<I>> subject;
    /**
     * Holds the next observable chosen by the selector; the shared EMPTY instance means no further
     * value is pending.
     */
    private Observable<I> current;
    private Subscription subscription;

    private final ObservableSelector<I> observableSelector;
    private final Func1<I, O> resultMapper;

    /**
     * One shared empty instance so hasValue can compare by reference.
     */
    private static final Observable EMPTY = Observable.empty();

    LatestValueSource(ObservableSelector<I> observableSelector, Func1<I, O> resultMapper) {
        this.observableSelector = observableSelector;
        this.resultMapper = resultMapper;
        this.current = LatestValueSource.<I>empty();
        this.subscription = Subscriptions.empty();
    }

    public static <T> LatestValueSource<T, T> create(ObservableSelector<T> observableSelector) {
        return new LatestValueSource<>(observableSelector, UtilityFunctions.<T>identity());
    }

    public static <I, O> LatestValueSource<I, O> create(ObservableSelector<I> observableSelector, Func1<I, O> resultMapper) {
        return new LatestValueSource<>(observableSelector, resultMapper);
    }

    public static <T> Observable<T> empty() {
        return EMPTY;
    }

    /**
     * Applies the observable returned by the selector to the source parameter to create a new
     * observable that can in turn be subscribed to.
     *
     * @param source the source observable
     * @return the new observable out of the computation
     */
    public Observable<O> applyTo(final Observable<I> source) {
        return Observable.create(new Observable.OnSubscribe<O>() {
            @Override
            public void call(Subscriber<? super O> subscriber) {
                // Every subscription replaces the subject and subscription fields, so only the
                // most recent subscriber is reached by emitCurrent.
                subject = rx.subjects.PublishSubject.create();

                // The inner observables pushed into the subject are concatenated, so each must
                // complete before the next one is subscribed.
                subscription = Observable.concat(subject).subscribe(new DownstreamSubscriber(subscriber));
                subscriber.add(subscription);

                // The source is pushed only after the downstream subscriber is attached, so no
                // emission is missed.
                subject.onNext(source);
            }
        });
    }

    public Observable<O> observeCurrent() {
        return applyTo(current);
    }

    public boolean hasValue() {
        return current != EMPTY;
    }

    /**
     * Replays the stored next observable only while the latest subscription is live and a value
     * exists; otherwise nothing happens.
     */
    public void emitCurrent() {
        if (!subscription.isUnsubscribed() && hasValue()) {
            subject.onNext(current);
        }
    }

    private final class DownstreamSubscriber extends Subscriber<I> {

        private final Subscriber<? super O> downstream;

        public DownstreamSubscriber(Subscriber<? super O> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onCompleted() {
            downstream.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onNext(I i) {
            // The selector decides the next observable from this value before the mapped value is
            // delivered.
            current = observableSelector.call(i);
            downstream.onNext(resultMapper.call(i));
            // When the selector returns EMPTY the subject completes, which ends the concatenated
            // stream and completes downstream.
            if (current == EMPTY) {
                subject.onCompleted();
            }
        }
    }
}
