package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.Date;

/**
 * OK on the "age verified" dialog: returns the birth date and the dish waiting to be added to the
 * menu screen (DeliveryMenuActivity reads "ageVerified", "item" and "birthDate"), then closes.
 */
class AgeConfirmedClickListener implements DialogInterface.OnClickListener {

    final AgeVerificationFragment fragment;
    final Date birthDate;

    AgeConfirmedClickListener(AgeVerificationFragment fragment, Date birthDate) {
        this.fragment = fragment;
        this.birthDate = birthDate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent result = new Intent();
        result.putExtra("ageVerified", true);
        result.putExtra("birthDate", birthDate);
        if (fragment.arguments != null && fragment.arguments.containsKey("item")) {
            result.putExtra("item", fragment.arguments.getSerializable("item"));
        }
        fragment.activity.setResult(Activity.RESULT_OK, result);
        fragment.activity.finish();
    }
}
