/*
 * Serializable location record parsed from JSON; toString turns it back into JSON through the
 * shared GsonProvider. getAddress converts it into an AddressBook.Address2. It takes the first
 * name from the current user held by UserManager and copies the location fields across.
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

public class UserLocation implements Serializable
{

	@SerializedName("id")
	public int id;

	@SerializedName("address")
	public String formattedAddress;

	@SerializedName("locality")
	public String locality;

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


	@Override
	public String toString()
	{
		return GsonProvider.getInstance().getGson().toJson(this);
	}

	public AddressBook.Address2 getAddress()
	{
		AddressBook.Address2 address = new AddressBook.Address2();
		// A null user and a null name both give an empty first name, so the address is never given
		// a null first name.
		if(UserManager.getInstance().getUserInfo() != null){
			String name = UserManager.getInstance().getUserInfo().getName();
			address.setFirstName(name == null ? "" : name);
		}else{
			address.setFirstName("");
		}
		// Zero counts as no id, so a location without a server id leaves the address id at the
		// Address2 default.
		if(id != 0){
			address.setId(id);
		}
		// The whole formatted address goes into the first address line, and the second line is
		// always set to empty; locality is not copied at all.
		address.setLine1(formattedAddress);
		address.setLine2("");
		address.setCity(city);
		address.setState(state);
		address.setCountry(country);
		address.setZipCode(pincode);
		// The latitude goes into setLatitude and the longitude into setLongitude, so for lat 12.9
		// and lon 77.6 the address has latitude 12.9.
		address.setLongitude(lon);
		address.setLatitude(lat);
		return address;
	}
}
