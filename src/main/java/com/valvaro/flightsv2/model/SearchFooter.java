/*
 * Empty marker type with no fields or methods.
 */
package com.valvaro.flightsv2.model;

public class SearchFooter {
}
