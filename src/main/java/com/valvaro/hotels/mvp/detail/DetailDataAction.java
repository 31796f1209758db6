/*
 * OnSubscribe that serves the hotel detail the presenter already holds as the observable returned
 * by HotelDetailTrackingPresenter.fetchData.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelDetailData;

import rx.Observable;
import rx.Subscriber;

final class DetailDataAction implements Observable.OnSubscribe
{
    private final HotelDetailTrackingPresenter presenter;

    private DetailDataAction(HotelDetailTrackingPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Observable.OnSubscribe create(HotelDetailTrackingPresenter presenter)
    {
        return new DetailDataAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        final Subscriber<? super HotelDetailData> subscriber = (Subscriber<? super HotelDetailData>) o;
        // The detail field is read when a subscriber arrives, not when the observable is built, so
        // each subscriber sees the current value; a null detail is sent as an error instead of a
        // null item.
        if (presenter.detail != null)
        {
            subscriber.onNext(presenter.detail);
        } else
        {
            subscriber.onError(new NullPointerException());
        }
    }
}
