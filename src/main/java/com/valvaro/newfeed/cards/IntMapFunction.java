/*
 * Rx mapping function that passes its stored int and each emitted Integer to
 * DataBalanceCardViewHolder.mapIntValue and emits the result.
 */
package com.valvaro.newfeed.cards;

import rx.functions.Func1;

final class IntMapFunction implements Func1 {
    private final int value;


    private IntMapFunction(int i) {
        this.value = i;
    }

    public static Func1 create(int i) {
        return new IntMapFunction(i);
    }

    @Override
    public Object call(final Object o) {
        return DataBalanceCardViewHolder.mapIntValue(value, (Integer) o);
    }
}
