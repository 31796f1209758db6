/*
 * Annotation type with source-only retention that holds three int deal-source constants, numbered
 * 1 to 3.
 */
package com.valvaro.deals_v2.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DealSourceFlags {
  int SOURCE_ONE = 1;
  int SOURCE_TWO = 2;
  int SOURCE_THREE = 3;
}
