package com.valvaro;

/**
 * Default values.
 * 
 */
public class DefaultValues {
	/**
	 * Default integer value
	 */
	public static final int ZERO = 0;
}
