/*
 * Click handler for the recharge screen's proceed control, which hands off to the recharge
 * fragment's proceed method.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class ProceedClickListener2 implements View.OnClickListener {
    final ExternalWalletRechargeFragment fragment;

    ProceedClickListener2(ExternalWalletRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.proceed();
    }
}
