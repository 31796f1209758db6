/*
 * Injects SubscriptionPlanListingActivity: first the AppBaseActivity members through the delegated
 * injector, then analytics from its provider, whose get runs again on every injection.
 */
package com.valvaro.subscription.landing.activity;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.tracking2.EventSender;

public final class SubscriptionPlanListingActivityInjector implements dagger.MembersInjector {
  private final dagger.MembersInjector<AppBaseActivity> membersInjector;
  private final javax.inject.Provider<EventSender> analyticsProvider;

  public SubscriptionPlanListingActivityInjector(
      dagger.MembersInjector<AppBaseActivity> membersInjector, javax.inject.Provider<EventSender> analyticsProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Anything other than a SubscriptionPlanListingActivity throws ClassCastException; a null
    // passes the cast and reaches the explicit NullPointerException in inject.
    inject((SubscriptionPlanListingActivity) instance);
  }

  public void inject(SubscriptionPlanListingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.analytics = analyticsProvider.get();
  }

  public static dagger.MembersInjector<SubscriptionPlanListingActivity> create(
      dagger.MembersInjector<AppBaseActivity> membersInjector, javax.inject.Provider<EventSender> analyticsProvider) {
    return new SubscriptionPlanListingActivityInjector(membersInjector, analyticsProvider);
  }
}
