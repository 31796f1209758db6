/*
 * Moves a RequestAuthenticator, together with its nested BillerAttributeDefinition and that
 * definition's array of BillerAttributeMultiValue, through an Android Parcel. Every object that
 * may be null is preceded by an int marker, -1 for null and 1 for present, and the array is
 * preceded by its length, or by -1 when the array is null. Write and read helpers come in matching
 * pairs, one pair for each type, and each read helper must consume exactly what its write helper
 * produced. The CREATOR rebuilds the wrapper, and getParcel returns the authenticator.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RequestAuthenticator$$Parcelable
    implements Parcelable, ParcelWrapper<RequestAuthenticator>
{

    /**
     * Android locates this field by name when it unmarshals the wrapper.
     */
    public static final RequestAuthenticatorCreator CREATOR = new RequestAuthenticatorCreator();
    private RequestAuthenticator requestAuthenticator;

    public RequestAuthenticator$$Parcelable(Parcel parcel)
    {
        RequestAuthenticator requestauthenticator = null;
        // Only -1 means null, so any other marker leads into readRequestAuthenticator.
        if(parcel.readInt() != -1)
            requestauthenticator = readRequestAuthenticator(parcel);
        requestAuthenticator = requestauthenticator;
    }

    public RequestAuthenticator$$Parcelable(RequestAuthenticator requestauthenticator)
    {
        requestAuthenticator = requestauthenticator;
    }

    /**
     * Reads regex, then the nested definition behind its own marker, then the remaining strings
     * and ints. The order must match writeRequestAuthenticator value for value, or every later
     * field is misread.
     */
    private RequestAuthenticator readRequestAuthenticator(Parcel parcel)
    {
        RequestAuthenticator requestauthenticator = new RequestAuthenticator();
        requestauthenticator.regex = parcel.readString();
        BillerAttributeDefinition billerattributedefinition;
        // The definition has its own null marker, separate from the outer one for the
        // authenticator.
        if(parcel.readInt() == -1)
            billerattributedefinition = null;
        else
            billerattributedefinition = readBillerAttributeDefinition(parcel);
        requestauthenticator.billerAttributeDefinition = billerattributedefinition;
        requestauthenticator.validationMessage2 = parcel.readString();
        requestauthenticator.attributeValue = parcel.readString();
        requestauthenticator.attributeType = parcel.readString();
        requestauthenticator.validationMessage = parcel.readString();
        requestauthenticator.attributeText = parcel.readString();
        requestauthenticator.forRequest = parcel.readInt();
        requestauthenticator.id = parcel.readString();
        requestauthenticator.validationOrder = parcel.readInt();
        return requestauthenticator;
    }

    /**
     * The array comes first as a length prefix followed by the elements, and then the four scalar
     * fields. For example, two elements with the second null arrive as 2, then 1 followed by five
     * values, then -1.
     */
    private BillerAttributeDefinition readBillerAttributeDefinition(Parcel parcel)
    {
        BillerAttributeDefinition billerattributedefinition = new BillerAttributeDefinition();
        BillerAttributeMultiValue billerattributemultivalue[];
        int i = parcel.readInt();
        // A negative length restores a null array, while 0 restores an empty array, so null and
        // empty stay distinct after a round trip.
        if(i < 0)
        {
            billerattributemultivalue = null;
        } else
        {
            billerattributemultivalue = new BillerAttributeMultiValue[i];
            int j = 0;
            while(j < i) 
            {
                BillerAttributeMultiValue billerattributemultivalue1;
                // Each element carries its own marker, so null entries survive inside the array.
                if(parcel.readInt() == -1)
                    billerattributemultivalue1 = null;
                else
                    billerattributemultivalue1 = readBillerAttributeMultiValue(parcel);
                billerattributemultivalue[j] = billerattributemultivalue1;
                j++;
            }
        }
        billerattributedefinition.billerAttributeMultiValues = billerattributemultivalue;
        billerattributedefinition.datatype = parcel.readString();
        billerattributedefinition.isMultiValued = parcel.readInt();
        billerattributedefinition.attributeName = parcel.readString();
        billerattributedefinition.id = parcel.readInt();
        return billerattributedefinition;
    }

    /**
     * Reads five values in the order writeBillerAttributeMultiValue writes them: three strings,
     * the int displayOrder, then the string id.
     */
    private BillerAttributeMultiValue readBillerAttributeMultiValue(Parcel parcel)
    {
        BillerAttributeMultiValue billerattributemultivalue = new BillerAttributeMultiValue();
        billerattributemultivalue.attributeDisplayValue = parcel.readString();
        billerattributemultivalue.companyId = parcel.readString();
        billerattributemultivalue.attributeValue = parcel.readString();
        billerattributemultivalue.displayOrder = parcel.readInt();
        billerattributemultivalue.id = parcel.readString();
        return billerattributemultivalue;
    }

    /**
     * Writes regex before the nested definition, and that position has to match the read side.
     */
    private void writeRequestAuthenticator(RequestAuthenticator requestauthenticator, Parcel parcel, int i)
    {
        parcel.writeString(requestauthenticator.regex);
        if(requestauthenticator.billerAttributeDefinition == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeBillerAttributeDefinition(requestauthenticator.billerAttributeDefinition, parcel, i);
        }
        parcel.writeString(requestauthenticator.validationMessage2);
        parcel.writeString(requestauthenticator.attributeValue);
        parcel.writeString(requestauthenticator.attributeType);
        parcel.writeString(requestauthenticator.validationMessage);
        parcel.writeString(requestauthenticator.attributeText);
        parcel.writeInt(requestauthenticator.forRequest);
        parcel.writeString(requestauthenticator.id);
        parcel.writeInt(requestauthenticator.validationOrder);
    }

    private void writeBillerAttributeDefinition(BillerAttributeDefinition billerattributedefinition, Parcel parcel, int i)
    {
        // Writes -1 for a null array and otherwise its length, which the reader uses to size the
        // new array.
        if(billerattributedefinition.billerAttributeMultiValues == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(billerattributedefinition.billerAttributeMultiValues.length);
            BillerAttributeMultiValue abillerattributemultivalue[] = billerattributedefinition.billerAttributeMultiValues;
            int j = abillerattributemultivalue.length;
            for(int k = 0; k < j; k++)
            {
                BillerAttributeMultiValue billerattributemultivalue = abillerattributemultivalue[k];
                // A null element becomes -1 with no fields, and a present one becomes 1 followed
                // by its five values.
                if(billerattributemultivalue == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeBillerAttributeMultiValue(billerattributemultivalue, parcel, i);
                }
            }

        }
        // These scalars follow the whole array, so the reader must finish the loop before it reads
        // datatype.
        parcel.writeString(billerattributedefinition.datatype);
        parcel.writeInt(billerattributedefinition.isMultiValued);
        parcel.writeString(billerattributedefinition.attributeName);
        parcel.writeInt(billerattributedefinition.id);
    }

    private void writeBillerAttributeMultiValue(BillerAttributeMultiValue billerattributemultivalue, Parcel parcel, int i)
    {
        parcel.writeString(billerattributemultivalue.attributeDisplayValue);
        parcel.writeString(billerattributemultivalue.companyId);
        parcel.writeString(billerattributemultivalue.attributeValue);
        parcel.writeInt(billerattributemultivalue.displayOrder);
        parcel.writeString(billerattributemultivalue.id);
    }

    public int describeContents()
    {
        return 0;
    }

    public RequestAuthenticator getParcel()
    {
        return requestAuthenticator;
    }

    /**
     * Writes the outer marker, then the whole nested structure through the helpers.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(requestAuthenticator == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeRequestAuthenticator(requestAuthenticator, parcel, i);
        }
    }

    /**
     * Uses the raw Creator type, so createFromParcel returns Object, and createWrapper returns the
     * typed wrapper.
     */
    public static final class RequestAuthenticatorCreator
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

        public RequestAuthenticator$$Parcelable createWrapper(Parcel parcel)
        {
            return new RequestAuthenticator$$Parcelable(parcel);
        }

        public RequestAuthenticator$$Parcelable[] newWrapperArray(int i)
        {
            return new RequestAuthenticator$$Parcelable[i];
        }
    }

}
