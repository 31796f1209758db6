package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on the "under age" dialog: closes the age screen without a result, so the dish is not added.
 */
class AgeRejectedClickListener implements DialogInterface.OnClickListener {

    final AgeVerificationFragment fragment;

    AgeRejectedClickListener(AgeVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.activity.setResult(Activity.RESULT_CANCELED);
        fragment.activity.finish();
    }
}
