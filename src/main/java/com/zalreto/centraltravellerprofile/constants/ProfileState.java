/*
 * Declares three int profile state constants with the values 1, 2 and 3.
 */
package com.zalreto.centraltravellerprofile.constants;

public @interface ProfileState
{
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
}
