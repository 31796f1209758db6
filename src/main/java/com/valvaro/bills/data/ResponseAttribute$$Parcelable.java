/*
 * Moves a ResponseAttribute and its nested AttributeId through an Android Parcel. An int marker
 * precedes each object that may be null, -1 for null and 1 for present, and the fields follow in a
 * fixed order. The Parcel constructor and the read helpers consume exactly the sequence that
 * writeToParcel and the write helpers produce. The CREATOR rebuilds the wrapper, and getParcel
 * returns the attribute.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ResponseAttribute$$Parcelable
    implements Parcelable, ParcelWrapper<ResponseAttribute>
{

    /**
     * Android finds this field by name to unmarshal the wrapper.
     */
    public static final ResponseAttributeCreator CREATOR = new ResponseAttributeCreator();
    private ResponseAttribute responseAttribute;

    public ResponseAttribute$$Parcelable(Parcel parcel)
    {
        ResponseAttribute responseattribute = null;
        // A marker other than -1 means a ResponseAttribute follows.
        if(parcel.readInt() != -1)
            responseattribute = readResponseAttribute(parcel);
        responseAttribute = responseattribute;
    }

    public ResponseAttribute$$Parcelable(ResponseAttribute responseattribute)
    {
        responseAttribute = responseattribute;
    }

    /**
     * Reads the nested AttributeId behind its own marker first, then attributeValue, id and
     * validationOrder, matching writeResponseAttribute.
     */
    private ResponseAttribute readResponseAttribute(Parcel parcel)
    {
        ResponseAttribute responseattribute = new ResponseAttribute();
        AttributeId attributeid;
        // A -1 here restores a null attributeId without reading any of its fields.
        if(parcel.readInt() == -1)
            attributeid = null;
        else
            attributeid = readAttributeId(parcel);
        responseattribute.attributeId = attributeid;
        responseattribute.attributeValue = parcel.readString();
        responseattribute.id = parcel.readString();
        responseattribute.validationOrder = parcel.readInt();
        return responseattribute;
    }

    /**
     * Reads datatype, isMultiValued, attributeName and id. Here id is a String, which must match
     * the writeString in writeAttributeId.
     */
    private AttributeId readAttributeId(Parcel parcel)
    {
        AttributeId attributeid = new AttributeId();
        attributeid.datatype = parcel.readString();
        attributeid.isMultiValued = parcel.readInt();
        attributeid.attributeName = parcel.readString();
        attributeid.id = parcel.readString();
        return attributeid;
    }

    private void writeResponseAttribute(ResponseAttribute responseattribute, Parcel parcel, int i)
    {
        // The marker lets a null attributeId round-trip; without it the reader could not tell
        // whether the AttributeId fields are there.
        if(responseattribute.attributeId == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAttributeId(responseattribute.attributeId, parcel, i);
        }
        parcel.writeString(responseattribute.attributeValue);
        parcel.writeString(responseattribute.id);
        parcel.writeInt(responseattribute.validationOrder);
    }

    /**
     * Mirrors readAttributeId, and a change to either method must be made in the other.
     */
    private void writeAttributeId(AttributeId attributeid, Parcel parcel, int i)
    {
        parcel.writeString(attributeid.datatype);
        parcel.writeInt(attributeid.isMultiValued);
        parcel.writeString(attributeid.attributeName);
        parcel.writeString(attributeid.id);
    }

    public int describeContents()
    {
        return 0;
    }

    public ResponseAttribute getParcel()
    {
        return responseAttribute;
    }

    /**
     * A null attribute writes only -1, and the constructor then leaves the wrapped value null.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(responseAttribute == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeResponseAttribute(responseAttribute, parcel, i);
        }
    }

    /**
     * The raw Creator interface returns Object, so the typed createWrapper and newWrapperArray do
     * the work.
     */
    public static final class ResponseAttributeCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return createWrapper(parcel);
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public ResponseAttribute$$Parcelable createWrapper(Parcel parcel)
        {
            return new ResponseAttribute$$Parcelable(parcel);
        }

        public ResponseAttribute$$Parcelable[] newWrapperArray(int i)
        {
            return new ResponseAttribute$$Parcelable[i];
        }
    }

}
