/*
 * Supplies the emission logic behind the detail presenter's fetchData stream. It replays the
 * detail object the presenter already holds rather than making a request.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelDetailData;

import rx.Observable;
import rx.Subscriber;

final class DetailSubscriber implements Observable.OnSubscribe {
    private final HotelDetailPresenter presenter;

    private DetailSubscriber(HotelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Observable.OnSubscribe create(HotelDetailPresenter presenter) {
        return new DetailSubscriber(presenter);
    }

    @Override
    public void call(Object data) {
        Subscriber<? super HotelDetailData> subscriber = (Subscriber) data;
        // The detail is read each time the stream is subscribed, not when this object is created,
        // so each new subscriber sees the current value. A null detail is reported as a
        // NullPointerException.
        if (presenter.detail != null) {
            subscriber.onNext(presenter.detail);
        } else {
            subscriber.onError(new NullPointerException());
        }
        subscriber.onCompleted();
    }
}
