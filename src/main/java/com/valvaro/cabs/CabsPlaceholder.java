/*
 * Empty public class with no fields or methods.
 */
package com.valvaro.cabs;

public class CabsPlaceholder {
}
