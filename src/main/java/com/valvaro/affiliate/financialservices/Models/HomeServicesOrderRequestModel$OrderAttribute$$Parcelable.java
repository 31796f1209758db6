/*
 * Wraps one HomeServicesRequestModel.OrderAttribute so it can go into and come back out of a
 * Parcel on its own. writeToParcel writes a 1 or -1 presence marker and then the id and value; the
 * Parcel constructor reverses this and leaves the attribute null after a -1. The layout matches
 * the per-element encoding that the order request wrapper uses inside its attribute array.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesOrderRequestModel$OrderAttribute$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesOrderRequestModel.OrderAttribute> 
{
	public static final  HomeServicesOrderRequestModel$OrderAttribute$$Parcelable.OrderAttributeParcelCreator CREATOR = new HomeServicesOrderRequestModel$OrderAttribute$$Parcelable.OrderAttributeParcelCreator();
	private HomeServicesOrderRequestModel.OrderAttribute orderAttribute;

	public HomeServicesOrderRequestModel$OrderAttribute$$Parcelable(HomeServicesOrderRequestModel.OrderAttribute attribute)
	{
		this.orderAttribute = attribute;
	}

	public HomeServicesOrderRequestModel$OrderAttribute$$Parcelable(Parcel parcel)
	{
		Object result = null;
		// Only -1 counts as absent; any other leading int means an id and a string follow.
		boolean isNull = parcel.readInt() == -1;
		if (!isNull)
			result = readOrderAttribute(parcel);
		this.orderAttribute = ((HomeServicesOrderRequestModel.OrderAttribute)result);
	}

	private HomeServicesOrderRequestModel.OrderAttribute readOrderAttribute(Parcel parcel)
	{
		HomeServicesOrderRequestModel.OrderAttribute attribute = new HomeServicesOrderRequestModel.OrderAttribute();
		// The id is read before the value because writeOrderAttribute writes them in that order.
		attribute.attributeId = parcel.readInt();
		attribute.attributeValue = parcel.readString();
		return attribute;
	}

	private void writeOrderAttribute(HomeServicesOrderRequestModel.OrderAttribute attribute, Parcel parcel, int flags)
	{
		parcel.writeInt(attribute.attributeId);
		parcel.writeString(attribute.attributeValue);
	}

	public int describeContents()
	{
		return 0;
	}

	public HomeServicesOrderRequestModel.OrderAttribute getParcel()
	{
		return this.orderAttribute;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		if (this.orderAttribute == null)
			parcel.writeInt(-1);
		else {
			parcel.writeInt(1);
			writeOrderAttribute(this.orderAttribute, parcel, flags);
		}
	}

	/**
	 * The platform finds this creator through the static CREATOR field and uses it to rebuild
	 * wrappers from a Parcel and to allocate arrays of them.
	 */
	public static final class OrderAttributeParcelCreator
			implements Parcelable.Creator
	{
		public HomeServicesOrderRequestModel$OrderAttribute$$Parcelable createFromParcel(Parcel parcel)
		{
			return new HomeServicesOrderRequestModel$OrderAttribute$$Parcelable(parcel);
		}

		public HomeServicesOrderRequestModel$OrderAttribute$$Parcelable[] newArray(int size)
		{
			return new HomeServicesOrderRequestModel$OrderAttribute$$Parcelable[size];
		}
	}
}
