/*
 * Declares two int flag constants, minus one and one.
 */
package com.zalreto.utilities.notificationFramework;

public @interface NotificationFlag {
    int VALUE_MINUS_ONE = -1;

    int VALUE_ONE = 1;

}
