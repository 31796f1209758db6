/*
 * Carries a CustomerSupportLandingWrapper across an Android Parcel by flattening its order-detail
 * list, topic list and category name into a fixed sequence of primitive and string writes, then
 * rebuilding the object by reading the same sequence back. writeToParcel and the Parcel
 * constructor mirror each other: every write has a matching read at the same position, so changing
 * one side without the other makes every later field read from the wrong offset. A leading int
 * marks the wrapper and each list element as null (-1) or present (1), and each list's length
 * doubles as its own null marker. CREATOR lets Android rebuild instances, and getParcel returns
 * the wrapped object.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CustomerSupportLandingWrapper$$Parcelable implements Parcelable, ParcelWrapper<CustomerSupportLandingWrapper> {

	/**
	 * Android finds this static field by name when unparcelling; it delegates to the Parcel
	 * constructor.
	 */
	public static final LandingWrapperParcelableCreator CREATOR = new LandingWrapperParcelableCreator();
	/**
	 * Null is allowed here and is written as a single -1 marker with no body.
	 */
	private CustomerSupportLandingWrapper landingWrapper;

	/**
	 * The parcel must be positioned where writeToParcel began; a -1 marker yields a null wrapper,
	 * and any other value means the full body follows.
	 */
	public CustomerSupportLandingWrapper$$Parcelable(android.os.Parcel parcel) {
		landingWrapper = parcel.readInt() == -1 ? null : readLandingWrapper(parcel);
	}

	public CustomerSupportLandingWrapper$$Parcelable(CustomerSupportLandingWrapper wrapper) {
		landingWrapper = wrapper;
	}

	/**
	 * Reads the seven fields in exactly the order writeLiteOrderDetail writes them: int, long,
	 * long, int, double, string, string. The caller has already consumed the presence marker.
	 */
	@SuppressWarnings("unchecked")
	private com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail readLiteOrderDetail(android.os.Parcel parcel) {
		com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail detail = new com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail();
		detail.orderType = parcel.readInt();
		detail.orderID = parcel.readLong();
		detail.orderTimeStamp = parcel.readLong();
		detail.orderStatus = parcel.readInt();
		detail.orderValue = parcel.readDouble();
		detail.orderAttribute = parcel.readString();
		detail.transactionId = parcel.readString();
		return detail;
	}

	@SuppressWarnings("unchecked")
	private CustomerSupportLandingWrapper readLandingWrapper(android.os.Parcel parcel) {
		CustomerSupportLandingWrapper wrapper = new CustomerSupportLandingWrapper();
		// A negative count means the list was null when written, while zero gives an empty list,
		// so null and empty stay distinct after the round trip. For example, a count of 2 followed
		// by markers 1 and -1 rebuilds a two-element list whose second element is null.
		int detailCount = parcel.readInt();
		ArrayList<com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail> detailList;
		if (detailCount < 0) {
			detailList = null;
		} else {
			detailList = new ArrayList<com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail>();
			for (int index = 0; index < detailCount; index++) {
				detailList.add(parcel.readInt() == -1 ? null : readLiteOrderDetail(parcel));
			}
		}
		// Replaces the empty list the field initializer created, so a list written as null comes
		// back as null rather than empty.
		wrapper.transactionDetails = detailList;
		int topicsCount = parcel.readInt();
		ArrayList<com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics> topicsList;
		if (topicsCount < 0) {
			topicsList = null;
		} else {
			topicsList = new ArrayList<com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics>();
			for (int index = 0; index < topicsCount; index++) {
				topicsList.add(parcel.readInt() == -1 ? null : readTopics(parcel));
			}
		}
		wrapper.topics = topicsList;
		// Read last because writeLandingWrapper writes categoryName after both lists.
		wrapper.categoryName = parcel.readString();
		return wrapper;
	}

	/**
	 * Reads string, string, int, string, the same order writeTopics uses.
	 */
	@SuppressWarnings("unchecked")
	private com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics readTopics(android.os.Parcel parcel) {
		com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics topics = new com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics();
		topics.id = parcel.readString();
		topics.title = parcel.readString();
		topics.type = parcel.readInt();
		topics.defaultImage = parcel.readString();
		return topics;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (landingWrapper == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeLandingWrapper(landingWrapper, parcel, flags);
		}
	}

	@SuppressWarnings("unchecked")
	private void writeLandingWrapper(com.zalreto.customersupport.entities.CustomerSupportLandingWrapper wrapper, android.os.Parcel parcel, int flags) {
		if (wrapper.transactionDetails == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(wrapper.transactionDetails.size());
			for (com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail detail : wrapper.transactionDetails) {
				if (detail == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeLiteOrderDetail(detail, parcel, flags);
				}
			}
		}
		if (wrapper.topics == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(wrapper.topics.size());
			for (com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics topics : wrapper.topics) {
				if (topics == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeTopics(topics, parcel, flags);
				}
			}
		}
		parcel.writeString(wrapper.categoryName);
	}

	/**
	 * The field order here defines the layout that readLiteOrderDetail depends on.
	 */
	private void writeLiteOrderDetail(com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail detail, android.os.Parcel parcel, int flags) {
		parcel.writeInt(detail.orderType);
		parcel.writeLong(detail.orderID);
		parcel.writeLong(detail.orderTimeStamp);
		parcel.writeInt(detail.orderStatus);
		parcel.writeDouble(detail.orderValue);
		parcel.writeString(detail.orderAttribute);
		parcel.writeString(detail.transactionId);
	}

	private void writeTopics(com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics topics, android.os.Parcel parcel, int flags) {
		parcel.writeString(topics.id);
		parcel.writeString(topics.title);
		parcel.writeInt(topics.type);
		parcel.writeString(topics.defaultImage);
	}

	@Override
	public CustomerSupportLandingWrapper getParcel() {
		return landingWrapper;
	}

	/**
	 * newArray returns an array of nulls of the requested size, as Parcelable.Creator expects.
	 */
	public static final class LandingWrapperParcelableCreator implements Parcelable.Creator<CustomerSupportLandingWrapper$$Parcelable> {
		@Override
		public CustomerSupportLandingWrapper$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new CustomerSupportLandingWrapper$$Parcelable(parcel);
		}

		@Override
		public CustomerSupportLandingWrapper$$Parcelable[] newArray(int size) {
			return new CustomerSupportLandingWrapper$$Parcelable[size];
		}
	}

}
