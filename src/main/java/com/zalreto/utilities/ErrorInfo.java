package com.zalreto.utilities;

/**
 * Three values passed on together.
 */
public class ErrorInfo<A, B, C> {

    public final A first;
    public final B second;
    public final C third;

    public ErrorInfo(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
