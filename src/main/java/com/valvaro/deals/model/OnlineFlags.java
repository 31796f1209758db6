package com.valvaro.deals.model;

/**
 * Type for combining both boolean online offer values
 */
public class OnlineFlags {
    /**
     * Both flags default to false, so an unset holder means offline and not redeemable.
     */
    public boolean online = false, redeemable = false;
}
