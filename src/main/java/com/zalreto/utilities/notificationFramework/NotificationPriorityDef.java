/*
 * Annotation holding the two priority levels: normal 0, high 1.
 */
package com.zalreto.utilities.notificationFramework;

public @interface NotificationPriorityDef {
    int PRIORITY_NORMAL = 0;
    int PRIORITY_HIGH = 1;
}
