/*
 * The stage codes stay usable as constants even though the annotation itself is dropped after
 * compilation.
 */
package com.valvaro.hotels.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Search Stage - 1-3
@Retention(RetentionPolicy.SOURCE)
public @interface SearchStage {
    int STAGE_1 = 1;
    int STAGE_2 = 2;
    int STAGE_3 = 3;
}
