/*
 * Single-method callback that delivers one string result to its implementer.
 */
package com.valvaro.deals_v2.callbacks;

public interface StringResultCallback {

  void onStringResult(String firstDealUrl);
}
