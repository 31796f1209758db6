/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalreto.authentication.services;

public class ServicesMarker {}
