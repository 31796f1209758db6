/*
 * Dagger member injector for UpcomingRidesActivity: it runs the AppBaseActivity injector first,
 * then fills the activity's cabsDependency field from the CabsApi provider.
 */
package com.valvaro.cabs.activity;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.cabs.service.CabsApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpcomingRidesMembersInjector implements MembersInjector {

    private final MembersInjector<AppBaseActivity> baseInjector;
    private final Provider<CabsApi> dataProvider;

    @Override
    public void injectMembers(final Object o) {
        // The untyped entry point casts, so any object other than an UpcomingRidesActivity throws
        // ClassCastException.
        this.inject((UpcomingRidesActivity) o);
    }

    public UpcomingRidesMembersInjector(final MembersInjector<AppBaseActivity> baseInjector,
                                        final Provider<CabsApi> dataProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise nulls are stored
        // unchecked.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public void inject(final UpcomingRidesActivity upcomingRidesActivity) {
        if (upcomingRidesActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited members are injected first, then cabsDependency takes whatever the
            // provider returns at this call.
            this.baseInjector.injectMembers(upcomingRidesActivity);
            upcomingRidesActivity.cabsDependency = this.dataProvider.get();
        }
    }

    public static MembersInjector<UpcomingRidesActivity> create(
            final MembersInjector<AppBaseActivity> baseInjector,
            final Provider<CabsApi> dataProvider) {
        return new UpcomingRidesMembersInjector(baseInjector, dataProvider);
    }
}
