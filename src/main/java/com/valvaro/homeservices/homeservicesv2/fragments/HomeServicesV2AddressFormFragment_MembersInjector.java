/*
 * Fills the injectable fields of a HomeServicesV2AddressFormFragment in two steps: the
 * BaseAddressFormFragment injector runs first, then addressRepository is set from the
 * HomeServicesApi provider. The create factory builds the injector. The untyped injectMembers
 * casts its argument and forwards to the typed overload, which does the work.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import com.zalreto.location.component.fragment.BaseAddressFormFragment;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

public final class HomeServicesV2AddressFormFragment_MembersInjector implements dagger.MembersInjector {
    private final dagger.MembersInjector<BaseAddressFormFragment<HomeServicesV2SaveAddressResponseDataModel>>
            injector;

    private final javax.inject.Provider<HomeServicesApi> presenterProvider;

    public HomeServicesV2AddressFormFragment_MembersInjector(
            dagger.MembersInjector<BaseAddressFormFragment<HomeServicesV2SaveAddressResponseDataModel>>
                    injector,
            javax.inject.Provider<HomeServicesApi> presenterProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null injector or
        // provider is stored, and the failure shows up later at injection time.
        assert injector != null;
        this.injector = injector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((HomeServicesV2AddressFormFragment) o);
    }

    public void injectMembers(HomeServicesV2AddressFormFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before addressRepository, so if the base injector throws,
        // addressRepository is left unset.
        injector.injectMembers(instance);
        instance.addressRepository = presenterProvider.get();
    }

    public static dagger.MembersInjector<HomeServicesV2AddressFormFragment> create(
            dagger.MembersInjector<BaseAddressFormFragment<HomeServicesV2SaveAddressResponseDataModel>>
                    injector,
            javax.inject.Provider<HomeServicesApi> presenterProvider) {
        return new HomeServicesV2AddressFormFragment_MembersInjector(
                injector, presenterProvider);
    }
}
