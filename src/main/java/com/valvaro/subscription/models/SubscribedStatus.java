/*
 * Subscription status that carries a SubscribedDataModel payload and reports code
 * StatusCodes.SUBSCRIBED, which is 2.
 */
package com.valvaro.subscription.models;

public class SubscribedStatus extends SubscriptionStatus<SubscribedDataModel> {

    @Override
    public int getStatusCode() {
        return StatusCodes.SUBSCRIBED;
    }
}
