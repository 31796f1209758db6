/*
 * Sends each Throwable from an Rx stream to the category bottom sheet's static logError method.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillerCategorySheetErrorLogAction implements Action1 {
    /**
     * The action holds no state, so this one shared instance serves every caller.
     */
    private static final BillerCategorySheetErrorLogAction INSTANCE = new BillerCategorySheetErrorLogAction();

    private BillerCategorySheetErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        BillerCategoryBottomSheetFragment.logError((Throwable) value);
    }
}
