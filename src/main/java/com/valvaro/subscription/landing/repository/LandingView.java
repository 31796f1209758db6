/*
 * Fixes LceView's content type to SubscriptionStatus and adds no members of its own.
 */
package com.valvaro.subscription.landing.repository;

import com.valvaro.subscription.models.SubscriptionStatus;

import in.garmefen.mvp.lce.LceView;

public interface LandingView extends LceView<SubscriptionStatus> {



}
