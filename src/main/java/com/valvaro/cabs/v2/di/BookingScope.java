/*
 * Runtime-retained Dagger scope that the booking module and the component share.
 */
package com.valvaro.cabs.v2.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BookingScope {

}
