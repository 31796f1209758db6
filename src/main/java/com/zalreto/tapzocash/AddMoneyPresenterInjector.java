/*
 * Member injector for AddMoneyPresenter that first runs the injector for the LcePresenter base
 * type, then sets the WalletApi field from its provider, asking the provider anew on each
 * injectMembers call.
 */
package com.zalreto.tapzocash;

import com.zalreto.network.api.WalletApi;
import com.zalreto.tapzocash.data.AddMoneyPreference;
import com.zalreto.tapzocash.contract.AddMoneyView;

import dagger.MembersInjector;

import in.garmefen.mvp.lce.LcePresenter;

import javax.inject.Provider;

public final class AddMoneyPresenterInjector implements MembersInjector<AddMoneyPresenter> {
    private final MembersInjector<LcePresenter<AddMoneyView, AddMoneyPreference>> membersInjector;
    private final Provider<WalletApi> apiServiceProvider;


    public AddMoneyPresenterInjector(MembersInjector<LcePresenter<AddMoneyView, AddMoneyPreference>> membersInjector,
                                     Provider<WalletApi> apiServiceProvider) {

        // These asserts run only with assertions enabled; otherwise a null argument is accepted
        // here and fails with a NullPointerException when injectMembers uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(AddMoneyPresenter view) {
        if (view == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.membersInjector.injectMembers(view);
            // Replaces the WalletApi the presenter's constructor already assigned, so after
            // injection the provider's instance is the one used.
            view.apiService = this.apiServiceProvider.get();

        }
    }

    public static MembersInjector<AddMoneyPresenter> create(MembersInjector<LcePresenter<AddMoneyView, AddMoneyPreference>> membersInjector, Provider<WalletApi> apiServiceProvider) {
        return new AddMoneyPresenterInjector(membersInjector, apiServiceProvider);
    }
}
