/*
 * Lint-checked set of source type strings: a parameter annotated with @DfpSourceTypes accepts only
 * the constants listed in the @StringDef.
 */
package com.zalreto.dfp;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({DfpSourceTypes.TYPE_1,DfpSourceTypes.TYPE_2, DfpSourceTypes.TYPE_3, DfpSourceTypes.TYPE_5,
        DfpSourceTypes.TYPE_6, DfpSourceTypes.TYPE_7, DfpSourceTypes.TYPE_8, DfpSourceTypes.TYPE_9,
        DfpSourceTypes.TYPE_10, DfpSourceTypes.TYPE_11, DfpSourceTypes.TYPE_12,
        DfpSourceTypes.TYPE_15, DfpSourceTypes.TYPE_16, DfpSourceTypes.TYPE_17, DfpSourceTypes.TYPE_18})
@Retention(RetentionPolicy.SOURCE)
public @interface DfpSourceTypes{

    // A new constant must also be added to the @StringDef list, or lint rejects it at annotated
    // sites.
    String TYPE_1 = "1";

    String TYPE_2 = "2";

    String TYPE_3 = "3";

    String TYPE_5 = "5";

    String TYPE_6 = "6";

    String TYPE_7 = "7";

    String TYPE_8 = "8";

    String TYPE_9 = "9";

    String TYPE_10 = "10";

    String TYPE_11 = "11";

    String TYPE_12 = "12";

    String TYPE_15 = "15";

    String TYPE_16 = "16";

    String TYPE_17 = "17";

    String TYPE_18 = "18";

}
