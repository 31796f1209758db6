/*
 * LCE view for rate cards; RateCardLoader is the presenter that feeds it.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2RateCardModel;

import in.garmefen.mvp.lce.LceView;

public interface RateCardView extends LceView<HomeServicesV2RateCardModel> {
}
