/*
 * Serializable holder for one key and value string, created only from this package or subclasses.
 */
package com.zalreto.utilities.serial;

import java.io.Serializable;

class StringPair implements Serializable {

    protected String key;
    protected String value;

    protected StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
