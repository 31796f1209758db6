/*
 * Callback interface that delivers a single action button as a result.
 */
package com.valvaro.cabs.v2.listener;

import com.valvaro.cabs.data.ActionButton;

public interface ResultListener {
    void onResult(ActionButton result);
}
