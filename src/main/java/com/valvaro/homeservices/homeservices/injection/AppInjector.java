/*
 * Contract for injecting dependencies into a HomeServicesApplication instance.
 */
package com.valvaro.homeservices.homeservices.injection;

import com.valvaro.homeservices.homeservices.HomeServicesApplication;

public interface AppInjector {

    void inject(HomeServicesApplication application);
}
