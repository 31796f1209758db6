/*
 * Source-retained int constants for the support state, checked only at compile time.
 */
package com.zalreto.customersupport.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SupportState {
    int STATE_NONE = 0;
    int STATE_ACTIVE = 1;
    int STATE_CLOSED = 2;
}
