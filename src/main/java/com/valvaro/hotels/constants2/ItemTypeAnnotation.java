package com.valvaro.hotels.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The row types of the hotels landing list (1 to 10).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ItemTypeAnnotation {
}
