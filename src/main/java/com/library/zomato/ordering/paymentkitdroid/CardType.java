package com.library.zomato.ordering.paymentkitdroid;

/**
 * Card networks told apart by the leading digits of the number.
 */
public enum CardType {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    AMERICAN_EXPRESS("American Express"),
    DISCOVER("Discover"),
    DINERS_CLUB("Diners Club"),
    JCB("JCB"),
    MAESTRO("Maestro"),
    UNKNOWN_CARD("Unknown");

    private final String displayName;

    CardType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
