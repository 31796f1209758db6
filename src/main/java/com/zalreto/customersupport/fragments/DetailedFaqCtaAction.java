/*
 * Rx callback bound to one CTA. It stores the detailed FAQ fragment, the FaqCta and its name when
 * create is called. On each emission it forwards all three, plus the item cast to Void, to
 * CustomerSupportDetailedFaqFragment.access$3500. The item must be null, or the cast to Void
 * throws.
 */
package com.zalreto.customersupport.fragments;

import com.zalreto.customersupport.entities.CustomerSupportFaqDetails;

final class DetailedFaqCtaAction implements rx.functions.Action1 {

    private final CustomerSupportDetailedFaqFragment fragment;
    private final CustomerSupportFaqDetails.FaqCta cta;
    private final String ctaName;

    private DetailedFaqCtaAction(CustomerSupportDetailedFaqFragment fragment, CustomerSupportFaqDetails.FaqCta cta, String ctaName) {
        this.fragment = fragment;
        this.cta = cta;
        this.ctaName = ctaName;
    }

    public static rx.functions.Action1 create(CustomerSupportDetailedFaqFragment fragment, CustomerSupportFaqDetails.FaqCta cta, String ctaName) {
        return new DetailedFaqCtaAction(fragment, cta, ctaName);
    }

    @Override
    public void call(Object p1) {
        CustomerSupportDetailedFaqFragment.access$3500(fragment, cta, ctaName, (Void) p1);
    }
}
