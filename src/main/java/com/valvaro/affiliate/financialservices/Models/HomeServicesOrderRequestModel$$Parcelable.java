/*
 * Copies a HomeServicesOrderRequestModel and its OrderAttribute array into an Android Parcel and
 * rebuilds it from one. writeToParcel writes a presence marker, 1 for a model or -1 for null, and
 * then writeRequestModel writes the fields in a fixed order. The Parcel constructor reads that
 * marker, and readRequestModel reads the fields back in the same order. getParcel hands the held
 * model to ParcelWrapper callers. A Parcel carries no field names, so the read and write methods
 * must list the fields in exactly the same sequence, or every later value shifts.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesOrderRequestModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesOrderRequestModel> 
{
	public static final  HomeServicesOrderRequestModel$$Parcelable.RequestModelParcelCreator CREATOR = new HomeServicesOrderRequestModel$$Parcelable.RequestModelParcelCreator();
	private HomeServicesOrderRequestModel request;

	public HomeServicesOrderRequestModel$$Parcelable(HomeServicesOrderRequestModel model)
	{
		this.request = model;
	}

	public HomeServicesOrderRequestModel$$Parcelable(Parcel parcel)
	{
		Object result = null;
		// Only -1 means absent; writeToParcel writes 1 before a real model, and that marker is
		// consumed here before any field.
		boolean isNull = parcel.readInt() == -1;
		if (!isNull)
			result = readRequestModel(parcel);
		this.request = ((HomeServicesOrderRequestModel)result);
	}

	private HomeServicesOrderRequestModel readRequestModel(Parcel parcel)
	{
		HomeServicesOrderRequestModel.OrderAttribute[] attributes = null;
		HomeServicesOrderRequestModel model = new HomeServicesOrderRequestModel();
		model.itemId = parcel.readInt();
		model.externalAddressId = parcel.readString();
		model.companyId = parcel.readString();
		model.orderSource = parcel.readString();
		model.promiseDeliveryDate = parcel.readString();
		model.quantity = parcel.readInt();
		// The array length doubles as the null marker for the array: -1 restores a null array, 0
		// an empty one, and for example 2 makes a two-slot array filled from two
		// marker-plus-attribute entries.
		int len = parcel.readInt();
		if (len >= 0) {
			attributes = new HomeServicesOrderRequestModel.OrderAttribute[len];
			for (int i = 0; i < len; i++) {
				boolean isNull = parcel.readInt() == -1;
				// A -1 element marker leaves that slot null, mirroring a null element on the write
				// side; otherwise an id and a value string follow.
				if (!isNull)
					attributes[i] = readOrderAttribute(parcel);
			}
		}
		model.orderAttributes = attributes;
		model.externalSlotId = parcel.readString();
		model.addressId = parcel.readString();
		return model;
	}

	private HomeServicesOrderRequestModel.OrderAttribute readOrderAttribute(Parcel parcel)
	{
		HomeServicesOrderRequestModel.OrderAttribute attribute = new HomeServicesOrderRequestModel.OrderAttribute();
		attribute.attributeId = parcel.readInt();
		attribute.attributeValue = parcel.readString();
		return attribute;
	}

	private void writeOrderAttribute(HomeServicesOrderRequestModel.OrderAttribute attribute, Parcel parcel, int flags)
	{
		parcel.writeInt(attribute.attributeId);
		parcel.writeString(attribute.attributeValue);
	}

	private void writeRequestModel(HomeServicesOrderRequestModel model, Parcel parcel, int flags)
	{
		parcel.writeInt(model.itemId);
		parcel.writeString(model.externalAddressId);
		parcel.writeString(model.companyId);
		parcel.writeString(model.orderSource);
		parcel.writeString(model.promiseDeliveryDate);
		parcel.writeInt(model.quantity);
		if (model.orderAttributes == null)
			parcel.writeInt(-1);
		else
		{
			// The length goes out before the elements so readRequestModel can size its array; the
			// -1 above stands for a null array rather than an empty one.
			parcel.writeInt(model.orderAttributes.length);
			HomeServicesOrderRequestModel.OrderAttribute[] attributes = model.orderAttributes;
			int count = attributes.length;
			for (int i = 0; i < count; i++) {
				HomeServicesOrderRequestModel.OrderAttribute attribute = attributes[i];
				if (attribute == null)
					parcel.writeInt(-1);
				else {
					parcel.writeInt(1);
					writeOrderAttribute(attribute, parcel, flags);
				}
			}
		}
		// These two strings follow the whole attribute array, so the reader reaches them only
		// after consuming every attribute entry.
		parcel.writeString(model.externalSlotId);
		parcel.writeString(model.addressId);
	}

	public int describeContents()
	{
		return 0;
	}

	public HomeServicesOrderRequestModel getParcel()
	{
		return this.request;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		if (this.request == null)
			parcel.writeInt(-1);
		else {
			parcel.writeInt(1);
			writeRequestModel(this.request, parcel, flags);
		}
	}

	public static final class RequestModelParcelCreator
			implements Parcelable.Creator
	{
		public HomeServicesOrderRequestModel$$Parcelable createFromParcel(Parcel parcel)
		{
			return new HomeServicesOrderRequestModel$$Parcelable(parcel);
		}

		public HomeServicesOrderRequestModel$$Parcelable[] newArray(int size)
		{
			return new HomeServicesOrderRequestModel$$Parcelable[size];
		}
	}
}
