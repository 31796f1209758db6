package com.valvaro.flightsv2.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.a.e_2;

/**
 * Marked with e_2 and kept at runtime so it can be read reflectively.
 */
@e_2
@Retention(RetentionPolicy.RUNTIME)
public @interface FlightQualifier {
}
