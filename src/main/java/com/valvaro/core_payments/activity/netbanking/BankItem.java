/*
 * Gson-mapped, Serializable row model for the net-banking list, where the JSON key names are fixed
 * by the SerializedName annotations. Besides real banks, an item can stand for a header, loader or
 * error row, chosen by adapterDataType.
 */
package com.valvaro.core_payments.activity.netbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankItem implements Serializable {

	@SerializedName("bankId")
	public String bankId;

	@SerializedName("name")
	public String name;

	@SerializedName("gatewayIdentifier")
	public String gatewayIdentifier;

	/**
	 * The adapter shows a failure note when this is 0 and hides it for any other value.
	 */
	@SerializedName("upStatus")
	public int upStatus;

	/**
	 * Read from the JSON key isPopular; a value of 1 lets the adapter fall back to a bundled logo
	 * from its map.
	 */
	@SerializedName("isPopular")
	public int popular;

	@SerializedName("image")
	public String image;

	@SerializedName("adapterDataType")
	public String adapterDataType;

	/**
	 * Only read for header rows, as the group title text.
	 */
	@SerializedName("headerName")
	public String headerName;

	/**
	 * Returns a JSON array of five bank entries, each marked popular, with upStatus 1 and type
	 * bank_item.
	 */
	public static String getSampleBanksJson() {
		return "[{\"bankId\":\"14\",\"gatewayIdentifier\":\"SBIB\",\"isPopular\":1,\"name\":\"State Bank of " +
				"India\",\"adapterDataType\":\"bank_item\",\"upStatus\":1},{\"bankId\":\"5\",\"gatewayIdentifier" +
				"\":\"ICIB\",\"isPopular\":1,\"name\":\"ICICI Bank\",\"adapterDataType\":\"bank_item\",\"upStatus\"" +
				":1},{\"bankId\":\"4\",\"gatewayIdentifier\":\"HDFB\",\"isPopular\":1,\"name\":\"HDFC Bank\"," +
				"\"adapterDataType\":\"bank_item\",\"upStatus\":1},{\"bankId\":\"1\",\"gatewayIdentifier\":\"AXIB" +
				"\",\"isPopular\":1,\"name\":\"Axis Bank\",\"adapterDataType\":\"bank_item\",\"upStatus\":1}," +
				"{\"bankId\":\"11\",\"gatewayIdentifier\":\"PNBB\",\"isPopular\":1,\"name\":\"Punjab National Bank - " +
				"Retail\",\"adapterDataType\":\"bank_item\",\"upStatus\":1}]";
	}
}
