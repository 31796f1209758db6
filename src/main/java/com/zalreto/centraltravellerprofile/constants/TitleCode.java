/*
 * Short string codes for traveller titles, with NA meaning that no title is available.
 */
package com.zalreto.centraltravellerprofile.constants;

public @interface TitleCode
{
    String NOT_AVAILABLE = "NA";
    String MR_CODE = "MR";
    String MS_CODE = "MS";
    String MRS_CODE = "MRS";
    String MASTER_CODE = "MASTER";
}
