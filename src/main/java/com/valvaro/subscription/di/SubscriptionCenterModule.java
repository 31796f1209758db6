/*
 * Declares the Dagger bindings for the subscription center screen. The module is built around one
 * SubscriptionCenterActivity and hands that activity out, while each other binding constructs a
 * new object or Retrofit-generated API on each call. Some bindings feed others: the activity flows
 * into provideNavigator, and the API and scheduler provider flow into providePresenter. Dagger
 * resolves those inputs before calling these methods.
 */
package com.valvaro.subscription.di;

import com.zalreto.utilities.annotations.RuntimeMarker;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.zalreto.utilities.tracking2.EventSender;
import com.valvaro.subscription.SubscriptionAnalyticsTracker;
import com.valvaro.subscription.center.SubscriptionCenterApi;
import com.valvaro.subscription.landing.SubscriptionStateRouter;
import com.valvaro.subscription.landing.activity.SubscriptionCenterActivity;
import com.valvaro.subscription.landing.api.LandingPresenter;
import com.valvaro.subscription.landing.repository.LandingViewState;
import com.valvaro.subscription.states.common.PlanHighlightAnimator;
import retrofit2.Retrofit;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Named;
import dagger.Module;
import dagger.Provides;

@Module
public class SubscriptionCenterModule {
    /**
     * The activity given at construction. provideActivity returns this same reference on every
     * call, so a null passed in surfaces later as a NullPointerException from
     * ProvideActivityFactory.
     */
    private SubscriptionCenterActivity activity;

    public SubscriptionCenterModule(SubscriptionCenterActivity activity) {
        this.activity = activity;
    }

    @Provides
    @RuntimeMarker
    public LandingPresenter providePresenter(SubscriptionCenterApi subscriptionCenterApi, SchedulerProvider chatHelper) {
        return new LandingPresenter(subscriptionCenterApi, chatHelper);
    }

    @Provides
    @RuntimeMarker
    public SubscriptionCenterApi provideSubscriptionCenterApi(@Named("baseRetrofit") Retrofit retrofit) {
        return retrofit.create(SubscriptionCenterApi.class);
    }

    @Provides
    @RuntimeMarker
    public LandingViewState provideInteractor() {
        return new LandingViewState();
    }

    @Provides
    @RuntimeMarker
    public SchedulerProvider provideChatHelper() {
        return new IoSchedulers();
    }

    @Provides
    @RuntimeMarker
    public SubscriptionStateRouter provideNavigator(SubscriptionCenterActivity activity) {
        return new SubscriptionStateRouter(activity);
    }

    @Provides
    @RuntimeMarker
    public SubscriptionCenterActivity provideActivity() {
        return activity;
    }

    @Provides
    @RuntimeMarker
    public RxEventBus provideEventBus() {
        // Builds a new bus per call that runs on RxJava's computation scheduler.
        return new RxEventBus(rx.schedulers.Schedulers.computation());
    }

    @Provides
    @RuntimeMarker
    public EventKey<EventMessage> provideEventSubject() {
        // Builds a fresh EventKey typed to EventMessage on every call.
        return EventKey.newBuilder(EventMessage.class).build();
    }

    @Provides
    @RuntimeMarker
    public PlanHighlightAnimator provideStates() {
        return new PlanHighlightAnimator();
    }

    @Provides
    @RuntimeMarker
    public EventSender provideRouter() {
        return new SubscriptionAnalyticsTracker();
    }
}
