/*
 * Shared contract for landing screens, typed by the landing model T and its conversion vendor data
 * U. It shows the vendor data, a live-price info banner, a status message with a drawable id, and
 * a retry message.
 */
package com.valvaro.bullion.view;

import com.valvaro.bullion.model.BullionConversionVendorData;
import com.valvaro.bullion.model.BullionLandingBaseModel;
import com.valvaro.bullion.model.BullionLivePrice;

import in.garmefen.mvp.lce.LceView;

public interface LandingView<T extends BullionLandingBaseModel, U extends BullionConversionVendorData> extends LceView<T> {

    void showVendorData(U vendorData);

    void showInfoBanner(BullionLivePrice livePrice);

    void showStatusMessage(String message, int drawableId);

    void showRetryMessage(String message);
}
