/*
 * Groups the integer codes for live, upcoming and result matches as constants.
 */
package com.valvaro.cricket.model;

public @interface CricketMatchType {
    final int TYPE_LIVE = 1;
    final int TYPE_UPCOMING = 2;
    final int TYPE_RESULT = 3;
}
