/*
 * Rx callback for a CTA click. The fragment, view, label text and screen name are fixed when
 * create is called. Each emission passes them, plus the item cast to Void, to
 * CustomerSupportDetailedFaqFragment.access$3400. One instance serves one view and label, so
 * another CTA needs its own instance.
 */
package com.zalreto.customersupport.fragments;

import android.view.View;

final class DetailedFaqCtaClickAction implements rx.functions.Action1 {

    private final CustomerSupportDetailedFaqFragment fragment;
    private final View view;
    private final String labelText;
    private final String screenName;

    private DetailedFaqCtaClickAction(CustomerSupportDetailedFaqFragment fragment, View view, String labelText, String screenName) {
        this.fragment = fragment;
        this.view = view;
        this.labelText = labelText;
        this.screenName = screenName;
    }

    public static rx.functions.Action1 create(CustomerSupportDetailedFaqFragment fragment, View view, String labelText, String screenName) {
        return new DetailedFaqCtaClickAction(fragment, view, labelText, screenName);
    }

    @Override
    public void call(Object p1) {
        CustomerSupportDetailedFaqFragment.access$3400(fragment, view, labelText, screenName, (Void) p1);
    }
}
