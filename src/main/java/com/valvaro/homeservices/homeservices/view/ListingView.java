/*
 * LceView whose content is HomeServicesListModel; it declares nothing further.
 */
package com.valvaro.homeservices.homeservices.view;

import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;

import in.garmefen.mvp.lce.LceView;

public interface ListingView extends LceView<HomeServicesListModel> {
}
