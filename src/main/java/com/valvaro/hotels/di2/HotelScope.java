/*
 * Scope annotation; HotelComponent and HotelModule's provides methods share it.
 */
package com.valvaro.hotels.di2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@javax.inject.Scope
public @interface HotelScope {
}
