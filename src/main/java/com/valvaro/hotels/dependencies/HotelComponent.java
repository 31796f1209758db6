/*
 * Dagger component for the hotel order-review graph. It exposes HotelBookingApi, injects
 * HotelOrderReviewActivity and opens a presenter-level di2.HotelComponent, and it takes its other
 * bindings from MainComponent; HotelOrderReviewComponent is the implementation that Builder.build
 * creates.
 */
package com.valvaro.hotels.dependencies;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.hotels.activities.HotelOrderReviewActivity;

import dagger.Component;

@Component(
        modules = {
                HotelsNetworkModule.class,
        },
        dependencies = {
                MainComponent.class
        }
)
@RuntimeMarker
public interface HotelComponent {

    /**
     * Retrofit APIs
     */
    HotelBookingApi hotelBookingApi();

    /**
     * Activities
     */

    void inject(HotelOrderReviewActivity hotelOrderReviewActivity);

    /**
     * Presenters
     */

    com.valvaro.hotels.di2.HotelComponent presenterComponent();

    /**
     * Builder
     */

    final class Builder {

        /**
         * Reads the application's component at call time, and each call returns a new component
         * with its own cached API object, which earlier components do not share.
         */
        public static HotelComponent build() {
            return HotelOrderReviewComponent.builder().
                    graph(ZalretoApplication.getInstance().component()).
                    build();
        }
    }
}
