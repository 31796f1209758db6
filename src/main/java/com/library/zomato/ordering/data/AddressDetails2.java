/*
 * Plain mutable holder for one address: street, city, zip code, landmark and a primary flag, each
 * read and written only through its getter and setter.
 */
package com.library.zomato.ordering.data;

public class AddressDetails2 {

	/**
	 * Strings start empty rather than null, so the getters return null only after a setter was
	 * given null.
	 */
	public AddressDetails2() {
		street = "";
		city = "";
		primary = false;
		zipCode = "";
		landmark = "";
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public boolean getPrimary() {
		return primary;
	}

	public void setPrimary(boolean primary) {
		this.primary = primary;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getLandmark() {
		return landmark;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	String street;
	String city;
	boolean primary;
	String zipCode;
	String landmark;
}
