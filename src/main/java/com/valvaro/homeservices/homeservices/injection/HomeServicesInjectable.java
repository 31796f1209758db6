/*
 * Empty marker interface that HomeServicesComponent extends; it adds no methods.
 */
package com.valvaro.homeservices.homeservices.injection;

public interface HomeServicesInjectable {
}
