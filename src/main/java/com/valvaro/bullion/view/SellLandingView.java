/*
 * Sell landing screen contract that extends LandingView with a locker item and a titled list of
 * deposit methods.
 */
package com.valvaro.bullion.view;

import com.valvaro.bullion.model.BullionLockerItemData;
import com.valvaro.bullion.model.BullionSellLandingModel;

import java.util.ArrayList;

public interface SellLandingView extends LandingView<BullionSellLandingModel, BullionSellLandingModel.VendorData> {

    void showLockerItem(BullionLockerItemData lockerItem);

    void showDepositMethods(String title, ArrayList<BullionSellLandingModel.DepositMethod> depositMethods);

}
