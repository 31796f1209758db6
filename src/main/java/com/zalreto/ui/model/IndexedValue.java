/*
 * Mutable pair of an integer index and a value of any type.
 */
package com.zalreto.ui.model;

public class IndexedValue<T> {
    public int index;
    public T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
