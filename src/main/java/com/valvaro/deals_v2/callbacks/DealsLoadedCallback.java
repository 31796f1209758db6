/*
 * Callback interface that receives the list of DealValueChange items once they load.
 */
package com.valvaro.deals_v2.callbacks;

import com.valvaro.deals_v2.model.DealValueChange;

import java.util.List;

public interface DealsLoadedCallback {

  void onDealsLoaded(List<DealValueChange> dealsLoaded);
}
