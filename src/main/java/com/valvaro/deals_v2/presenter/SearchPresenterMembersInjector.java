/*
 * Dagger members injector for SearchPresenter. It first runs the injector for the LcePresenter
 * base type, then sets the public repository field from its provider. Each injectMembers call asks
 * the provider for a repository, and whether that is a new object depends on the provider's
 * binding.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.di.DealRepository;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.views.DealSearchView;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.MembersInjector;
import in.garmefen.mvp.lce.LcePresenter;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
  private final MembersInjector<LcePresenter<DealSearchView, ArrayList<DealMainData<?>>>>
      superInjector;
  private final Provider<DealRepository> repositoryProvider;

  public SearchPresenterMembersInjector(
      MembersInjector<LcePresenter<DealSearchView, ArrayList<DealMainData<?>>>>
          superInjector,
      Provider<DealRepository> repositoryProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so superclass injection comes
    // first.
    superInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<SearchPresenter> create(
      MembersInjector<LcePresenter<DealSearchView, ArrayList<DealMainData<?>>>>
          superInjector,
      Provider<DealRepository> repositoryProvider) {
    return new SearchPresenterMembersInjector(superInjector, repositoryProvider);
  }
}
