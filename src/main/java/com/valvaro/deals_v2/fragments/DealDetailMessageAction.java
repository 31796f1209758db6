package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

/**
 * Stateless action shared as one instance; each message goes to the fragment's static showOfferToast.
 */
final class DealDetailMessageAction implements Action1<String>{

    private static final DealDetailMessageAction instance = new DealDetailMessageAction();

    private DealDetailMessageAction() {
    }

    public static Action1<String> getInstance() {
        return instance;
    }

    @Override
    public void call(final String message) {
        DealDetailFragment.showOfferToast(message);
    }

}
