/*
 * Adds no members of its own; its iconUrl, label and desc fields come from BasicItemInfo.
 */
package com.valvaro.bullion.model;

import org.parceler.Parcel;

@Parcel
public class BullionPartnershipInfo extends BasicItemInfo {

}
