/*
 * Subscription status that carries a NonSubscribedDataModel payload and reports code
 * StatusCodes.NON_SUBSCRIBED, which is 1.
 */
package com.valvaro.subscription.models;

public class NonSubscribedStatus extends SubscriptionStatus<NonSubscribedDataModel> {

    @Override
    public int getStatusCode() {
        return StatusCodes.NON_SUBSCRIBED;
    }
}
