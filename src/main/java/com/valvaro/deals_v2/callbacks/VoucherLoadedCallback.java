/*
 * Callback that passes one IdSelection to its implementer through onVoucherLoaded.
 */
package com.valvaro.deals_v2.callbacks;

import com.valvaro.deals_v2.model.IdSelection;

public interface VoucherLoadedCallback {

  void onVoucherLoaded(IdSelection valueSelection);
}
