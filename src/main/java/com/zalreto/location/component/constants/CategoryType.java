/*
 * Three integer constants under the CategoryType name, numbered one to three.
 */
package com.zalreto.location.component.constants;

public @interface CategoryType {

    int FIRST = 1;

    int SECOND = 2;

    int THIRD = 3;
}
