/*
 * View interface that takes all its methods from LceView, with HomeServicesListModel as the data
 * type.
 */
package com.valvaro.affiliate.financialservices.views;

import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;

import in.garmefen.mvp.lce.LceView;

public interface HomeServicesView extends LceView<HomeServicesListModel> {
}
