/*
 * Passes each Pair emitted by an Rx stream to the category bottom sheet's static
 * onCategorySelected handler.
 */
package com.valvaro.bills.fragment;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class BillerCategorySheetPairAction implements Action1 {
    private final BillerCategoryBottomSheetFragment fragment;

    private BillerCategorySheetPairAction(BillerCategoryBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillerCategoryBottomSheetFragment fragment) {
        return new BillerCategorySheetPairAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The cast is to the raw Pair type, so the types of its two elements are not checked here.
        BillerCategoryBottomSheetFragment.onCategorySelected(fragment, (Pair) value);
    }
}
