/*
 * Plain holder pairing a category's title and subtitle with its numeric id, all set once by the
 * constructor.
 */
package com.zalreto.customersupport.entities;

public class OrderCategoryInfo {

  public OrderCategoryInfo(String title, int categoryId, String subtitle) {
    this.title = title;
    this.categoryId = categoryId;
    this.subtitle = subtitle;
  }

  public String title;
  public String subtitle;
  public int categoryId;
}
