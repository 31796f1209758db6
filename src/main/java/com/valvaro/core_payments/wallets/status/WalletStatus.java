/*
 * Integer wallet status codes grouped in an annotation with SOURCE retention, so the annotation is
 * not kept in class files or at runtime.
 */
package com.valvaro.core_payments.wallets.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WalletStatus
{
    int NONE    = 0;
    int PENDING = 2;
    int ACTIVE  = 3;
    int BLOCKED = 4;
    int CLOSED  = 5;
}
