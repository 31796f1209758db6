package com.zalreto.utilities;

/**
 * Builds the selection a support screen passes on: the FAQ id, its question and the order.
 */
public final class TransactionSelections {

    private TransactionSelections() {
    }

    public static <A, B, C> ErrorInfo<A, B, C> create(A faqId, B question, C order) {
        return new ErrorInfo<>(faqId, question, order);
    }
}
