/*
 * Declares an injection scope, kept at runtime, so bindings marked with it share one instance per
 * component.
 */
package com.valvaro.outstationv2.mvp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface OutstationScope {
}
