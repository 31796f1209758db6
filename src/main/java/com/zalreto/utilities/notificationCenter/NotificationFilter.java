/*
 * Int constants selecting all notifications (0) or only unread ones (1).
 */
package com.zalreto.utilities.notificationCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationFilter {

    int ALL = 0;
    int UNREAD = 1;
}
