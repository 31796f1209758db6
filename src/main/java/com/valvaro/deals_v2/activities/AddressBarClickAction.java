/*
 * An rx Action1 that forwards each emitted item, cast to Void, together with the stored
 * DealListActivity to that activity's static onAddressBarClicked handler.
 */
package com.valvaro.deals_v2.activities;

final class AddressBarClickAction  implements rx.functions.Action1 {
    private final DealListActivity activity;

    private AddressBarClickAction(DealListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealListActivity activity) {
        return new AddressBarClickAction(activity);
    }

    @Override public void call(Object o) {
        DealListActivity.onAddressBarClicked(activity, (Void) o);
    }
}
