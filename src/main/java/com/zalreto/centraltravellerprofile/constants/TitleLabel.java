/*
 * Display labels for each traveller title, plus a hint text for choosing one.
 */
package com.zalreto.centraltravellerprofile.constants;

public @interface TitleLabel
{
    String SELECT_TITLE_HINT="Select Title";
    String MR_LABEL = "Mr.";
    String MS_LABEL = "Ms.";
    String MRS_LABEL = "Mrs.";
    String MASTER_LABEL = "Master";
}
