/*
 * Provider name strings, kept as implicitly static annotation constants.
 */
package com.valvaro.cabs.v2.constants;

public @interface ProviderNames {

    String uberProvider = "uber";
    String olaProvider = "ola";
}
