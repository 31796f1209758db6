/*
 * RxJava Action1 that passes each Void emission, with the held presenter, to
 * LocationSearchActivity.onMyLocationClick; a Void value can only be null, so it signals the event
 * and carries no data.
 */
package com.zalreto.location.component.callbacks;

final class VoidHandler implements rx.functions.Action1 {
    private final LocationSearchActivity presenter;

    private VoidHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LocationSearchActivity presenter) {
        return new VoidHandler(presenter);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.onMyLocationClick(presenter, (Void)value);
    }
}
