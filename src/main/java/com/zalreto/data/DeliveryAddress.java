/*
 * Reads a delivery address from camelCase JSON keys, with getters for id, address, city, tag,
 * pincode and the one-line full address.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryAddress implements Serializable{
	@SerializedName("id") private int id;
	@SerializedName("address") private String address;
	@SerializedName("city") private String city;
	/**
	 * Gson fills firstName, lastName, locality and contactPerson, but this class offers no getters
	 * for them.
	 */
	@SerializedName("firstName") private String firstName;
	/**
	 * Read from isDefault as an int rather than a boolean, and has no getter.
	 */
	@SerializedName("isDefault") private int defaultFlag;
	@SerializedName("lastName") private String lastName;
	@SerializedName("locality") private String locality;
	@SerializedName("contactPerson") private String contactPerson;
	@SerializedName("pincode") private int pincode;
	@SerializedName("tag") private String tag;
	@SerializedName("deliveryAddress") private String deliveryAddress;

	public int getId() {
		return this.id;
	}

	public String getAddress() {
		return this.address;
	}

	public String getCity() {
		return this.city;
	}

	public String getTag() {
		return this.tag;
	}

	public int getPincode() {
		return this.pincode;
	}

	/** The whole address as one line ("deliveryAddress"). */
	public String getFullAddress() {
		return this.deliveryAddress;
	}

}
