/*
 * Forwards each apply event, together with the fragment captured at creation, to
 * DealFilterFragment's static onApplyClicked. The Void value can only be null and carries no data.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealFilterApplyAction implements Action1<Void>{

    private final DealFilterFragment fragment;

    private DealFilterApplyAction(final DealFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(final DealFilterFragment fragment) {
        return new DealFilterApplyAction(fragment);
    }

    @Override
    public void call(final Void aVoid) {
        DealFilterFragment.onApplyClicked(fragment, aVoid);
    }

}
