package com.zalreto.utilities.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.a.e_2;

/**
 * Runtime retention, the same as RuntimeMarker.
 */
@Retention (RetentionPolicy.RUNTIME)
@e_2 public @interface RuntimeQualifier {
}
