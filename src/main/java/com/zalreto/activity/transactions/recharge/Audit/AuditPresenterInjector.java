/*
 * Fills the injected fields of an AuditPresenter. Members of the LcePresenter base are injected
 * first through the base injector, and then apiService and eventBus are taken from their
 * providers, with each provider's get running on every injection. create is the static factory
 * that wires the three collaborators.
 */
package com.zalreto.activity.transactions.recharge.Audit;

import com.zalreto.activity.transactions.recharge.Data.AuditResponseData;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.MembersInjector;

import in.garmefen.mvp.lce.LcePresenter;

import javax.inject.Provider;

public final class AuditPresenterInjector implements MembersInjector {
  private final MembersInjector<LcePresenter<AuditView, AuditResponseData>> baseMembersInjector;
  private final Provider<CheckoutApi> apiServiceProvider;
  private final Provider<EventBus> eventBusProvider;

  public AuditPresenterInjector(MembersInjector<LcePresenter<AuditView, AuditResponseData>> baseMembersInjector, Provider<CheckoutApi> apiServiceProvider, Provider<
  EventBus> eventBusProvider) {
    // These asserts reject null collaborators only when Java assertions are enabled; otherwise
    // nulls are stored.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // An instance that is not an AuditPresenter fails the cast with ClassCastException.
    injectPresenter((AuditPresenter) instance);
  }

  public void injectPresenter(AuditPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members first, then the subclass's own fields.
    baseMembersInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<AuditPresenter> create(MembersInjector<LcePresenter<AuditView, AuditResponseData>> baseMembersInjector,
      Provider<CheckoutApi> apiServiceProvider, Provider<EventBus> eventBusProvider) {
    return new AuditPresenterInjector(baseMembersInjector, apiServiceProvider, eventBusProvider);
  }
}
