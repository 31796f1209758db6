/*
 * OnSubscribe for HotelReviewsPresenter.fetchData that emits the presenter's stored reviews data
 * to each subscriber.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelRatingsReviewsData;

import rx.Observable;
import rx.Subscriber;

final class ReviewsDataAction implements Observable.OnSubscribe
{
    private final HotelReviewsPresenter presenter;

    private ReviewsDataAction(HotelReviewsPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Observable.OnSubscribe create(HotelReviewsPresenter presenter)
    {
        return new ReviewsDataAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        final Subscriber<? super HotelRatingsReviewsData> subscriber = (Subscriber<? super HotelRatingsReviewsData>) o;
        // Read when a subscriber arrives and emitted even when null, unlike DetailDataAction,
        // which turns a missing value into an error.
        final HotelRatingsReviewsData reviewsData = presenter.reviewsData;
        subscriber.onNext(reviewsData);
    }
}
