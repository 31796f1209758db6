/*
 * Restorable view state that keeps the merged order data and writes it to the bundle as a
 * Parceler-wrapped parcelable when present. On restore it reads the data back and has the view
 * show it animated.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.core_payments.payments_v2.reviewmerge.data.MergedOrderPaymentData;

public class MergedOrderViewState implements RestorableViewState<MergedOrderView> {

  private static final String STATE_KEY =  "merged_order_state_data";

  private static final String TAG = MergedOrderViewState.class.getName();

  public MergedOrderPaymentData data;

  public void setData(MergedOrderPaymentData mergedOrderPaymentData) {
    data = mergedOrderPaymentData;
  }

  @Override public void saveInstanceState(@NonNull Bundle out) {
    // When data is null, nothing is written and a later restore finds no key.
    if(data != null){
      out.putParcelable(STATE_KEY, org.parceler.Parcels.wrap(data));
    }
  }

  @Override public RestorableViewState<MergedOrderView> restoreInstanceState(Bundle in) {
    // Returns null when the bundle is null or lacks the key, meaning nothing was restored;
    // otherwise returns this, with data filled.
    RestorableViewState<MergedOrderView> viewState = null;

    if(in != null){
      if(in.containsKey(STATE_KEY)){
        data = org.parceler.Parcels.unwrap(in.getParcelable(STATE_KEY));
        viewState = this;
      }
    }
    return viewState;
  }

  @Override public void apply(MergedOrderView view, boolean retained) {
    view.showAnimatedData(data);
  }
}
