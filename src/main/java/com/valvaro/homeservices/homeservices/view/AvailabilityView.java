/*
 * LceView specialised so that its content type is HomeServicesAvailabilityResponseModel; it adds
 * no methods.
 */
package com.valvaro.homeservices.homeservices.view;

import com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel;

import in.garmefen.mvp.lce.LceView;

public interface AvailabilityView extends LceView<HomeServicesAvailabilityResponseModel> {
}
