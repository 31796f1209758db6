package com.valvaro.outstationv2.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation is to define different source flags
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceFlag
{
    /**
     * Source flags. SOURCE retention means the annotation itself is dropped at compile time, while
     * these constants stay usable.
     */
    int ENABLED = 1;

    int DISABLED = 0;


}
