/*
 * Wraps a list of trip id strings under the JSON key "tripIdList" for Gson.
 */
package com.valvaro.bus.mvp.model.seat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripIdList {
  @SerializedName("tripIdList") public List<String> tripIds;
}
