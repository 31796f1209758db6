/*
 * A Serializable, titled section of order review entries; Gson fills items from the JSON key data.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Order Review Section Model
 */
public class BullionOrderReviewSection implements Serializable {


  private static final long serialVersionUID = -5950006164154799456L;

  @SerializedName("title")
  public String title;

  @SerializedName("data")
  public List<BullionOrderReviewChildItemModel> items;
}
