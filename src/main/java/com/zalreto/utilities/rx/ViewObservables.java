/*
 * Builds observables of view events with rxbinding, throttled or debounced and delivered on the
 * Android main thread. Throttling keeps the first event in each window and drops the rest. For
 * example, with a 1 s window, taps at 0, 0.4 and 1.2 s emit at 0 and 1.2 s.
 */
package com.zalreto.utilities.rx;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.linearlistview.LinearListView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ViewObservables {

    public static Observable<Void> throttledClicks(View view) {
        return RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** throttledClicks, under the names some screens call. */
    public static Observable<Void> clicks(View view) {
        return throttledClicks(view);
    }

    public static Observable<Void> clicksThrottle(View view) {
        return throttledClicks(view);
    }

    /**
     * The window is in milliseconds here, unlike the one-argument overload's fixed 1 s. A value of
     * 0 lets every click through.
     */
    public static Observable<Void> throttledClicks(View view, long milliseconds) {
        return RxView.clicks(view)
                .throttleFirst(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Integer> throttledItemClicks(@NonNull LinearListView listView) {
        return Observable.create(new ListViewItemClickOnSubscribe(listView))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Nothing is returned, so the caller cannot cancel this subscription; it installs rxbinding's
     * click listener on the view and ignores every click.
     */
    public static void subscribeToClicks(View view) {
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IgnoreClickAction.getInstance());
    }

    /**
     * No-op; IgnoreClickAction calls it for each click.
     */
    static void ignore(Void ignored) {}

    /**
     * The 500 ms window applies to every MotionEvent, including moves and ups, so at most about
     * two touches per second pass.
     */
    public static Observable<MotionEvent> throttledTouches(View view) {
        return RxView.touches(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Void> longClicks(View view) {
        return RxView.longClicks(view)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passing 0 seconds throttles nothing.
     */
    public static Observable<Void> throttledLongClicks(View view, int seconds) {
        return RxView.longClicks(view)
                .throttleFirst(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * skip(1) drops the event rxbinding emits for the current text on subscribe. debounce then
     * waits for 200 ms without changes: edits 100 ms apart yield one event 200 ms after the last.
     * observeOn returns delivery to the main thread after debounce.
     */
    public static Observable<TextViewAfterTextChangeEvent> debouncedTextChanges(EditText editText){
        return RxTextView
                .afterTextChangeEvents(editText)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
