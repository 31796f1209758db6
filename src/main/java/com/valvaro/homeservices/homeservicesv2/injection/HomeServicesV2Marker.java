/*
 * Empty interface with no methods; implementing it only adds this type.
 */
package com.valvaro.homeservices.homeservicesv2.injection;

public interface HomeServicesV2Marker {
}
