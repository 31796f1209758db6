package com.valvaro.outstationv2.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the method that reports a listing item's view type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface QuickTagMessageAction {
}
