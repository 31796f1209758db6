/*
 * Callback with two hooks: one receives a chosen index and the other a chosen string.
 */
package com.valvaro.deals_v2.callbacks;

public interface IndexAndStringCallback {

  void onIndexSelected(int index);

  void onStringSelected(String string);
}
