/*
 * Pairs an Object payload with an int count; the type parameter T is applied to neither field.
 */
package com.valvaro.affiliate.financialservices.Models;

public class ValueHolder<T> {
    public Object payload;
    public int count;
}
