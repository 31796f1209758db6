package com.valvaro.flightsv2.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Marked with Scope and kept at runtime so it can be read reflectively.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FlightQualifier {
}
