/*
 * Presenter for the ratings and reviews screen. The first data set is the one passed to the
 * constructor and served through ReviewsDataAction. Further pages of user reviews come from
 * loadReviewPage, whose results go to ReviewsPageSuccessAction or ReviewsPageErrorAction. Only
 * null data counts as empty.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.mvp.model.HotelRatingsReviewsData;
import com.valvaro.hotels.mvp.model.HotelUserReviewsData;
import com.valvaro.hotels.mvp.view.HotelRatingsReviewsView;
import in.garmefen.mvp.lce.LcePresenter;

import rx.Observable;
import rx.Subscription;

public class HotelReviewsPresenter extends LcePresenter<HotelRatingsReviewsView, HotelRatingsReviewsData>
{
    static final String TAG = HotelReviewsPresenter.class.getSimpleName();
    /**
     * Package-private so ReviewsDataAction reads it each time the fetchData observable is
     * subscribed.
     */
    HotelRatingsReviewsData reviewsData;
    private HotelBookingApi api;

    public HotelReviewsPresenter(HotelRatingsReviewsData reveiwsData)
    {
        this.api = HotelsApplication.getInstance().component().hotelBookingApi();
        this.reviewsData = reveiwsData;
    }

    @Override
    public Observable<HotelRatingsReviewsData> fetchData()
    {
        return Observable.create(ReviewsDataAction.create(this));
    }

    @Override
    public Observable<HotelRatingsReviewsData> fetchCachedData()
    {
        return null;
    }

    /**
     * Returns null, and saveData passes that straight back.
     */
    public Observable<Boolean> observeHasReviews(HotelRatingsReviewsData data)
    {
        return null;
    }

    /**
     * Takes Object and casts it, so a non-null value of another type throws ClassCastException,
     * while null passes and reports empty.
     */
    public boolean isEmptyObject(Object data)
    {
        return isEmpty((HotelRatingsReviewsData) data);
    }

    public boolean isEmpty(HotelRatingsReviewsData data)
    {
        return (data == null);
    }

    @Override
    public Observable<Boolean> saveData(HotelRatingsReviewsData data)
    {
        return observeHasReviews((HotelRatingsReviewsData) data);
    }

    public void loadReviewPage(int page)
    {
        // The page number is sent as its decimal string, so page 3 becomes "3"; the subscription
        // is kept in the inherited subscriptions collection.
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(api.getTripAdvisorReviews(String.valueOf(page)))
                .compose(NetworkModule.<HotelUserReviewsData>errorTransformer())
                .subscribe(ReviewsPageSuccessAction.create(this), ReviewsPageErrorAction.create(this));
        subscriptions.add(subscription);
    }
}
