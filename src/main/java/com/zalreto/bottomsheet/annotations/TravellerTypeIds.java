/*
 * Integer traveller type ids 1 to 3, held as constants of an annotation type.
 */
package com.zalreto.bottomsheet.annotations;

public @interface TravellerTypeIds {

    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
}
