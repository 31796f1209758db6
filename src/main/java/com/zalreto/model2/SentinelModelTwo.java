/*
 * Declares an empty class that has no fields, methods or declared constructors.
 */
package com.zalreto.model2;

public class SentinelModelTwo {
}
