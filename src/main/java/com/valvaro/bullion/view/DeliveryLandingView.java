/*
 * Delivery landing screen contract. Besides the LceView lifecycle for BullionDeliveryLandingModel,
 * it shows the delivery process data, the delivery vendor, a locker item and a title.
 */
package com.valvaro.bullion.view;

import com.valvaro.bullion.model.BullionDeliveryLandingModel;
import com.valvaro.bullion.model.BullionLockerItemData;

import in.garmefen.mvp.lce.LceView;

public interface DeliveryLandingView extends LceView<BullionDeliveryLandingModel> {
    void showProcessData(BullionDeliveryLandingModel.DeliveryProcessData processData);

    void showDeliveryVendor(BullionDeliveryLandingModel.VendorData vendorData);

    void showLockerItem(BullionLockerItemData lockerItem);

    void showTitle(String title);
}
