package com.library.zomato.ordering.common;

/**
 * Who hosts the ordering screens: an external app, or a single restaurant's own app.
 */
public enum ClientType {
    EXTERNAL,
    TYPE_SINGLE_RESTAURANT
}
