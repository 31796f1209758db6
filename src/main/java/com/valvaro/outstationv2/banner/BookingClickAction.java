/*
 * Click subscriber for a booking row: on each throttled click it emits the deep link of the
 * holder's current model to the deep-link subject.
 */
package com.valvaro.outstationv2.banner;

final class BookingClickAction implements rx.functions.Action1 {
    private final BookingListItemHolder holder;
    private final rx.subjects.PublishSubject<String> callback;

    private BookingClickAction(BookingListItemHolder holder, rx.subjects.PublishSubject<String> deeplinkCallback) {
        this.holder = holder;
        this.callback = deeplinkCallback;
    }

    public static rx.functions.Action1 create(BookingListItemHolder holder, rx.subjects.PublishSubject<String> deeplinkCallback) {
        return new BookingClickAction(holder, deeplinkCallback);
    }

    @Override
    public void call(Object o) {
        // model is read at click time, so the link follows the last bind. Before the first bind,
        // model is null and the click is dropped.
        if (this.holder.model != null) {
            this.callback.onNext(this.holder.model.deepLink);
        }
    }
}
