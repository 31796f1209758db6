/*
 * Source-retained int constants for the support type, checked only at compile time.
 */
package com.zalreto.customersupport.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SupportType {
    int TYPE_ORDER = 1;
    int TYPE_TOPIC = 2;
}
