/*
 * Relays a data-less Rx event to the category bottom sheet's static onCloseClicked handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillerCategorySheetVoidAction implements Action1 {
    private final BillerCategoryBottomSheetFragment fragment;

    private BillerCategorySheetVoidAction(BillerCategoryBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillerCategoryBottomSheetFragment fragment) {
        return new BillerCategorySheetVoidAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The sheet is passed explicitly because the handler is static, and the Void value is
        // always null.
        BillerCategoryBottomSheetFragment.onCloseClicked(fragment, (Void) value);
    }
}
