/*
 * Click handler that logs a promo click analytics event in the click stream, carrying the
 * restaurant name taken from the fragment's arguments.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.utils.AnalyticsTracker;

import java.util.HashMap;

class PromoClickTracker implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    PromoClickTracker(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View arg0) {
        // Any failure while building or logging the event is printed and swallowed, so analytics
        // never breaks the click.
        try {
            HashMap<String, Object> attrs = new HashMap<>();
            // Without arguments the attribute map stays empty; a missing name becomes an empty
            // string.
            if(fragment.arguments != null)
                attrs.put("restaurantName", fragment.arguments.getString("res_name", ""));
            AnalyticsTracker.logEvent("ZomatoPromoClicked", "clickStream", attrs);
        } catch (Throwable th) {
            ThrowableExtension.printStackTrace(th);
        }
    }
}
