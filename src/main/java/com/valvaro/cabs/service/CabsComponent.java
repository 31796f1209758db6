/*
 * Dagger component contract for the cab screens: CabsNetworkModule supplies CabsApi, while
 * Retrofit, ClickHandler and MobileAppApi come from the MainComponent dependency. It hands out
 * CabsApi, fills the injectable fields of the listed activities, fragments and presenter, and
 * opens a CabComponent for each BookingModule; DaggerCabsComponent implements it.
 */
package com.valvaro.cabs.service;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsListFragment;
import com.valvaro.cabs.DriverDetailsFragment;
import com.valvaro.cabs.activity.UpcomingRidesActivity;
import com.valvaro.cabs.fragments.OlaCabDetailsFragment;
import com.valvaro.cabs.fragments.UberCabDetailsFragment;
import com.valvaro.cabs.v2.di.BookingModule;
import com.valvaro.cabs.v2.di.CabComponent;
import com.valvaro.cabs.v2.presenter.CabsRidePresenter;

import dagger.Component;

@Component(modules = CabsNetworkModule.class, dependencies = MainComponent.class)
@RuntimeMarker
public interface CabsComponent {
    CabComponent createSubComponent(BookingModule bookingModule);

    CabsApi getCabsApi();

    void injectCabsActivity(CabsActivity cabsActivity);

    void injectCabsListFragment(CabsListFragment cabsListFragment);

    void injectDriverDetailsFragment(DriverDetailsFragment driverDetailsFragment);

    void injectOlaCabDetailsFragment(OlaCabDetailsFragment olaCabDetailsFragment);

    void injectRideService(CabsRidePresenter cabsRidePresenter);

    void injectUberCabDetailsFragment(UberCabDetailsFragment uberCabDetailsFragment);

    void injectUpcomingRidesActivity(UpcomingRidesActivity upcomingRidesActivity);

    public final class CabsComponentFactory {
        /**
         * Each call builds a new component, and so a new scoped CabsApi, from the application's
         * MainComponent; setGraph throws NullPointerException if that component is null.
         */
        public static CabsComponent create() {
            return DaggerCabsComponent.builder().setGraph(ZalretoApplication.getInstance().component()).build();
        }
    }

}
