/*
 * Fills in a BillPaymentSelectBillerFragment's dependencies for Dagger, first the members shared
 * by every BaseDialogFragment and then its billingService from a provider. Instances come from
 * create, and injectMembers casts its untyped argument and goes through injectFragment.
 */
package com.valvaro.bills.fragment;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.valvaro.bills.api.BillPaymentService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPaymentSelectBillerInjector implements MembersInjector {
	private final MembersInjector<BaseDialogFragment> baseInjector;

	private final Provider<BillPaymentService> serviceProvider;

	@Override
	public void injectMembers(Object object) {
		injectFragment((BillPaymentSelectBillerFragment) object);
	}

	public BillPaymentSelectBillerInjector(MembersInjector<BaseDialogFragment> baseInjector, Provider<BillPaymentService> serviceProvider) {
		// These asserts only run when assertions are enabled, so with them off a null argument is
		// stored and fails on first use.
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	public void injectFragment(BillPaymentSelectBillerFragment fragment) {
		if ((fragment == null)) {
			throw ((new NullPointerException("Cannot inject members into a null reference")));
		}

		// Base members are injected before billingService is set, and each call asks the provider
		// for the service again.
		baseInjector.injectMembers(fragment);
		fragment.billingService = (serviceProvider.get());
	}

	public static MembersInjector<BillPaymentSelectBillerFragment> create(MembersInjector<BaseDialogFragment> baseInjector, Provider<BillPaymentService> serviceProvider) {
		return (new BillPaymentSelectBillerInjector(baseInjector, serviceProvider));
	}
}
