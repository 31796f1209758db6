/*
 * Fills the injected fields of an OutstationV2OrderReviewFragment. The BaseFragment injector runs
 * first, then three fields are set from Dagger providers. The providers are stored once by the
 * constructor and queried again on every injectMembers call, so each fragment gets whatever get()
 * returns at that moment. create only wraps the constructor.
 */
package com.valvaro.outstationv2.fragments;

import com.zalreto.components.fragments.BaseFragment;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OutstationV2OrderReviewFragmentMembersInjector implements MembersInjector<OutstationV2OrderReviewFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<OutstationV2Api> garmeFenProvider;

  private final Provider<OutstationV2TrackingHelper> preferencesProvider;

  private final Provider<OutstationV2SearchHelper> sessionProvider;

  public OutstationV2OrderReviewFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<OutstationV2Api> garmeFenProvider,
      Provider<OutstationV2TrackingHelper> preferencesProvider,
      Provider<OutstationV2SearchHelper> sessionProvider) {
    // These null checks take effect only when assertions are enabled; otherwise a null is kept and
    // fails during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert garmeFenProvider != null;
    this.garmeFenProvider = garmeFenProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(OutstationV2OrderReviewFragment instance) {
    // Null is rejected with a NullPointerException before the base injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before the subclass fields below.
    supertypeInjector.injectMembers(instance);
    // Matched by type, outstationRepository receives the OutstationV2Api, analyticsTracker the
    // OutstationV2TrackingHelper and textFormatter the OutstationV2SearchHelper.
    instance.outstationRepository = garmeFenProvider.get();
    instance.analyticsTracker = preferencesProvider.get();
    instance.textFormatter = sessionProvider.get();
  }

  public static MembersInjector<OutstationV2OrderReviewFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<OutstationV2Api> garmeFenProvider,
      Provider<OutstationV2TrackingHelper> preferencesProvider,
      Provider<OutstationV2SearchHelper> sessionProvider) {
    return new OutstationV2OrderReviewFragmentMembersInjector(supertypeInjector, garmeFenProvider, preferencesProvider, sessionProvider);
  }
}
