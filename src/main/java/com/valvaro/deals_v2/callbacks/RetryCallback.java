/*
 * Single-method callback whose onRetry hook takes no arguments and returns nothing.
 */
package com.valvaro.deals_v2.callbacks;

public interface RetryCallback {

  void onRetry();
}
