/*
 * Annotation type with source-only retention that holds five int deal-view constants, numbered 0
 * to 4.
 */
package com.valvaro.deals_v2.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DealViewFlags {
  int VIEW_ZERO = 0;
  int VIEW_ONE = 1;
  int VIEW_TWO = 2;
  int VIEW_THREE = 3;
  int VIEW_FOUR = 4;
}
