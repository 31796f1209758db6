package com.zalreto.location.component.callbacks;

final class ThrowableUpdateHandler implements i.d.c_2 {
    private final LocationSearchActivity presenter;

    private ThrowableUpdateHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static i.d.c_2 create(LocationSearchActivity presenter) {
        return new ThrowableUpdateHandler(presenter);
    }

    @Override
    public void call(Object value) {
        // Casts the emitted value to Throwable and forwards it with the presenter; other non-null
        // types throw ClassCastException.
        LocationSearchActivity.access$4900(presenter, (Throwable)value);
    }
}
