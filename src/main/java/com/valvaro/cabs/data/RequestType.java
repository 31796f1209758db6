/*
 * Annotation type whose only content is three int constants, valued 1 to 3.
 */
package com.valvaro.cabs.data;

public @interface RequestType {

    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
}
