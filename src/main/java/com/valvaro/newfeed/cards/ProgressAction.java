/*
 * Rx callback that forwards each emitted Integer to DataBalanceCardViewHolder.onProgressUpdate,
 * together with the holder, offset, min and max fixed at creation. The factory's arguments map in
 * order: f to offset, i to min and i2 to max.
 */
package com.valvaro.newfeed.cards;

import rx.functions.Action1;

final class ProgressAction implements Action1 {

    private final DataBalanceCardViewHolder holder;
    private final float offset;
    private final int min;

    private final int max;


    private ProgressAction(DataBalanceCardViewHolder holder, float f, int i, int i2) {
        this.holder = holder;
        this.offset = f;
        this.min = i;
        this.max = i2;
    }

    public static Action1 create(DataBalanceCardViewHolder holder, float f, int i, int i2) {
        return new ProgressAction(holder, f, i, i2);
    }

    @Override
    public void call(final Object o) {
        DataBalanceCardViewHolder.onProgressUpdate(holder, offset, min, max, (Integer) o);
    }
}
