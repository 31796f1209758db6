package com.valvaro.subscription.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.a.e_2;

/**
 * The annotation is kept only in source, so it is not available through reflection at runtime.
 */
@e_2
@Retention(RetentionPolicy.SOURCE)
public @interface SubscriptionScope
{
}
