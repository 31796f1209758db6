/*
 * Annotation type with source-only retention that holds four int deal-type constants, numbered 1
 * to 4.
 */
package com.valvaro.deals_v2.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DealTypeFlags {
  int TYPE_ONE = 1;
  int TYPE_TWO = 2;
  int TYPE_THREE = 3;
  int TYPE_FOUR = 4;
}
