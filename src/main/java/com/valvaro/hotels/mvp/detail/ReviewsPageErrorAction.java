/*
 * Error handler for loadReviewPage. It logs the throwable through DebugLog under the reviews
 * presenter's tag and, when a view is present, calls showReviewsProgress with true.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.view.HotelRatingsReviewsView;

import rx.functions.Action1;
import in.garmefen.DebugLog;

final class ReviewsPageErrorAction implements Action1
{
    private final HotelReviewsPresenter presenter;

    private ReviewsPageErrorAction(HotelReviewsPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(HotelReviewsPresenter presenter)
    {
        return new ReviewsPageErrorAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        final Throwable throwable = (Throwable) o;
        DebugLog.logTagged(HotelReviewsPresenter.TAG, (Object) throwable);
        // With no view, only the log entry is made.
        if (presenter.getView() != null)
        {
            ((HotelRatingsReviewsView) presenter.getView()).showReviewsProgress(true);
        }
    }
}
