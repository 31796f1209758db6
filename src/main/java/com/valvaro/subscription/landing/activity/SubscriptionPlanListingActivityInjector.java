package com.valvaro.subscription.landing.activity;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.tracking2.EventSender;

/**
 * Injects the base activity members, then sets the analytics sender.
 */
public final class SubscriptionPlanListingActivityInjector implements a.d_2 {
  private final a.d_2<AppBaseActivity> membersInjector;
  private final javax.a.c_2<EventSender> analyticsProvider;

  public SubscriptionPlanListingActivityInjector(
      a.d_2<AppBaseActivity> membersInjector, javax.a.c_2<EventSender> analyticsProvider) {
    // Only checked when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    inject((SubscriptionPlanListingActivity) instance);
  }

  public void inject(SubscriptionPlanListingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // Overwrites any analytics value set before this call.
    instance.analytics = analyticsProvider.b();
  }

  public static a.d_2<SubscriptionPlanListingActivity> create(
      a.d_2<AppBaseActivity> membersInjector, javax.a.c_2<EventSender> analyticsProvider) {
    return new SubscriptionPlanListingActivityInjector(membersInjector, analyticsProvider);
  }
}
