/*
 * Gson-mapped flag telling whether bullion service is available, with a message for the case where
 * it is not.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

/**
 * Bullion Service availability model class.
 *
 */
public class BullionServiceability {

  @SerializedName("is_serviceable")
  public boolean isServiceable;

  @SerializedName("non_serviceable_msg")
  public String nonServiceableMessage;
}
