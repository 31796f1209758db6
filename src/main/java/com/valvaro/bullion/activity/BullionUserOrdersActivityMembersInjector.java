/*
 * Fills the injectable fields of a BullionUserOrdersActivity. It first runs the injector for its
 * BaseMvpActivity superclass, typed by UserOrdersView, UserOrdersPresenter and
 * BullionUserOrdersData, and then sets four fields from providers supplied at construction.
 * injectMembers just forwards to injectFields, and create wraps the constructor.
 */
package com.valvaro.bullion.activity;

import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.api.BullionUserOrdersService;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.model.BullionUserOrdersData;
import com.valvaro.bullion.presenter.UserOrdersPresenter;
import com.valvaro.bullion.view.UserOrdersView;

import dagger.MembersInjector;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class BullionUserOrdersActivityMembersInjector implements MembersInjector<BullionUserOrdersActivity> {
    /**
     * The call at injection passes the activity to this injector, so BullionUserOrdersActivity
     * must extend BaseMvpActivity with exactly these three type arguments or the code does not
     * compile.
     */
    private final MembersInjector<BaseMvpActivity<UserOrdersView, UserOrdersPresenter, BullionUserOrdersData>> membersInjector;
    private final Provider<BullionApi> repositoryProvider;
    private final Provider<BullionUserOrdersService> userProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<ClickHandler> analyticsProvider;

    public BullionUserOrdersActivityMembersInjector(MembersInjector<BaseMvpActivity<UserOrdersView, UserOrdersPresenter, BullionUserOrdersData>> membersInjector, Provider<BullionApi> repositoryProvider, Provider<BullionUserOrdersService> userProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ClickHandler> analyticsProvider) {
        // These null checks are asserts, so they only take effect when the JVM runs with
        // assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(BullionUserOrdersActivity instance) {
        injectFields(instance);
    }

    public void injectFields(BullionUserOrdersActivity instance) {
        // A null activity is rejected before any injector or provider is touched, so no provider
        // is asked for a value on this path.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class members are set first, then the four fields in order: repositoryProvider
        // goes to bullionApi, userProvider to userOrdersService, schedulerProvider to the field of
        // the same name, and analyticsProvider to clickHandler.
        membersInjector.injectMembers(instance);
        instance.bullionApi = repositoryProvider.get();
        instance.userOrdersService = userProvider.get();
        instance.schedulerProvider = schedulerProvider.get();
        instance.clickHandler = analyticsProvider.get();
    }

    public static MembersInjector<BullionUserOrdersActivity> create(MembersInjector<BaseMvpActivity<UserOrdersView, UserOrdersPresenter, BullionUserOrdersData>> membersInjector, Provider<BullionApi> repositoryProvider, Provider<BullionUserOrdersService> userProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ClickHandler> analyticsProvider) {
        return new BullionUserOrdersActivityMembersInjector(membersInjector, repositoryProvider, userProvider, schedulerProvider, analyticsProvider);
    }
}
