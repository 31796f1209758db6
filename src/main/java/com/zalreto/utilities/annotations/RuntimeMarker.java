/*
 * Runtime-retained scope annotation for javax.inject; it declares no members of its own.
 */
package com.zalreto.utilities.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention (RetentionPolicy.RUNTIME)
@Scope public @interface RuntimeMarker {
}
