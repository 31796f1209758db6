/*
 * Single-method callback that hands over one selected string item.
 */
package com.valvaro.deals_v2.callbacks;

public interface StringCallback {

  void onItemSelected(String item);
}
