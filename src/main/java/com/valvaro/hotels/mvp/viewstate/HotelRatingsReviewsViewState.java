/*
 * Carries a reviews view's HotelRatingsReviewsData across instance-state saves. The setter records
 * it, save wraps it with Parceler under "hotel_reviews_data", restore unwraps it, and apply passes
 * it to showData.
 */
package com.valvaro.hotels.mvp.viewstate;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.hotels.mvp.model.HotelRatingsReviewsData;
import com.valvaro.hotels.mvp.view.HotelRatingsReviewsView;

import org.parceler.Parcels;

public class HotelRatingsReviewsViewState implements RestorableViewState<HotelRatingsReviewsView> {

    private HotelRatingsReviewsData ratingsReviewsData;

    public void setRatingsReviewsData(HotelRatingsReviewsData ratingsReviewsData) {
        this.ratingsReviewsData = ratingsReviewsData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // With no data set nothing is written, so a later restore finds no key and returns null.
        if (ratingsReviewsData == null) {
            return;
        }
        out.putParcelable("hotel_reviews_data", Parcels.wrap(ratingsReviewsData));
    }

    @Override
    public RestorableViewState<HotelRatingsReviewsView> restoreInstanceState(Bundle state) {
        // Null means nothing was restored; otherwise the unwrapped data replaces any held value
        // and this object is returned.
        if (state == null || !state.containsKey("hotel_reviews_data")) {
            return null;
        }

        Parcelable savedParcel = state.getParcelable("hotel_reviews_data");
        ratingsReviewsData = Parcels.unwrap(savedParcel);
        return this;
    }

    @Override
    public void apply(HotelRatingsReviewsView view, boolean retainedState) {
        // User reviews are not part of this state; only the ratings data is replayed.
        if (ratingsReviewsData != null) {
            view.showData(ratingsReviewsData);
        }
    }
}
