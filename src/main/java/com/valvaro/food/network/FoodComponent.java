/*
 * Defines the dependency-injection graph for the food screens. Dagger builds it from
 * FoodNetworkModule plus the objects exported by MainComponent. It exposes the food API service
 * and a ClickHandler, and injects the listed activities, fragments and views. Initializer.init()
 * wires it to the application's component, so ZalretoApplication must already hold a component
 * when it runs, and each call builds a separate FoodComponent.
 */
package com.valvaro.food.network;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.food.activity.FoodCartActivity;
import com.valvaro.food.activity.FoodItemListingActivity;
import com.valvaro.food.activity.FoodRestaurantListingActivity;
import com.valvaro.food.activity.FoodRestaurantOrderReviewActivity;
import com.valvaro.food.activity.FoodSavedAddressActivity;
import com.valvaro.food.fragments.FoodCollectionsListingFragment;
import com.valvaro.food.fragments.FoodOTPDialog;
import com.valvaro.food.fragments.FoodOrderLiveTrackingFragment;
import com.valvaro.food.fragments.FoodRestaurantFilterFragment;
import com.valvaro.food.fragments.FoodRestaurantListingSearchFragment;
import com.valvaro.food.views.FoodSortBottomSheet;

@RuntimeMarker
@dagger.Component(modules = FoodNetworkModule.class,
        dependencies = MainComponent.class
)
public interface FoodComponent {
    FoodApiService foodApiService();

    /**
     * Supplies the ClickHandler exported by MainComponent. The implementation looks it up on each
     * call and throws if it is null.
     */
    ClickHandler provideCartRepository();

    void inject(FoodCartActivity foodCartActivity);

    void inject(FoodCollectionsListingFragment foodCollectionsListingFragment);

    void inject(FoodItemListingActivity foodItemListingActivity);

    void inject(FoodOrderLiveTrackingFragment foodOrderLiveTrackingFragment);

    void inject(FoodOTPDialog foodOTPDialog);

    void inject(FoodRestaurantFilterFragment foodRestaurantFilterFragment);

    void inject(FoodRestaurantListingActivity foodRestaurantListingActivity);

    void inject(FoodRestaurantListingSearchFragment foodRestaurantListingSearchFragment);

    void inject(FoodRestaurantOrderReviewActivity foodRestaurantOrderReviewActivity);

    void inject(FoodSavedAddressActivity foodSavedAddressActivity);

    void inject(FoodSortBottomSheet foodSortBottomSheet);

    final class Initializer {
        /**
         * A null application component makes Builder.graph throw a NullPointerException before
         * build() runs.
         */
        public static FoodComponent init() {
            return FoodComponentImpl.builder()
                    .graph(ZalretoApplication.getInstance().component())
                    .build();
        }
    }
}
