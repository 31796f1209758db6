/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.valvaro.deals_v2.di;

public class DealComponentHolder {
}
