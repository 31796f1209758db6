/*
 * Runtime-retained annotation carrying the javax.inject Scope meta-annotation, so injectors treat
 * it as a scope.
 */
package com.zalreto.utilities.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention (RetentionPolicy.RUNTIME)
@Scope public @interface RuntimeQualifier {
}
