/*
 * Subscription status that carries a BlacklistedDataModel payload and reports code
 * StatusCodes.BLACKLISTED, which is 6.
 */
package com.valvaro.subscription.models;

public class BlacklistedStatus extends SubscriptionStatus<BlacklistedDataModel> {

    @Override
    public int getStatusCode() {
        return StatusCodes.BLACKLISTED;
    }
}
