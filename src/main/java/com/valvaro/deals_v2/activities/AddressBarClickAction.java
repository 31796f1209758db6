package com.valvaro.deals_v2.activities;

/**
 * Forwards each call to DealListActivity.onAddressBarClicked for the bound activity. The argument
 * must be null or a Void.
 */
final class AddressBarClickAction  implements i.d.c_2 {
    private final DealListActivity activity;

    private AddressBarClickAction(DealListActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(DealListActivity activity) {
        return new AddressBarClickAction(activity);
    }

    @Override public void call(Object o) {
        DealListActivity.onAddressBarClicked(activity, (Void) o);
    }
}
