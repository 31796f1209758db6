/*
 * Holds an itemType and a list of BullionOrderReviewSection entries, filled from the JSON keys
 * itemType and orderDetails. It implements Serializable so instances can go through Java
 * serialization.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderGroup2 implements Serializable {

   private static final long serialVersionUID2 = -1057588027537645184L;

   @SerializedName(value = "itemType")
   public String itemType;

   @SerializedName(value = "orderDetails")
   public List<BullionOrderReviewSection> orderDetails;
}
