/*
 * Serializable location record like UserLocation, but without locality and with an
 * is_address_present flag. toString serializes it through GsonProvider. getAddress builds an
 * AddressBook.Address2 that carries the current user's name and the location fields.
 */
package com.zalreto.utilities.volley.userprofile;

import com.zalreto.controller.UserManager;
import com.zalreto.data.AddressBook;
import com.zalreto.utilities.GsonProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * User Location Data transfer object
 */

public class UserLocationDTO implements Serializable
{

	@SerializedName("id")
	public int id;

	@SerializedName("address")
	public String formattedAddress;

	@SerializedName("city")
	public String city;

	@SerializedName("state")
	public String state;

	@SerializedName("country")
	public String country;

	@SerializedName("pinCode")
	public String pincode;

	@SerializedName("latitude")
	public double lat;

	@SerializedName("longitude")
	public double lon;

	/**
	 * Kept as the raw int from the JSON. getAddress does not read it, so any check on whether an
	 * address exists has to be made by the caller.
	 */
	@SerializedName("is_address_present")
	public int isAddressPresent;


	@Override
	public String toString()
	{
		return GsonProvider.getInstance().getGson().toJson(this);
	}

	public AddressBook.Address2 getAddress()
	{
		AddressBook.Address2 address = new AddressBook.Address2();
		// Both a missing user and a missing name produce an empty first name rather than null.
		if(UserManager.getInstance().getUserInfo() != null){
			String name = UserManager.getInstance().getUserInfo().getName();
			address.setFirstName(name == null ? "" : name);
		}else{
			address.setFirstName("");
		}
		// An id of 0 is taken to mean not saved yet, and the address keeps its default id.
		if(id != 0){
			address.setId(id);
		}
		// The full address text goes into the first line and the second line is cleared.
		address.setLine1(formattedAddress);
		address.setLine2("");
		address.setCity(city);
		address.setState(state);
		address.setCountry(country);
		address.setZipCode(pincode);
		// lat is passed to setLatitude and lon to setLongitude.
		address.setLatitude(lat);
		address.setLongitude(lon);
		return address;
	}
}
