/*
 * RxJava Action1 that fixes a presenter and a CharSequence at creation, then calls
 * LocationSearchActivity.access$4200 with both and each Boolean it receives; the sequence is
 * captured once, so every later value is paired with that same text.
 */
package com.zalreto.location.component.callbacks;

final class CharSequenceBooleanHandler implements rx.functions.Action1 {
    private final LocationSearchActivity presenter;
    private final CharSequence sequence;

    private CharSequenceBooleanHandler(LocationSearchActivity presenter, CharSequence sequence) {
        this.presenter = presenter;
        this.sequence = sequence;
    }

    public static rx.functions.Action1 create(LocationSearchActivity presenter, CharSequence sequence) {
        return new CharSequenceBooleanHandler(presenter, sequence);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.access$4200(presenter, sequence, (Boolean)value);
    }
}
