/*
 * Fills the injectable fields of a HomeServicesListFragment in two steps. It first runs the
 * injector supplied for its BaseMvpLceFragment superclass, then sets the fragment's eventBus from
 * a provider. Build one instance through create or the constructor and reuse it, since it keeps
 * both collaborators for every later injection.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.homeservices.homeservices.presenter.HomeServicesListPresenter;
import com.valvaro.homeservices.homeservices.view.ListingView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeServicesListFragmentMembersInjector implements MembersInjector<HomeServicesListFragment> {
	private final MembersInjector<BaseMvpLceFragment<ListingView, HomeServicesListPresenter, HomeServicesListModel>> fragmentInjector;
	private final Provider<EventBus> eventBusProvider;

	public HomeServicesListFragmentMembersInjector(MembersInjector<BaseMvpLceFragment<ListingView, HomeServicesListPresenter, HomeServicesListModel>> fragmentInjector, Provider<EventBus> eventBusProvider) {
		// These checks only run when JVM assertions are enabled; otherwise a null collaborator is
		// stored as is and fails with a NullPointerException when injectMembers first uses it.
		assert fragmentInjector != null;
		this.fragmentInjector = fragmentInjector;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
	}

	@Override
	public void injectMembers(HomeServicesListFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Superclass members are injected before eventBus, so the base fragment's fields are
		// already set when the subclass field is assigned; the provider decides whether each call
		// yields a shared or a fresh bus.
		fragmentInjector.injectMembers(instance);
		instance.eventBus = eventBusProvider.get();
	}

	public static MembersInjector<HomeServicesListFragment> create(MembersInjector<BaseMvpLceFragment<ListingView, HomeServicesListPresenter, HomeServicesListModel>> fragmentInjector, Provider<EventBus> eventBusProvider) {
		return new HomeServicesListFragmentMembersInjector(fragmentInjector, eventBusProvider);
	}

}
