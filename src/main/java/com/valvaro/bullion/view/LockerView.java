/*
 * Locker screen contract over the LceView lifecycle for BullionLockerModel. It shows a locker
 * item, a partnership at a given position, a title, a list of feature panels, and an empty state.
 */
package com.valvaro.bullion.view;

import com.valvaro.bullion.model.BullionFeaturePanelItem;
import com.valvaro.bullion.model.BullionLockerItemData;
import com.valvaro.bullion.model.BullionLockerModel;
import com.valvaro.bullion.model.BullionPartnershipInfoWrapper;

import java.util.List;

import in.garmefen.mvp.lce.LceView;

public interface LockerView extends LceView<BullionLockerModel> {

    void showLockerItem(BullionLockerItemData lockerItem);

    void showPartnership(BullionPartnershipInfoWrapper partnershipInfo, int position);

    void showTitle(String title);

    void showFeaturePanels(List<BullionFeaturePanelItem> featurePanels);

    void showEmptyState();
}
