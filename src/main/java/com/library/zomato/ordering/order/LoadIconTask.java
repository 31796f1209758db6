/*
 * Shows an icon beside the phone verification fragment's country code view. The background step
 * only stores the resource id; onPostExecute loads the drawable and sizes it from the fragment's
 * displayWidth.
 */
package com.library.zomato.ordering.order;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.library.zomato.ordering.utils.OrderUtils;

class LoadIconTask extends AsyncTask<Integer, Void, Void> {
    final PhoneVerificationFragment fragment;
    int iconId;

    LoadIconTask(PhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        return storeIconId(params);
    }

    protected Void storeIconId(Integer... params) {
        // Only the first parameter is read, so execute must be given at least one id.
        iconId = params[0];

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        applyIcon(aVoid);
    }

    protected void applyIcon(Void aVoid) {
        super.onPostExecute(aVoid);

        Drawable drawable = OrderUtils.getDrawable(fragment.activity.getApplicationContext(), iconId);

        if (drawable != null) {
            // Icon bounds and padding scale with the fragment's width
            drawable.setBounds(0, 0, fragment.displayWidth * 3 / 40, fragment.displayWidth / 20);

            fragment.countryCodeView.setCompoundDrawables(drawable, null, null, null);
            fragment.countryCodeView.setCompoundDrawablePadding(fragment.displayWidth / 80);
        } else {
            fragment.countryCodeView.setCompoundDrawablePadding(0);
            fragment.countryCodeView.setCompoundDrawables(null, null, null, null);
        }
    }
}
