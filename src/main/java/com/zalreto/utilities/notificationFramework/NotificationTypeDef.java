/*
 * Source-retained annotation naming style types 1 to 3; the style factory also switches on higher
 * literal numbers.
 */
package com.zalreto.utilities.notificationFramework;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationTypeDef {
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
}
