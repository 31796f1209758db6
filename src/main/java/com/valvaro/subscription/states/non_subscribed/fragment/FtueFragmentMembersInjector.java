/*
 * Dagger members injector for FtueFragment. injectMembers rejects a null target, lets the
 * BaseDialogFragment injector fill the inherited fields, and then sets the fragment's analytics
 * field from the EventSender provider. The provider is asked again on every call.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.tracking2.EventSender;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FtueFragmentMembersInjector implements MembersInjector<FtueFragment> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<EventSender> analyticsProvider;

  public FtueFragmentMembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<EventSender> analyticsProvider) {
    // These checks only run when JVM assertions are enabled; without them a null injector or
    // provider is stored here and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FtueFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass field, which keeps the supertype's setup
    // ahead of this class's own.
    supertypeInjector.injectMembers(instance);
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<FtueFragment> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<EventSender> analyticsProvider) {
    return new FtueFragmentMembersInjector(supertypeInjector, analyticsProvider);
  }
}
