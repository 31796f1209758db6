/*
 * RxJava Action1 that casts each received value to a List and passes it with the held presenter to
 * LocationSearchActivity.onRecentSearchesReceived; because the List is raw, element types are not
 * checked here.
 */
package com.zalreto.location.component.callbacks;

import java.util.List;

final class LocationListHandler implements rx.functions.Action1 {
    private final LocationSearchActivity presenter;

    private LocationListHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LocationSearchActivity presenter) {
        return new LocationListHandler(presenter);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.onRecentSearchesReceived(presenter, (List)value);
    }
}
