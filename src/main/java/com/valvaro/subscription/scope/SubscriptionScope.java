/*
 * A scope annotation kept only in source, visible to compile-time processors such as Dagger.
 */
package com.valvaro.subscription.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.SOURCE)
public @interface SubscriptionScope
{
}
