package com.valvaro.bus.constants.feature;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks String values of the bus module's WidgetTypeKeys kind.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WidgetTypeKeys {
}
