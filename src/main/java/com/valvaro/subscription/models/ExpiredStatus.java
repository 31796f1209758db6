/*
 * Subscription status that carries an ExpiredDataModel payload and reports code
 * StatusCodes.EXPIRED, which is 3.
 */
package com.valvaro.subscription.models;

public class ExpiredStatus extends SubscriptionStatus<ExpiredDataModel> {

    @Override
    public int getStatusCode() {
        return StatusCodes.EXPIRED;
    }
}
