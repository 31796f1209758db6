/*
 * Declares the subscription center's dependency graph, built from SubscriptionCenterModule with
 * MainComponent as its parent. It lists the screens it can inject and exposes the analytics sender
 * and the event bus objects. Code that holds the component can fetch these without field
 * injection.
 */
package com.valvaro.subscription.di.components;

import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.zalreto.utilities.tracking2.EventSender;
import com.valvaro.subscription.di.SubscriptionCenterModule;
import com.valvaro.subscription.landing.activity.SubscriptionCenterActivity;
import com.valvaro.subscription.landing.activity.SubscriptionPlanListingActivity;
import com.valvaro.subscription.states.common.SubscriptionStateFragment;
import com.valvaro.subscription.states.common.ViewBenefitsActivity;
import com.valvaro.subscription.states.non_subscribed.fragment.FtueFragment;
import com.valvaro.subscription.states.post_subscription.PostSubscriptionActivity;
import com.valvaro.subscription.states.subscribed.fragment.ExtensionPlanListingFragment;

@RuntimeMarker
@dagger.Component(modules = SubscriptionCenterModule.class, dependencies = MainComponent.class)
public interface SubscriptionCenterComponent {

    /**
     * Holds the simple class name, "SubscriptionCenterComponent".
     */
    String TAG = SubscriptionCenterComponent.class.getSimpleName();

    void inject(SubscriptionCenterActivity activity);

    void inject(SubscriptionPlanListingActivity activity);

    void inject(SubscriptionStateFragment fragment);

    void inject(ViewBenefitsActivity activity);

    void inject(FtueFragment fragment);

    /**
     * In the implementation, this method and the next inject no members.
     */
    void inject(PostSubscriptionActivity postSubscriptionActivity);

    void inject(ExtensionPlanListingFragment extensionPlanListingFragment);

    EventSender getAnalyticsTracker();

    RxEventBus getEventBus();

    EventKey<EventMessage> getRxEventBus();

}
