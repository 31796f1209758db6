/*
 * Int constants for sort order: 0 newest first, 1 oldest first; source-retained.
 */
package com.zalreto.utilities.notificationCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationOrder {

    int NEWEST_FIRST = 0;
    int OLDEST_FIRST = 1;

}
