/*
 * Callback run when the permission dialog's negative button is pressed.
 */
package com.zalreto.permissions;

public interface CancelCallback {
    void onCancel();
}
