/*
 * Lets a form field show an error message handed to it by a caller.
 */
package com.zalreto.centraltravellerprofile.callbacks;

public interface ErrorCallback {
    void showError(String error);
}
