/*
 * Deprecated single-method callback that hands one string result to its receiver.
 */
package com.zalreto.ratings.callbacks;

@Deprecated
public interface StringCallback {

    void onResult(String result);
}
