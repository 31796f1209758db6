/*
 * Carries a single Policy across an Android Parcel: a presence marker (-1 for null, 1 otherwise),
 * then checkin, cabin and key as strings. The Parcel constructor reads them back in that same
 * order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Policy$$Parcelable
    implements Parcelable, ParcelWrapper<Policy>
{

    /**
     * Android finds this public static field by name when recreating wrappers.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private Policy wrappedPolicy;
    public Policy$$Parcelable(Parcel parcel)
    {
        Policy policy;
        // -1 means a null policy was written and no strings follow.
        if(parcel.readInt() == -1)
            policy = null;
        else
            policy = readPolicy(parcel);
        wrappedPolicy = policy;
    }

    public Policy$$Parcelable(Policy policy)
    {
        wrappedPolicy = policy;
    }

    /**
     * i is passed through to writePolicy.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(wrappedPolicy == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writePolicy(wrappedPolicy, parcel, i);
        }
    }

    /**
     * Reads checkin, cabin, key, matching writePolicy.
     */
    private Policy readPolicy(Parcel parcel)
    {
        Policy policy = new Policy();
        policy.checkin = parcel.readString();
        policy.cabin = parcel.readString();
        policy.key = parcel.readString();
        return policy;
    }

    private void writePolicy(Policy policy, Parcel parcel, int i)
    {
        parcel.writeString(policy.checkin);
        parcel.writeString(policy.cabin);
        parcel.writeString(policy.key);
    }

    /**
     * 0: no special contents such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped policy, which may be null.
     */
    public Policy getParcel()
    {
        return wrappedPolicy;
    }

    /**
     * Builds wrappers through the Parcel constructor; newArray gives an array of null slots.
     */
    public static final class ParcelCreator
        implements Parcelable.Creator<Policy$$Parcelable>
    {

        @Override
        public Policy$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Policy$$Parcelable(parcel);
        }

        @Override
        public Policy$$Parcelable[] newArray(int i)
        {
            return new Policy$$Parcelable[i];
        }
    }

}
