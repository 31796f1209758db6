/*
 * Annotation type with source-only retention that holds three int sort-order constants: -1, 0 and
 * 1.
 */
package com.valvaro.deals_v2.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DealSortOrder {
  int ORDER_NONE = -1;
  int ORDER_ZERO = 0;
  int ORDER_ONE = 1;
}
