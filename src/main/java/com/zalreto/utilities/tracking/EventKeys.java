/*
 * Holds string keys for event maps; KEY_TYPE is where the tracker stores an event's name.
 */
package com.zalreto.utilities.tracking;

public @interface EventKeys {

    String KEY_TYPE = "type";
    String KEY_SYSTEM_PACKAGES = "system_packages";
    String KEY_EVENT = "event";
}
