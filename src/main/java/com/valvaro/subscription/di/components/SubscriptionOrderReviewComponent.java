/*
 * Declares the order review graph over SubscriptionApiModule with MainComponent as its parent.
 * Initializer builds it from the application's main component.
 */
package com.valvaro.subscription.di.components;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.subscription.activity.SubscriptionOrderReviewActivity;
import com.valvaro.subscription.di.SubscriptionApiModule;
import com.valvaro.subscription.initiate.SubscriptionApi;

@RuntimeMarker
@dagger.Component(modules = SubscriptionApiModule.class, dependencies = MainComponent.class)
public interface SubscriptionOrderReviewComponent {

    void inject(SubscriptionOrderReviewActivity orderReviewActivity);

    SubscriptionApi getRepository();


    /**
     * Each create call builds a new component with its own scoped SubscriptionApi and the
     * builder's default module. The application's component must be available when create is
     * called.
     */
    final class Initializer {
        public static SubscriptionOrderReviewComponent create() {
            return DaggerSubscriptionOrderReviewComponent.builder()
                    .graph(ZalretoApplication.getInstance().component())
                    .build();
        }
    }
}
