/*
 * Fills in a BillPaymentBillDetailsFragment's dependencies for Dagger, first the members shared by
 * every BaseFragment and then its billService from a provider. Instances come from create, and the
 * untyped injectMembers casts its argument and goes through the typed injectFragment path.
 */
package com.valvaro.bills.fragment;

import com.zalreto.components.fragments.BaseFragment;
import com.valvaro.bills.api.BillPaymentService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPaymentBillDetailsInjector implements MembersInjector {
	private final MembersInjector<BaseFragment> baseFragmentInjector;

	private final Provider<BillPaymentService> serviceProvider;

	@Override
	public void injectMembers(Object object) {
		injectFragment((BillPaymentBillDetailsFragment) object);
	}

	public BillPaymentBillDetailsInjector(MembersInjector<BaseFragment> baseFragmentInjector, Provider<BillPaymentService> serviceProvider) {
		// These assert statements only run when assertions are enabled, so with them off a null
		// argument is stored and fails later, on first use.
		assert baseFragmentInjector != null;
		this.baseFragmentInjector = baseFragmentInjector;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	public void injectFragment(BillPaymentBillDetailsFragment fragment) {
		if ((fragment == null)) {
			throw ((new NullPointerException("Cannot inject members into a null reference")));
		}

		// Base members are injected before billService is set, and each call asks the provider for
		// the service again.
		baseFragmentInjector.injectMembers(fragment);
		fragment.billService = (serviceProvider.get());
	}

	public static MembersInjector<BillPaymentBillDetailsFragment> create(MembersInjector<BaseFragment> baseFragmentInjector, Provider<BillPaymentService> serviceProvider) {
		return (new BillPaymentBillDetailsInjector(baseFragmentInjector, serviceProvider));
	}
}
