/*
 * Integer view-type codes the horoscope list uses to choose a row layout, kept at source
 * retention.
 */
package com.valvaro.horoscope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HoroscopeViewType {
    int TYPE_SUNSIGN = 1;
    int TYPE_LUCKY_CHARM = 2;
    int TYPE_CREDITS = 3;
    int TYPE_AD = 4;
}
