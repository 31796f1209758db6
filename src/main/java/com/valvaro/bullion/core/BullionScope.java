/*
 * A custom Dagger scope kept at runtime; a component annotated with it keeps one instance of each
 * binding marked with it.
 */
package com.valvaro.bullion.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface BullionScope {}
