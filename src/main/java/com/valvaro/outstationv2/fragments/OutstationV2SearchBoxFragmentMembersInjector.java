/*
 * Fills the injected fields of an OutstationV2SearchBoxFragment after the injector of its
 * MvpLceTypedFragment superclass has run. The constructor stores three Dagger providers, and they
 * are queried on each injectMembers call. A fragment injected twice therefore receives whatever
 * each provider returns the second time. create is a static factory that only calls the
 * constructor.
 */
package com.valvaro.outstationv2.fragments;

import com.zalreto.components.fragments.MvpLceTypedFragment;
import com.valvaro.outstationv2.mvp.contract.OutstationV2SearchBoxContract;
import com.valvaro.outstationv2.mvp.listing.OutstationV2SearchBoxPresenter;
import com.valvaro.outstationv2.mvp.repository.SearchRepository;
import com.valvaro.outstationv2.mvp.model.OutstationV2SearchBoxModel;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import dagger.MembersInjector;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class OutstationV2SearchBoxFragmentMembersInjector implements MembersInjector<OutstationV2SearchBoxFragment> {
  private final MembersInjector<MvpLceTypedFragment<OutstationV2SearchBoxContract.SearchBoxView, OutstationV2SearchBoxPresenter, OutstationV2SearchBoxModel>> supertypeInjector;

  private final Provider<SearchRepository> presenterProvider;

  private final Provider<OutstationV2SearchHelper> preferencesProvider;

  private final Provider<SchedulerProvider> networkProvider;

  public OutstationV2SearchBoxFragmentMembersInjector(
      MembersInjector<MvpLceTypedFragment<OutstationV2SearchBoxContract.SearchBoxView, OutstationV2SearchBoxPresenter, OutstationV2SearchBoxModel>> supertypeInjector,
      Provider<SearchRepository> presenterProvider,
      Provider<OutstationV2SearchHelper> preferencesProvider,
      Provider<SchedulerProvider> networkProvider) {
    // The asserts guard these arguments only when assertions are enabled at run time; otherwise a
    // null provider fails later, at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
  }

  @Override
  public void injectMembers(OutstationV2SearchBoxFragment instance) {
    // Null targets throw before the superclass injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first, so the three fields below are set on an already injected
    // base.
    supertypeInjector.injectMembers(instance);
    // Matched by type, searchBoxStore receives the SearchRepository, dateUtils the
    // OutstationV2SearchHelper and analyticsTracker the SchedulerProvider.
    instance.searchBoxStore = presenterProvider.get();
    instance.dateUtils = preferencesProvider.get();
    instance.analyticsTracker = networkProvider.get();
  }

  public static MembersInjector<OutstationV2SearchBoxFragment> create(
      MembersInjector<MvpLceTypedFragment<OutstationV2SearchBoxContract.SearchBoxView, OutstationV2SearchBoxPresenter, OutstationV2SearchBoxModel>> supertypeInjector,
      Provider<SearchRepository> presenterProvider,
      Provider<OutstationV2SearchHelper> preferencesProvider,
      Provider<SchedulerProvider> networkProvider) {
    return new OutstationV2SearchBoxFragmentMembersInjector(supertypeInjector, presenterProvider, preferencesProvider, networkProvider);
  }
}
