/*
 * LceView whose content is HomeServicesRateCardModel; it declares nothing further.
 */
package com.valvaro.homeservices.homeservices.view;

import com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardModel;

import in.garmefen.mvp.lce.LceView;

public interface RateCardView extends LceView<HomeServicesRateCardModel> {
}
