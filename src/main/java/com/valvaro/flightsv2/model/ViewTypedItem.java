/*
 * Contract for list items: an int view type plus a payload of type T.
 */
package com.valvaro.flightsv2.model;

public interface ViewTypedItem<T> {
    int getViewType();

    T getData();

}
