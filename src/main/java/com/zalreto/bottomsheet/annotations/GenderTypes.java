/*
 * Gender type strings, which the sheet and its presenter compare without regard to case.
 */
package com.zalreto.bottomsheet.annotations;

public @interface GenderTypes {
    String GENERAL = "general";
    String FEMALE = "female";
    String MALE = "male";
}
