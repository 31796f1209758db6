/*
 * Int codes for blink item kinds; source retention drops the annotation from compiled classes.
 */
package com.zalreto.utilities.blink.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention (RetentionPolicy.SOURCE)
public @interface BlinkType {
    int TYPE_SIMPLE = 1;
    int TYPE_TIMED = 2;
    int TYPE_IMAGE = 3;
    int TYPE_VIDEO = 4;
    int TYPE_LINK = 5;
}
