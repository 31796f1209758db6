/*
 * Annotation type whose body declares only two int constants, 0 and 1.
 */
package com.valvaro.cabs.dialogs;

public @interface DialogMode {

    int MODE_PRIMARY = 0;
    int MODE_SECONDARY = 1;
}
