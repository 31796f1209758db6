package com.zalreto.datacard.usage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-retained marker annotation for data card values.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DataCardSourceMarker {

}
