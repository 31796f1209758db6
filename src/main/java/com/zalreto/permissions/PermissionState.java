package com.zalreto.permissions;

/**
 * Result codes; STATE_GRANTED is equal to PackageManager.PERMISSION_GRANTED.
 */
public @interface PermissionState {
    /**
     * A rationale should be shown for the permission.
     */
    int STATE_RATIONALE = -1;

    /**
     * Permission granted.
     */
    int STATE_GRANTED = 0;

    /**
     * Permission denied.
     */
    int STATE_DENIED = -2;
}
