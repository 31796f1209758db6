/*
 * Reacts to a category tap emitted on the adapter's selection stream. It first sends a click
 * analytics event labelled with the category title. It then opens either the write-to-us screen or
 * the landing screen for that category. Only the pair's first element, the PartnerCategoryData, is
 * read.
 */
package com.zalreto.customersupport.activities;

import android.content.Intent;
import android.support.v4.util.Pair;

import com.zalreto.R;
import com.zalreto.customersupport.entities.PartnerCategoryData;
import com.zalreto.utilities.analytics.ClickEvents;

import rx.functions.Action1;

final class CategoryClickCallback implements Action1 {

    private final CustomerSupportListingActivity activity;

    private CategoryClickCallback(CustomerSupportListingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CustomerSupportListingActivity activity) {
        return new CategoryClickCallback(activity);
    }

    @Override
    public void call(Object obj) {
        // The pair's first element must be a PartnerCategoryData, or both casts below throw
        // ClassCastException.
        Pair pair = (Pair) obj;
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(activity);
        builder
            .setEventDescFromResource(R.string.tz_helpcenter_category_clicked)
            .setScreen("helpcenter")
            .setContent(((PartnerCategoryData)pair.first).title);
        ClickEvents.sendBasicClick(builder);

        PartnerCategoryData category = (PartnerCategoryData) pair.first;

        // orderType 0 is the "others" entry, which goes straight to write-to-us
        if(category.orderType == 0) {
            Intent writeToUsIntent = new Intent(activity, CustomerSupportWriteToUsActivity.class);
            activity.startActivity(writeToUsIntent);
        } else {
            // Any other orderType, for example 3, opens the landing screen with 3 passed as an int
            // extra under "orderType".
            Intent landingActivity = new Intent(activity, CustomerSupportLandingActivity.class);
            landingActivity.putExtra("orderType", category.orderType);
            activity.startActivity(landingActivity);
        }
    }
}
