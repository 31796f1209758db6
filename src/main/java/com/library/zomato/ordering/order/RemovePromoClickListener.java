/*
 * Click handler for removing a promo that either asks for confirmation first or removes it at
 * once, depending on a fragment flag.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.R;

class RemovePromoClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    RemovePromoClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        // When the flag is set, isCreditsApplied is raised before the confirm dialog, so
        // ConfirmCancelDialogListener then keeps the screen open.
        if (fragment.isDominos) {
            fragment.isCreditsApplied = true;
            fragment.showConfirmDialog("", fragment.getResources().getString(R.string.remove_promo_code));
        } else {
            fragment.removePromo();
        }
    }
}
