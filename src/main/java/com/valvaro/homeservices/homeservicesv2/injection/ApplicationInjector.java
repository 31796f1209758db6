/*
 * Declares one injection entry point that fills a HomeServicesV2Application's members.
 */
package com.valvaro.homeservices.homeservicesv2.injection;

import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;

public interface ApplicationInjector {

    void inject(HomeServicesV2Application homeServicesV2Application);
}
