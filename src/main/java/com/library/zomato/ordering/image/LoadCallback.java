/*
 * Told by RetryTasks when at least one pending load could not be restarted.
 */
package com.library.zomato.ordering.image;

public interface LoadCallback{
    void onFailed();
}
