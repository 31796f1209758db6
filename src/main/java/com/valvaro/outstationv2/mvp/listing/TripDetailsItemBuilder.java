/*
 * Turns a fare breakup model into the ordered list of OutstationV2CollapsibleSection rows that the
 * fare breakup view displays. loadFareBreakup walks dataList in order and chooses rows by each
 * entry's viewType, while the private helpers add the title, divider and help-text rows shared by
 * the first three section kinds. Nothing is built or shown for a null model, an empty dataList, or
 * when no view is attached. The helpers append to the list passed in, so the row order follows
 * exactly the order of calls in each case.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.mvp.contract.OutstationV2FareBreakupContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsIconItemData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsListItemData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionBulletData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionIconData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionListData;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;

import java.util.ArrayList;
import java.util.List;

public class TripDetailsItemBuilder extends OutstationV2FareBreakupContract.FareBreakupPresenter {
    @Override
    public void loadFareBreakup(OutstationV2FareBreakupModel outstationV2FareBreakupModel) {
        // The view check is part of this guard, so the list is built only when there is a view to
        // show it.
        if (outstationV2FareBreakupModel != null && !StringUtils.isEmptyList(outstationV2FareBreakupModel.dataList) && getView() != null) {
            OutstationV2CollapsibleSection outstationV2CollapsibleSection;
            List<OutstationV2CollapsibleSection> arrayList = new ArrayList<>();
            for (int i = 0; i < outstationV2FareBreakupModel.dataList.size(); i++) {
                // Entries with viewType 0, 1 and 2 are cast to the list, icon and bullet section
                // classes; if an entry's viewType and its class disagree, the cast throws
                // ClassCastException.
                switch (outstationV2FareBreakupModel.dataList.get(i).viewType) {
                    // Row order for a section is: optional title, its items when not collapsible,
                    // a divider, then optional help text. For example, an expanded list section
                    // with a title, two items and help text gives five rows: the title, two rows
                    // of viewType 3, the divider and the help text.
                    case 0:
                        addSectionTitle(outstationV2FareBreakupModel.dataList.get(i), i, arrayList);
                        // When isCollapsible is 1 the items are not added here, so only the title
                        // (marked collapsed) and the rows after it appear; the title's
                        // responseSectionIndex records i, the section's position in dataList.
                        if (outstationV2FareBreakupModel.dataList.get(i).isCollapsible != 1) {
                            OutstationV2TripSectionListData outstationV2TripSectionListData = (OutstationV2TripSectionListData) outstationV2FareBreakupModel.dataList.get(i);
                            // A null or empty item list adds no item rows, but the divider and
                            // help text still follow.
                            if (!StringUtils.isEmptyList(outstationV2TripSectionListData.list)) {
                                for (OutstationV2TripDetailsListItemData listItemData : outstationV2TripSectionListData.list) {
                                    OutstationV2CollapsibleSection listItemSection = new OutstationV2CollapsibleSection();
                                    listItemSection.viewType = 3;
                                    listItemSection.viewData = listItemData;
                                    arrayList.add(listItemSection);
                                }
                            }
                        }
                        addDivider(arrayList);
                        addHelpText(outstationV2FareBreakupModel.dataList.get(i), arrayList);
                        break;
                    case 1:
                        addSectionTitle(outstationV2FareBreakupModel.dataList.get(i), i, arrayList);
                        // Same layout as the list case, with icon items added as rows of viewType
                        // 5.
                        if (outstationV2FareBreakupModel.dataList.get(i).isCollapsible != 1) {
                            OutstationV2TripSectionIconData outstationV2TripSectionIconData = (OutstationV2TripSectionIconData) outstationV2FareBreakupModel.dataList.get(i);
                            if (!StringUtils.isEmptyList(outstationV2TripSectionIconData.list)) {
                                for (OutstationV2TripDetailsIconItemData iconItemData : outstationV2TripSectionIconData.list) {
                                    OutstationV2CollapsibleSection iconItemSection = new OutstationV2CollapsibleSection();
                                    iconItemSection.viewType = 5;
                                    iconItemSection.viewData = iconItemData;
                                    arrayList.add(iconItemSection);
                                }
                            }
                        }
                        addDivider(arrayList);
                        addHelpText(outstationV2FareBreakupModel.dataList.get(i), arrayList);
                        break;
                    case 2:
                        addSectionTitle(outstationV2FareBreakupModel.dataList.get(i), i, arrayList);
                        // Same layout again; each bullet is a plain String stored as the viewData
                        // of a viewType 6 row.
                        if (outstationV2FareBreakupModel.dataList.get(i).isCollapsible != 1) {
                            OutstationV2TripSectionBulletData outstationV2TripSectionBulletData = (OutstationV2TripSectionBulletData) outstationV2FareBreakupModel.dataList.get(i);
                            if (!StringUtils.isEmptyList(outstationV2TripSectionBulletData.list)) {
                                for (String bulletText : outstationV2TripSectionBulletData.list) {
                                    outstationV2CollapsibleSection = new OutstationV2CollapsibleSection();
                                    outstationV2CollapsibleSection.viewType = 6;
                                    outstationV2CollapsibleSection.viewData = bulletText;
                                    arrayList.add(outstationV2CollapsibleSection);
                                }
                            }
                        }
                        addDivider(arrayList);
                        addHelpText(outstationV2FareBreakupModel.dataList.get(i), arrayList);
                        break;
                    // Entries with viewType 3 and 4 each become a single row carrying the whole
                    // entry as viewData, with no title, divider or help text.
                    case 3:
                        outstationV2CollapsibleSection = new OutstationV2CollapsibleSection();
                        outstationV2CollapsibleSection.viewType = 4;
                        outstationV2CollapsibleSection.viewData = outstationV2FareBreakupModel.dataList.get(i);
                        arrayList.add(outstationV2CollapsibleSection);
                        break;
                    case 4:
                        outstationV2CollapsibleSection = new OutstationV2CollapsibleSection();
                        outstationV2CollapsibleSection.viewType = 10;
                        outstationV2CollapsibleSection.viewData = outstationV2FareBreakupModel.dataList.get(i);
                        arrayList.add(outstationV2CollapsibleSection);
                        break;
                    // Any other viewType adds one row of viewType 8 with no viewData, so unknown
                    // entries still take a position in the list.
                    default:
                        outstationV2CollapsibleSection = new OutstationV2CollapsibleSection();
                        outstationV2CollapsibleSection.viewType = 8;
                        arrayList.add(outstationV2CollapsibleSection);
                        break;
                }
            }
            // A divider is not shown after the last section.
            if (!StringUtils.isEmptyList(arrayList) && arrayList.get(arrayList.size() - 1).viewType == 9) {
                // If the last section has help text, its help row ends the list and the divider
                // before it stays.
                arrayList.remove(arrayList.get(arrayList.size() - 1));
            }
            ((OutstationV2FareBreakupContract.FareBreakupView) getView()).showFareBreakup(arrayList);
        }
    }

    /**
     * A blank title adds nothing. Otherwise a collapsible section (isCollapsible == 1) gets a
     * viewType 2 title that starts collapsed, and any other value gets a viewType 1 title; for
     * example, isCollapsible 0 or 2 both give viewType 1.
     */
    private void addSectionTitle(OutstationV2TripDetailsBaseSectionData outstationV2TripDetailsBaseSectionData, int i, List<OutstationV2CollapsibleSection> list) {
        if (!StringUtils.isBlank(outstationV2TripDetailsBaseSectionData.title)) {
            OutstationV2CollapsibleSection outstationV2CollapsibleSection = new OutstationV2CollapsibleSection();
            if (outstationV2TripDetailsBaseSectionData.isCollapsible == 1) {
                outstationV2CollapsibleSection.viewType = 2;
                outstationV2CollapsibleSection.collapsed = true;
            } else {
                outstationV2CollapsibleSection.viewType = 1;
            }
            outstationV2CollapsibleSection.viewData = outstationV2TripDetailsBaseSectionData.title;
            outstationV2CollapsibleSection.responseSectionIndex = i;
            list.add(outstationV2CollapsibleSection);
        }
    }

    /**
     * Appends one viewType 9 row unconditionally; loadFareBreakup relies on this type to find and
     * drop a trailing divider.
     */
    private void addDivider(List<OutstationV2CollapsibleSection> list) {
        OutstationV2CollapsibleSection outstationV2CollapsibleSection = new OutstationV2CollapsibleSection();
        outstationV2CollapsibleSection.viewType = 9;
        list.add(outstationV2CollapsibleSection);
    }

    /**
     * Adds a viewType 7 row holding the help text only when it is not blank, so a section without
     * help text ends at its divider.
     */
    private void addHelpText(OutstationV2TripDetailsBaseSectionData outstationV2TripDetailsBaseSectionData, List<OutstationV2CollapsibleSection> list) {
        if (!StringUtils.isBlank(outstationV2TripDetailsBaseSectionData.helptext)) {
            OutstationV2CollapsibleSection outstationV2CollapsibleSection = new OutstationV2CollapsibleSection();
            outstationV2CollapsibleSection.viewType = 7;
            outstationV2CollapsibleSection.viewData = outstationV2TripDetailsBaseSectionData.helptext;
            list.add(outstationV2CollapsibleSection);
        }
    }
}
