/*
 * Lower-case string names for a screen source, with source-only annotation retention.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScreenSource {
    String mainLanding = "main_landing";
    String search = "search";
    String collections = "collections";
    String favourites = "favourites";
}
