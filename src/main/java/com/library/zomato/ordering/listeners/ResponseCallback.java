/*
 * Receives a response as string key-value pairs together with its status code.
 */
package com.library.zomato.ordering.listeners;

import java.util.HashMap;

public interface ResponseCallback {
	public void onResponse(HashMap<String, String> response, int statusCode);
}
