/*
 * Empty class with no fields or methods, holding no state or behavior.
 */
package com.zalreto.tapzocash;

public class ValvaroCashMarker {
}
