/*
 * Pairs a title with a list of bullion order items; the constructor turns a blank title into an
 * empty string, while the setters store any value as given.
 */
package com.valvaro.bullion.model;

import com.zalreto.utilities.StringUtils;

import java.util.List;

/**
 * A titled group of bullion orders.
 */
public class BullionOrdersGroup {

  private String title;
  private List<BullionUserOrdersData.BullionOrdersItemData> orders;

  public BullionOrdersGroup(String title, List<BullionUserOrdersData.BullionOrdersItemData> orders) {
    this.title = StringUtils.isBlank(title) ? "" : title;
    // The list is kept by reference, so later changes to the caller's list show here.
    this.orders = orders;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public List<BullionUserOrdersData.BullionOrdersItemData> getOrders() {
    return orders;
  }

  public void setOrders(List<BullionUserOrdersData.BullionOrdersItemData> orders) {
    this.orders = orders;
  }
}
