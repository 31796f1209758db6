/*
 * Click handler that showEmpty installs on the fragment's error view. It asks the presenter to
 * reload and then hides the errorView field, the same two steps ErrorRetryListener carries out for
 * showError.
 */
package com.valvaro.affiliate.financialservices.fragments;

import android.view.View;

import com.valvaro.affiliate.financialservices.presenters.HomeServicesListPresenter;

final class LoadErrorRetryListener implements View.OnClickListener {
    private final FinancialServicesListFragment fragment;

    private LoadErrorRetryListener(FinancialServicesListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FinancialServicesListFragment fragment) {
        return new LoadErrorRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
        ((HomeServicesListPresenter) fragment.getPresenter()).loadData();
        fragment.errorView.setVisibility(View.GONE);
    }
}
