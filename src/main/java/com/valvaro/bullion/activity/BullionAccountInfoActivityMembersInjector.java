/*
 * Fills the injectable fields of a BullionAccountInfoActivity from five sources given at
 * construction: a members injector for its AppBaseActivity part and four providers. injectMembers
 * only forwards to injectFields. injectFields first runs the base-class injector and then takes
 * one value from each provider into a field. create is a static shortcut to the constructor.
 */
package com.valvaro.bullion.activity;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.presenter.BankListingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BullionAccountInfoActivityMembersInjector implements MembersInjector<BullionAccountInfoActivity> {
    /**
     * Injects the members that the AppBaseActivity superclass declares, and runs before any of the
     * four fields below are set.
     */
    private final MembersInjector<AppBaseActivity> membersInjector;
    private final Provider<BankListingPresenter> accountProvider;
    private final Provider<ClickHandler> analyticsProvider;
    private final Provider<BullionApi> repositoryProvider;
    private final Provider<ApiService> networkProvider;

    public BullionAccountInfoActivityMembersInjector(MembersInjector<AppBaseActivity> membersInjector, Provider<BankListingPresenter> accountProvider, Provider<ClickHandler> analyticsProvider, Provider<BullionApi> repositoryProvider, Provider<ApiService> networkProvider) {
        // These checks run only when Java assertions are enabled. With assertions off, a null
        // argument is stored and first fails when its get is called during injection.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
    }

    @Override
    public void injectMembers(BullionAccountInfoActivity instance) {
        injectFields(instance);
    }

    public void injectFields(BullionAccountInfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first. accountProvider fills bullionPresenter and
        // repositoryProvider fills bullionRouter; the other two map as their names suggest.
        membersInjector.injectMembers(instance);
        instance.bullionPresenter = accountProvider.get();
        instance.analyticsTracker = analyticsProvider.get();
        instance.bullionRouter = repositoryProvider.get();
        instance.networkManager = networkProvider.get();
    }

    public static MembersInjector<BullionAccountInfoActivity> create(MembersInjector<AppBaseActivity> membersInjector, Provider<BankListingPresenter> accountProvider, Provider<ClickHandler> analyticsProvider, Provider<BullionApi> repositoryProvider, Provider<ApiService> networkProvider) {
        return new BullionAccountInfoActivityMembersInjector(membersInjector, accountProvider, analyticsProvider, repositoryProvider, networkProvider);
    }
}
