/*
 * Action1 that casts each emitted value to a raw List and hands it to
 * CabsActivity.onCabsListProvided; a value that is not a List throws ClassCastException.
 */
package com.valvaro.cabs;

import java.util.List;

final class CabsListAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsListAction( CabsActivity activity ) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create( CabsActivity activity ) {
        return new CabsListAction( activity );
    }

    @Override
    public void call( Object o ) {
        activity.onCabsListProvided( ( List ) o );
    }
}
