package com.valvaro.homeservices.homeservices.Fragments;

import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.homeservices.homeservices.presenter.HomeServicesListPresenter;
import com.valvaro.homeservices.homeservices.views.HomeServicesListView;

import a.d_2;
import javax.a.c_2;

/**
 * Injects a HomeServicesListFragment by running the base fragment injector first, then setting the
 * event bus field from its provider.
 */
public final class HomeServicesListFragmentMembersInjector implements d_2<HomeServicesListFragment> {
	private final d_2<BaseMvpLceFragment<HomeServicesListView, HomeServicesListPresenter, HomeServicesListModel>> fragmentInjector;
	private final c_2<EventBus> eventBusProvider;

	public HomeServicesListFragmentMembersInjector(d_2<BaseMvpLceFragment<HomeServicesListView, HomeServicesListPresenter, HomeServicesListModel>> fragmentInjector, c_2<EventBus> eventBusProvider) {
		// Both dependencies are required; these asserts only fire when assertions are enabled, so
		// null can still slip through otherwise.
		assert fragmentInjector != null;
		this.fragmentInjector = fragmentInjector;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
	}

	@Override
	public void injectMembers(HomeServicesListFragment instance) {
		// A null instance is rejected up front rather than failing partway through injection.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base members go in before the event bus, so the subclass field is set last and not
		// overwritten.
		fragmentInjector.injectMembers(instance);
		instance.eventBus = eventBusProvider.b();
	}

	public static d_2<HomeServicesListFragment> create(d_2<BaseMvpLceFragment<HomeServicesListView, HomeServicesListPresenter, HomeServicesListModel>> fragmentInjector, c_2<EventBus> eventBusProvider) {
		return new HomeServicesListFragmentMembersInjector(fragmentInjector, eventBusProvider);
	}

}
