/*
 * Dagger members injector for QuickRechargeAdapter. It first runs the injector supplied for the
 * RecyclerView.Adapter supertype, then sets the adapter's apiService field from a Provider of
 * RechargeApi. The provider is queried on every injection, so whether adapters share one
 * RechargeApi depends on how that provider is scoped.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import android.support.v7.widget.RecyclerView;

import com.valvaro.recharge.api.RechargeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargePresenterMembersInjector implements MembersInjector<QuickRechargeAdapter> {
    private final MembersInjector<RecyclerView.Adapter<QuickRechargeViewHolder>> adapterInjector;
    private final Provider<RechargeApi> presenterProvider;

    public RechargePresenterMembersInjector(MembersInjector<RecyclerView.Adapter<QuickRechargeViewHolder>> adapterInjector, Provider<RechargeApi> presenterProvider) {
        // These asserts run only when Java assertions are enabled; with them off, a null argument
        // is stored and fails only at injection.
        assert adapterInjector != null;
        this.adapterInjector = adapterInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(QuickRechargeAdapter instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Supertype members are injected first, so the subclass field is set after whatever
            // the parent injection sets up.
            this.adapterInjector.injectMembers(instance);
            // A direct assignment from this same-package class, which requires apiService to be
            // non-private on QuickRechargeAdapter.
            instance.apiService = this.presenterProvider.get();
        }
    }

    public static MembersInjector<QuickRechargeAdapter> create(MembersInjector<RecyclerView.Adapter<QuickRechargeViewHolder>> adapterInjector, Provider<RechargeApi> presenterProvider) {
        return new RechargePresenterMembersInjector(adapterInjector, presenterProvider);
    }
}
