/*
 * Source-retained annotation holding three int constants, -1, 0 and 1; with SOURCE retention it
 * cannot be read at runtime.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface CollapseState {
    int FLAG_UNSET = -1;
    int FLAG_DISABLED = 0;
    int FLAG_ENABLED = 1;
}
