/*
 * Fills the injected fields of an OutstationV2ListingFragment from four Dagger providers, after
 * the injector of its MvpLceTypedFragment superclass has run. The constructor stores the five
 * collaborators once. Each injectMembers call then asks every provider for a fresh get(), so
 * whether fragments share an instance depends on how each provider is bound. create is a static
 * factory that only calls the constructor.
 */
package com.valvaro.outstationv2.fragments;

import com.zalreto.components.fragments.MvpLceTypedFragment;
import com.valvaro.outstationv2.mvp.contract.OutstationV2CheckoutContract;
import com.valvaro.outstationv2.mvp.listing.ListingPresenter;
import com.valvaro.outstationv2.mvp.repository.ListingRepository;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import dagger.MembersInjector;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class OutstationV2ListingFragmentMembersInjector implements MembersInjector<OutstationV2ListingFragment> {
  private final MembersInjector<MvpLceTypedFragment<OutstationV2CheckoutContract.CheckoutView, ListingPresenter, OutstationV2ListingResponseModel>> supertypeInjector;

  private final Provider<SchedulerProvider> garmeFenProvider;

  private final Provider<ListingRepository> presenterProvider;

  private final Provider<OutstationV2TrackingHelper> networkProvider;

  private final Provider<OutstationV2LocalCache> preferencesProvider;

  public OutstationV2ListingFragmentMembersInjector(
      MembersInjector<MvpLceTypedFragment<OutstationV2CheckoutContract.CheckoutView, ListingPresenter, OutstationV2ListingResponseModel>> supertypeInjector,
      Provider<SchedulerProvider> garmeFenProvider,
      Provider<ListingRepository> presenterProvider,
      Provider<OutstationV2TrackingHelper> networkProvider,
      Provider<OutstationV2LocalCache> preferencesProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert garmeFenProvider != null;
    this.garmeFenProvider = garmeFenProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(OutstationV2ListingFragment instance) {
    // A null target is rejected before the superclass injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first, so the base fragment is already injected when the
    // subclass fields below are set.
    supertypeInjector.injectMembers(instance);
    // Matched by type, schedulerProvider receives the SchedulerProvider, logger the
    // ListingRepository, analytics the OutstationV2TrackingHelper and searchRequestStore the
    // OutstationV2LocalCache.
    instance.schedulerProvider = garmeFenProvider.get();
    instance.logger = presenterProvider.get();
    instance.analytics = networkProvider.get();
    instance.searchRequestStore = preferencesProvider.get();
  }

  public static MembersInjector<OutstationV2ListingFragment> create(
      MembersInjector<MvpLceTypedFragment<OutstationV2CheckoutContract.CheckoutView, ListingPresenter, OutstationV2ListingResponseModel>> supertypeInjector,
      Provider<SchedulerProvider> garmeFenProvider,
      Provider<ListingRepository> presenterProvider,
      Provider<OutstationV2TrackingHelper> networkProvider,
      Provider<OutstationV2LocalCache> preferencesProvider) {
    return new OutstationV2ListingFragmentMembersInjector(supertypeInjector, garmeFenProvider, presenterProvider, networkProvider, preferencesProvider);
  }
}
