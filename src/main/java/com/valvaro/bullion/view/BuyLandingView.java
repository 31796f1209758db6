/*
 * Buy landing screen contract. It inherits the vendor data, info banner, status and retry calls
 * from LandingView, and adds terms and conditions, a benefits block, a partnership at a given
 * position, and feature panels.
 */
package com.valvaro.bullion.view;

import com.valvaro.bullion.model.BullionBuyLandingModel;
import com.valvaro.bullion.model.BullionFeaturePanelItem;
import com.valvaro.bullion.model.BullionPartnershipInfoWrapper;

import java.util.ArrayList;

public interface BuyLandingView extends LandingView<BullionBuyLandingModel, BullionBuyLandingModel.VendorData> {

    void showTermsAndConditions();

    void showBenefit(BullionBuyLandingModel.BenefitsData benefit);

    void showPartnership(BullionPartnershipInfoWrapper partnershipInfo, int position);

    void showFeaturePanels(ArrayList<BullionFeaturePanelItem> featurePanels);

}
