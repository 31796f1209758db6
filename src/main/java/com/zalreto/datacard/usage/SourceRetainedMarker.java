package com.zalreto.datacard.usage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-retained marker annotation.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetainedMarker {
}
