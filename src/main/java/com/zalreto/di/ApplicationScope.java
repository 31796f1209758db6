package com.zalreto.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Runtime retention lets the injector read the scope when building the graph.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
/**
 * Scope for instances that live as long as the application.
 */
public @interface ApplicationScope {
}
