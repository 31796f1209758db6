/*
 * Salutation strings for traveller titles, held as constants of an annotation type.
 */
package com.zalreto.bottomsheet.annotations;

public @interface SalutationTypes {
    String MR = "MR";
    String MRS = "MRS";
    String MS = "MS";
    String MASTER = "MASTER";
}
