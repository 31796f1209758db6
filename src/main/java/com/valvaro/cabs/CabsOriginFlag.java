/*
 * Annotation type holding two int constants: ORIGIN_FIRST is 0 and ORIGIN_SECOND is 1.
 */
package com.valvaro.cabs;

public @interface CabsOriginFlag
{
  int ORIGIN_FIRST = 0;
  int ORIGIN_SECOND = 1;
}
