/*
 * Rx success callback for the banner request. It casts each emission to an ExploreOffer array and
 * hands it to the activity, which shows the offers or, if there are none, its title card.
 */
package com.zalreto.activity.company;

import com.zalreto.landing.explore.data.ExploreOffer;

import rx.functions.Action1;

final class ExploreOffersListener implements Action1 {
    private final CompanyActionMenuActivity activity;

    private ExploreOffersListener(CompanyActionMenuActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CompanyActionMenuActivity activity) {
        return new ExploreOffersListener(activity);
    }


    @Override
    public void call(Object o) {
        activity.showOffers((ExploreOffer[]) o);
    }
}
