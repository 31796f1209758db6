/*
 * Handles a successful category load for the listing activity. It hides the loader, appends the
 * "others" entry, hands the list to the adapter, hides the error view and shows the list and
 * alignment view. It is subscribed in loadCategories, with ThrowableCallback handling failures.
 */
package com.zalreto.customersupport.activities;

import com.zalreto.customersupport.entities.PartnerCategoryData;
import com.zalreto.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

final class CategoriesLoadedCallback implements Action1 {

    private final CustomerSupportListingActivity activity;

    private CategoriesLoadedCallback(CustomerSupportListingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CustomerSupportListingActivity activity) {
        return new CategoriesLoadedCallback(activity);
    }

    @Override
    public void call(Object obj) {
        List<PartnerCategoryData> categories = (List<PartnerCategoryData>) obj;
        // A null result still becomes a list holding just the "others" entry, so the write-to-us
        // route is always offered.
        if(categories == null) {
            categories = new ArrayList<>();
        }
        activity.hideLoader();
        // Adding after the fetched items puts "others" last in the list.
        categories.add(activity.createOthersCategory());
        activity.adapter.addCategories(categories);
        ViewUtils.hide(activity.errorView);
        ViewUtils.show(activity.recyclerView, activity.alignCategoryView);

    }
}
