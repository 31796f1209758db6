/*
 * Click listener that reloads FAQs: each click on the view it is attached to calls loadFaqs on the
 * CustomerSupportBaseFaqFragment that was passed to create.
 */
package com.zalreto.customersupport.fragments;

import android.view.View;

final class BaseFaqClickListener implements View.OnClickListener {

    private final CustomerSupportBaseFaqFragment fragment;

    private BaseFaqClickListener(CustomerSupportBaseFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CustomerSupportBaseFaqFragment fragment) {
        return new BaseFaqClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.loadFaqs();
    }
}
