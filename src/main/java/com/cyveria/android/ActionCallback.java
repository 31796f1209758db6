/*
 * Single-method listener that receives a boolean result; redeemReward hands it to ApiTask.
 */
package com.cyveria.android;

public interface ActionCallback {
	void onResult(boolean status);
}
