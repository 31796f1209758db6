/*
 * Extends the review data's loading-content-error contract with user reviews and an on/off reviews
 * progress indicator.
 */
package com.valvaro.hotels.mvp.view;

import com.valvaro.hotels.mvp.model.HotelRatingsReviewsData;
import com.valvaro.hotels.mvp.model.HotelUserReviewsData;

import in.garmefen.mvp.lce.LceView;

public interface HotelRatingsReviewsView extends LceView<HotelRatingsReviewsData> {

    void showUserReviews(HotelUserReviewsData reviews);

    void showReviewsProgress(boolean show);
}
