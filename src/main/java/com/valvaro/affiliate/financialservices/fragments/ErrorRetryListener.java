/*
 * Click handler that showError installs on the fragment's error view. It asks the fragment's
 * presenter to load the list again and then hides the error view, reading the fragment's
 * package-private errorView field directly.
 */
package com.valvaro.affiliate.financialservices.fragments;

import android.view.View;

import com.valvaro.affiliate.financialservices.presenters.HomeServicesListPresenter;

final class ErrorRetryListener implements View.OnClickListener {
    private final FinancialServicesListFragment fragment;

    private ErrorRetryListener(FinancialServicesListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FinancialServicesListFragment fragment) {
        return new ErrorRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
        ((HomeServicesListPresenter) fragment.getPresenter()).loadData();
        fragment.errorView.setVisibility(View.GONE);
    }
}
