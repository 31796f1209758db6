/*
 * String labels naming the kinds of tag an address can carry.
 */
package com.zalreto.location.component.constants;

public @interface AddressTag {
    String HOME = "Home";
    String WORK = "Work";
    String OTHER = "Other";
}
