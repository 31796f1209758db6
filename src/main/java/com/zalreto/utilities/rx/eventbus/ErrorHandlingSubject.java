/*
 * Wraps an RxJava 1 subject so a queue can take values but is never terminated: onNext goes to the
 * inner subject, onError goes to an error handler, and onCompleted does nothing. Each factory
 * builds a source object that owns a publish, behavior or replay subject and also acts as the
 * OnSubscribe. Anyone subscribing to the wrapper is therefore attached to the same inner subject
 * that receives the values. When no handler is given, ErrorLogger prints the error's stack trace.
 */
package com.zalreto.utilities.rx.eventbus;

import rx.Observable.OnSubscribe;

import rx.Subscriber;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * <p>Decorator subject around {@link rx.subjects.Subject} that
 * hands off the errors to an error handler instead of
 * delivering to subscribers.</p>
 */
public class ErrorHandlingSubject<T> extends rx.subjects.Subject<T, T> {

    private final rx.subjects.Subject<T, T> subject;
    private final Action1<Throwable> errorHandler;

    /**
     * The OnSubscribe must subscribe callers to this very subject, as each factory's source does;
     * otherwise values passed to onNext would never reach the wrapper's subscribers.
     */
    protected ErrorHandlingSubject(OnSubscribe<T> onSubscribe,
                                   rx.subjects.Subject<T, T> subject,
                                   Action1<Throwable> errorHandler) {
        super(onSubscribe);
        this.subject = subject;
        // A null handler falls back to ErrorLogger, so errorHandler is never null when onError
        // runs.
        this.errorHandler = errorHandler == null ? new ErrorLogger() : errorHandler;
    }

    public static <T> ErrorHandlingSubject<T> createPublish() {
        final PublishSource<T> source = new PublishSource<>();
        return new ErrorHandlingSubject<>(source, source.subject, null);
    }

    public static <T> ErrorHandlingSubject<T> createWithErrorHandler(Action1<Throwable> errorHandler) {
        final PublishSource<T> source = new PublishSource<>();
        return new ErrorHandlingSubject<>(source, source.subject, errorHandler);
    }

    public static <T> ErrorHandlingSubject<T> createBehavior() {
        // A null default makes BehaviorSource create a behavior subject with no initial value. A
        // new subscriber then gets only the latest posted value, or nothing if none was posted.
        final BehaviorSource<T> source = new BehaviorSource<T>(null);
        return new ErrorHandlingSubject<>(source, source.subject, null);
    }

    public static <T> ErrorHandlingSubject<T> createBehaviorWithDefault(T defaultValue, Action1<Throwable> errorHandler) {
        final BehaviorSource<T> source = new BehaviorSource<>(defaultValue);
        return new ErrorHandlingSubject<>(source, source.subject, errorHandler);
    }

    public static <T> ErrorHandlingSubject<T> createReplay(Action1<Throwable> errorHandler) {
        final ReplaySource<T> source = new ReplaySource<>();
        return new ErrorHandlingSubject<>(source, source.subject, errorHandler);
    }

    @Override
    public final boolean hasObservers() {
        return subject.hasObservers();
    }

    /**
     * Empty: completion never reaches the inner subject, so subscribers keep receiving later
     * events.
     */
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        // Errors stop at the handler instead of reaching subscribers, and the inner subject stays
        // open for further values.
        errorHandler.call(throwable);
    }

    @Override
    public final void onNext(T t) {
        subject.onNext(t);
    }

    private static final class PublishSource<T> implements OnSubscribe<T> {

        private final rx.subjects.PublishSubject<T> subject;

        PublishSource() {
            subject = rx.subjects.PublishSubject.create();
        }

        @Override
        public void call(Subscriber<? super T> subscriber) {
            subject.subscribe(subscriber);
        }
    }

    private static final class ErrorLogger implements Action1 {

        @Override
        public void call(Object obj) {
            logError((Throwable) obj);
        }

        public final void logError(Throwable throwable) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
        }
    }

    private static final class ReplaySource<T> implements OnSubscribe<T> {

        private final rx.subjects.ReplaySubject<T> subject;

        ReplaySource() {
            subject = rx.subjects.ReplaySubject.create();
        }

        @Override
        public void call(Subscriber<? super T> subscriber) {
            subject.subscribe(subscriber);
        }
    }

    private static final class BehaviorSource<T> implements OnSubscribe<T> {

        private final BehaviorSubject<T> subject;

        BehaviorSource(T defaultValue) {
            // Null means "no default", so null cannot serve as an initial item. A non-null default
            // is what each new subscriber receives until a value is posted.
            if (defaultValue == null) {
                subject = BehaviorSubject.create();
            } else {
                subject = BehaviorSubject.create(defaultValue);
            }
        }

        @Override
        public void call(Subscriber<? super T> subscriber) {
            subject.subscribe(subscriber);
        }
    }

}
