/*
 * Single-method callback that gives a listener a changed MediaStatus.
 */
package com.zalreto.utilities.media;

public interface MediaStatusListener {
    public void onStatusChanged(MediaStatus status);
}
