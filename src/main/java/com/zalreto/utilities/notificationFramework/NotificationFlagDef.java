/*
 * Source-retained annotation holding two flag states: STATE_OFF as 0 and STATE_ON as 1.
 */
package com.zalreto.utilities.notificationFramework;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationFlagDef {
    int STATE_OFF = 0;
    int STATE_ON = 1;
}
