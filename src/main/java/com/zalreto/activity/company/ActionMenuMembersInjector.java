/*
 * Dagger-style members injector for CompanyActionMenuActivity. injectMembers casts the object and
 * calls injectFields, which first runs the AppBaseActivity injector and then fills eventBus and
 * companyApi from their providers. create builds one injector from the three collaborators.
 */
package com.zalreto.activity.company;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.rx.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ActionMenuMembersInjector implements MembersInjector {
    private final MembersInjector<AppBaseActivity> baseInjector;

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any object that is not a CompanyActionMenuActivity.
        injectFields((CompanyActionMenuActivity) instance);
    }

    private final Provider<EventBus> eventBusProvider;
    private final Provider<MobileAppApi> companyApiProvider;

    public ActionMenuMembersInjector(MembersInjector<AppBaseActivity> baseInjector, Provider<EventBus> eventBusProvider, Provider<MobileAppApi> companyApiProvider) {
        // These asserts only run when the JVM has assertions enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert companyApiProvider != null;
        this.companyApiProvider = companyApiProvider;
    }

    public void injectFields(CompanyActionMenuActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are injected before this class's own fields, and each provider's
            // get is called once per injection.
            baseInjector.injectMembers(instance);
            instance.eventBus = eventBusProvider.get();
            instance.companyApi = companyApiProvider.get();
        }
    }

    public static MembersInjector<CompanyActionMenuActivity> create(MembersInjector<AppBaseActivity> baseInjector, Provider<EventBus> eventBusProvider, Provider<MobileAppApi> companyApiProvider) {
        return new ActionMenuMembersInjector(baseInjector, eventBusProvider, companyApiProvider);
    }
}
