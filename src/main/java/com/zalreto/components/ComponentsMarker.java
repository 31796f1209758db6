/*
 * Empty class with no members, holding no state or behavior.
 */
package com.zalreto.components;

public class ComponentsMarker {

}
