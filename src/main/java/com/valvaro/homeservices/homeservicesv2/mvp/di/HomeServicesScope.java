/*
 * Scope marker: a binding that carries it is created once per component that carries it too.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface HomeServicesScope {
}
