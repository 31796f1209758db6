/*
 * Holds one address entry as a mutable bean that can go through Java serialization, with a plain
 * setter and getter per field and no checks. The default state is kept twice, as the boolean
 * isDefault and the int defaultFlag, and the two are set separately, so a caller that needs both
 * must set both. toString gathers the fields into a map for a readable dump.
 */
package com.zalreto.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Address2 implements Serializable {

    public static final String KEY_FIRST_NAME = "firstName";

    public static final String KEY_LAST_NAME = "lastName";

    public static final String KEY_ADDRESS = "address";

    public static final String KEY_TAG = "tag";

    public static final String KEY_PINCODE = "pincode";

    public static final String KEY_LOCALITY = "locality";

    public static final String KEY_CITY = "city";

    public static final String KEY_IS_DEFAULT = "isDefault";

    public static final String KEY_ID = "id";

    private String addressId;

    private String firstName;
    private String lastName;
    private String address;
    private String locality;
    private String cityId;
    /**
     * pincode is an int, so a code entered as 012345 is stored as 12345 and prints without the
     * leading zero.
     */
    private int pincode;
    private String tag;
    /**
     * This is the value toString reports as is_default; it is not derived from isDefault.
     */
    private int defaultFlag;

    private boolean isDefault;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setPincode(int pincode) {
        this.pincode = pincode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getLocality() {
        return locality;
    }

    public String getCityId() {
        return cityId;
    }

    public int getPincode() {
        return pincode;
    }

    public String getTag() {
        return tag;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public String toString() {
        // A HashMap does not keep insertion order, so the printed pairs can appear in any order;
        // addressId and the isDefault boolean are not included.
        Map<String, String> addressDetailMap = new HashMap<>();
        addressDetailMap.put("first_name", firstName);
        addressDetailMap.put("last_name", lastName);
        addressDetailMap.put("address", address);
        addressDetailMap.put("locality", locality);
        addressDetailMap.put("cityId", cityId);
        // Integer.toString makes an unset pincode print as "0", never as null.
        addressDetailMap.put("pin code", Integer.toString(pincode));
        addressDetailMap.put("tag", tag);
        addressDetailMap.put("is_default", String.valueOf(defaultFlag));

        return addressDetailMap.toString();
    }
}
