/*
 * Pairs an untyped payload with an int that tells an adapter which row view to build.
 */
package com.valvaro.homeservices.homeservices.Models;

public class TypedItem<T> {

    public int viewType;
    public Object data;
}
