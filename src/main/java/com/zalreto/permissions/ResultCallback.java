/*
 * Receives permission names mapped to PermissionState values once a request finishes.
 */
package com.zalreto.permissions;

import java.util.HashMap;

public interface ResultCallback {
    void onResult(HashMap<String, Integer> results);
}
