package com.library.zomato.ordering.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.network.OrderManager;

/**
 * Click handler that either returns the selected bank id as the activity
 * result (mode 1) or adds it to a copy of the fragment arguments and passes
 * them on to OrderManager.
 */
class NetBankingProceedListener implements View.OnClickListener {

    final NetBankingFragment fragment;

    NetBankingProceedListener(NetBankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Mode 1 hands the bank id back to the caller as the activity result instead of placing
        // the order here.
        if (fragment.mode == 1) {

            Bundle bundle = new Bundle();
            bundle.putInt("bankId", fragment.selectedBankId);
            Intent returnIntent = new Intent();
            returnIntent.putExtras(bundle);
            fragment.activity.setResult(Activity.RESULT_OK, returnIntent);
            fragment.activity.finish();
        } else {

            // The arguments are cloned so adding payment_method_id never changes the fragment's
            // own arguments.
            Bundle bundle = (Bundle) fragment.getArguments().clone();
            // The bank id is sent as a string.
            bundle.putString("payment_method_id", "" + fragment.selectedBankId);
            OrderManager.placeOrder(fragment.activity, (Bundle) bundle.clone());
        }
    }
}
