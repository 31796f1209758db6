/*
 * Common contract for objects that expose a release method for cleanup.
 */
package com.zalreto.callback;

public interface Releasable {
    void release();
}
