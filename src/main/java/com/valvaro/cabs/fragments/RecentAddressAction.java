/*
 * OnSubscribe that, when an Observable built from it is subscribed, hands the captured address
 * list and the new Subscriber to CabsRecentAddressFragment.access$3300; the list reference is
 * kept, not copied, so changes made to it before subscription are seen.
 */
package com.valvaro.cabs.fragments;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class RecentAddressAction implements Observable.OnSubscribe {
    private final List addresses;

    private RecentAddressAction(List list) {
        this.addresses = list;
    }

    public static Observable.OnSubscribe create(List list) {
        return new RecentAddressAction(list);
    }

    @Override
    public void call(Object object) {
        CabsRecentAddressFragment.access$3300(addresses, (Subscriber) object);
    }
}
