package com.library.zomato.ordering.paymentkitdroid;

/**
 * The side of the card the icon shows: the back while the CVV is being typed.
 */
public enum CardSide {
    FRONT,
    BACK
}
