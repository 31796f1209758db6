/*
 * Names three transaction kinds as string constants whose values equal their own names.
 */
package com.zalreto.activity.user.transaction.data;

public @interface TransactionType {

    String BUY = "BUY";

    String SELL = "SELL";

    String DELIVER = "DELIVER";

}
