/*
 * Data record for an attribute with an id, an image id, text and a nullable selected flag. Gson
 * reads it from JSON, and it is passed around through Parceler and Java serialization.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class HotelFilterSortAttribute implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("imgId")
    public String imgId;

    @SerializedName("text")
    public String text;

    @SerializedName("selected")
    public Boolean selected;

    /**
     * Makes an independent copy by writing this object through Java serialization into memory and
     * reading it back. If either stream step throws, the exception is swallowed and the method
     * returns null.
     */
    public HotelFilterSortAttribute deepClone() {
        HotelFilterSortAttribute hotelFilterSortAttribute = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(this);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            hotelFilterSortAttribute = (HotelFilterSortAttribute) ois.readObject();
        } catch (IOException | ClassNotFoundException ex) { }
        return hotelFilterSortAttribute;
    }

    /**
     * Sets selected to false, not null, so a cleared attribute still parcels with the present
     * marker followed by the value 0.
     */
    public void clearSelection() {
        selected = false;
    }
}
