/*
 * Success handler for loadReviewPage: casts the emitted value to HotelUserReviewsData and passes
 * it to the view's showUserReviews.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelUserReviewsData;
import com.valvaro.hotels.mvp.view.HotelRatingsReviewsView;

import rx.functions.Action1;

final class ReviewsPageSuccessAction implements Action1
{
    private final HotelReviewsPresenter presenter;

    private ReviewsPageSuccessAction(HotelReviewsPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(HotelReviewsPresenter presenter)
    {
        return new ReviewsPageSuccessAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        final HotelUserReviewsData pageData = (HotelUserReviewsData) o;
        // The page is dropped when no view is present; it is not stored on the presenter.
        if (presenter.getView() != null)
        {
            ((HotelRatingsReviewsView) presenter.getView()).showUserReviews(pageData);
        }
    }
}
