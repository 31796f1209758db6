package com.zalreto.utilities.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.a.e_2;

/**
 * Runtime retention keeps this annotation visible to reflection at runtime.
 */
@Retention (RetentionPolicy.RUNTIME)
@e_2 public @interface RuntimeMarker {
}
