/*
 * Injects an OutstationV2RecentSearchesFragment by first running the injector of its
 * BaseRecentSearchesFragment superclass, which is typed on lists of CalendarRequest.Location. It
 * then sets the fragment's tracker field from an OutstationV2TrackingHelper provider. Both
 * collaborators are fixed at construction, and create is a plain static factory over the
 * constructor.
 */
package com.valvaro.outstationv2.fragments;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class OutstationV2RecentSearchesFragmentMembersInjector implements MembersInjector<OutstationV2RecentSearchesFragment> {
  private final MembersInjector<BaseRecentSearchesFragment<List<CalendarRequest.Location>>> supertypeInjector;

  private final Provider<OutstationV2TrackingHelper> preferencesProvider;

  public OutstationV2RecentSearchesFragmentMembersInjector(
      MembersInjector<BaseRecentSearchesFragment<List<CalendarRequest.Location>>> supertypeInjector,
      Provider<OutstationV2TrackingHelper> preferencesProvider) {
    // These null checks depend on assertions being enabled. Without them a null is stored and
    // surfaces as a NullPointerException during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(OutstationV2RecentSearchesFragment instance) {
    // A null fragment fails fast with a message before either collaborator is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs before tracker is assigned; get() is called once for each
    // fragment injected.
    supertypeInjector.injectMembers(instance);
    instance.tracker = preferencesProvider.get();
  }

  public static MembersInjector<OutstationV2RecentSearchesFragment> create(
      MembersInjector<BaseRecentSearchesFragment<List<CalendarRequest.Location>>> supertypeInjector,
      Provider<OutstationV2TrackingHelper> preferencesProvider) {
    return new OutstationV2RecentSearchesFragmentMembersInjector(supertypeInjector, preferencesProvider);
  }
}
