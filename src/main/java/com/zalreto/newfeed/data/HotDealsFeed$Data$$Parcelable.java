/*
 * Carries a HotDealsFeed.Data graph across an Android Parcel on its own, without the surrounding
 * feed fields, under the Parceler ParcelWrapper contract. After the leading presence marker,
 * values follow the same sequence that readData and writeData use inside HotDealsFeed$$Parcelable:
 * id, deal array, serialized feed items, address, kind, tags, count, title, subtitle. The Parcel
 * constructor drives readData into readDealItem, and readDealItem, readDealGroup and
 * readDealSection call each other to follow nested detail, preference and children records. Every
 * write method has a read method that must consume values in the same order, because the stream
 * carries no field names.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.deals.model.CategoryPreference;
import com.zalreto.deals.model.DealDetail;
import com.zalreto.deals.model.DealExtra;
import com.zalreto.deals.model.DealListModel;
import com.zalreto.deals.model.DealOption;
import com.zalreto.deals.model.Meta;

import java.util.ArrayList;

public class HotDealsFeed$Data$$Parcelable implements Parcelable, org.parceler.ParcelWrapper
{
	/**
	 * The wrapped block; null is written as a single -1 and read back as null.
	 */
	private HotDealsFeed.Data data;

	/**
	 * The first int tells whether a Data block follows; a parcel holding only -1 yields a wrapper
	 * around null.
	 */
	public HotDealsFeed$Data$$Parcelable(Parcel in)
	{
		this.data = (in.readInt() == -1) ? null : readData(in);
	}

	/**
	 * Keeps the given block by reference for a later writeToParcel.
	 */
	public HotDealsFeed$Data$$Parcelable(HotDealsFeed.Data object)
	{
		this.data = object;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// Writes the presence marker first, so a non-null block appears as 1 followed by the
		// writeData layout.
		if (data == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeData(data, out, flags);
		}
	}

	/**
	 * Reads id, deal array, feed items, address, kind, tags, count, title and subtitle in
	 * writeData order. Any reordering shifts all later values.
	 */
	private HotDealsFeed.Data readData(Parcel in)
	{
		int length$ = 0;
		HotDealsFeed.Data data = null;
		String trackerId = in.readString();
		data = new HotDealsFeed.Data();
		data.id = trackerId;
		length$ = in.readInt();
		// A negative length stands for a null array; 0 produces an empty array.
		if (length$ < 0) data.items = null;
		else
		{
			data.items = new DealListModel[length$];
			// Each deal slot has its own marker; the stream 3, 1, <deal>, -1, 1, <deal> gives a
			// three-element array with a null in the middle.
			for (int i$ = 0; i$ < length$; i$++) data.items[i$] = (in.readInt() == -1) ? null : readDealItem(in);
		}
		length$ = in.readInt();
		if (length$ < 0) data.feedItems = null;
		else
		{
			data.feedItems = new FeedModels.FeedItem[length$];
			// Feed items carry no marker and are rebuilt by Java deserialization, so FeedItem must
			// be Serializable.
			for (int i$ = 0; i$ < length$; i$++) data.feedItems[i$] = (FeedModels.FeedItem) in.readSerializable();
		}
		data.address = (in.readInt() == -1) ? null : readAddress(in);
		// kind is read between address and the tags length, mirroring writeData.
		data.kind = (FeedModels.FeedKind) in.readSerializable();
		length$ = in.readInt();
		if (length$ < 0) data.tags = null;
		else
		{
			data.tags = new FeedModels.FeedItem[length$];
			for (int i$ = 0; i$ < length$; i$++) data.tags[i$] = (FeedModels.FeedItem) in.readSerializable();
		}
		data.count = in.readInt();
		data.title = in.readString();
		data.subtitle = in.readString();
		return data;
	}

	/**
	 * Reads one deal field by field. A boxed number is a marker and then, only if the marker is
	 * non-negative, its value; minQuantity written as 1, 5 reads as 5.
	 */
	private DealListModel readDealItem(Parcel in)
	{
		int length$ = 0;
		DealListModel data = null;
		String trackerId = in.readString();
		data = new DealListModel();
		data.title = trackerId;
		data.rating = (in.readInt() < 0) ? null : in.readDouble();
		data.subtitle = in.readString();
		data.imageUrl = in.readString();
		data.shareUrl = in.readString();
		data.category = in.readString();
		data.description = in.readString();
		data.dealUrl = in.readString();
		data.merchant = in.readString();
		data.code = in.readString();
		data.sourceName = in.readString();
		data.minQuantity = (in.readInt() < 0) ? null : in.readInt();
		data.maxQuantity = (in.readInt() < 0) ? null : in.readInt();
		data.price = (in.readInt() < 0) ? null : in.readDouble();
		data.currency = in.readString();
		// A nullable Boolean is the marker, then 1 for true or any other int for false; -1 alone
		// reads as null.
		data.featured = (in.readInt() < 0) ? null : in.readInt() == 1;
		data.name = in.readString();
		data.sortOrder = (in.readInt() < 0) ? null : in.readInt();
		data.region = in.readString();
		data.expiry = in.readString();
		data.startDate = in.readString();
		data.endDate = in.readString();
		// Primitive boolean: one int, with only 1 meaning true.
		data.isNew = in.readInt() == 1;
		data.enabled = (in.readInt() < 0) ? null : in.readInt() == 1;
		data.note = in.readString();
		data.discount = (in.readInt() < 0) ? null : in.readDouble();
		data.tag = in.readString();
		data.label = in.readString();
		data.type = in.readString();
		data.brand = in.readString();
		data.status = in.readString();
		data.active = (in.readInt() < 0) ? null : in.readInt() == 1;
		data.color = in.readString();
		// Nested records follow in the order detail, meta, children, preference, extra.
		// readDealGroup and readDealSection may call back into readDealItem, so recursion follows
		// whatever depth was written.
		data.detail = (in.readInt() == -1) ? null : readDealGroup(in);
		data.meta = (in.readInt() == -1) ? null : readRange(in);
		length$ = in.readInt();
		if (length$ < 0) data.children = null;
		else
		{
			// The list holds one entry per written slot, with null where the slot's marker was -1.
			data.children = new ArrayList<DealListModel>();
			for (int i$ = 0; i$ < length$; i$++) data.children.add((in.readInt() == -1) ? null : readDealItem(in));
		}
		data.preference = (in.readInt() == -1) ? null : readDealSection(in);
		data.extra = (in.readInt() == -1) ? null : readLocation(in);
		return data;
	}

	/**
	 * Five strings, then the nested tail shared with deals; detail may be another DealDetail read
	 * by recursion.
	 */
	private DealDetail readDealGroup(Parcel in)
	{
		int length$ = 0;
		DealDetail data = null;
		String trackerId = in.readString();
		data = new DealDetail();
		data.title = trackerId;
		data.subtitle = in.readString();
		data.description = in.readString();
		data.id = in.readString();
		data.summary = in.readString();
		data.detail = (in.readInt() == -1) ? null : readDealGroup(in);
		data.meta = (in.readInt() == -1) ? null : readRange(in);
		length$ = in.readInt();
		if (length$ < 0) data.children = null;
		else
		{
			data.children = new ArrayList<DealListModel>();
			for (int i$ = 0; i$ < length$; i$++) data.children.add((in.readInt() == -1) ? null : readDealItem(in));
		}
		data.preference = (in.readInt() == -1) ? null : readDealSection(in);
		data.extra = (in.readInt() == -1) ? null : readLocation(in);
		return data;
	}

	/**
	 * Three optional Integers; a Meta with only total = 40 is the stream -1, -1, 1, 40.
	 */
	private Meta readRange(Parcel in)
	{
		Meta data = null;
		data = new Meta();
		data.page = (in.readInt() < 0) ? null : in.readInt();
		data.limit = (in.readInt() < 0) ? null : in.readInt();
		data.total = (in.readInt() < 0) ? null : in.readInt();
		return data;
	}

	/**
	 * Starts with the options list, unlike the other records, then four strings and the shared
	 * nested tail, matching writeDealSection.
	 */
	private CategoryPreference readDealSection(Parcel in)
	{
		int length$ = 0;
		CategoryPreference data = null;
		data = new CategoryPreference();
		length$ = in.readInt();
		if (length$ < 0) data.options = null;
		else
		{
			data.options = new ArrayList<DealOption>();
			for (int i$ = 0; i$ < length$; i$++) data.options.add((in.readInt() == -1) ? null : readDealOption(in));
		}
		data.key = in.readString();
		data.value = in.readString();
		data.id = in.readString();
		data.label = in.readString();
		data.detail = (in.readInt() == -1) ? null : readDealGroup(in);
		data.meta = (in.readInt() == -1) ? null : readRange(in);
		length$ = in.readInt();
		if (length$ < 0) data.children = null;
		else
		{
			data.children = new ArrayList<DealListModel>();
			for (int i$ = 0; i$ < length$; i$++) data.children.add((in.readInt() == -1) ? null : readDealItem(in));
		}
		data.preference = (in.readInt() == -1) ? null : readDealSection(in);
		data.extra = (in.readInt() == -1) ? null : readLocation(in);
		return data;
	}

	/**
	 * Label string, primitive position with no marker, then an optional selected Boolean.
	 */
	private DealOption readDealOption(Parcel in)
	{
		DealOption data = null;
		String trackerId = in.readString();
		data = new DealOption();
		data.label = trackerId;
		data.position = in.readInt();
		data.selected = (in.readInt() < 0) ? null : in.readInt() == 1;
		return data;
	}

	/**
	 * Optional rank, source string, then flag and count as single primitive ints.
	 */
	private DealExtra readLocation(Parcel in)
	{
		DealExtra data = null;
		data = new DealExtra();
		data.rank = (in.readInt() < 0) ? null : in.readInt();
		data.source = in.readString();
		data.flag = in.readInt() == 1;
		data.count = in.readInt();
		return data;
	}

	/**
	 * Six strings in writeAddress order; the Parcel's string encoding covers nulls without
	 * separate markers.
	 */
	private FeedModels.Address readAddress(Parcel in)
	{
		FeedModels.Address data = null;
		String trackerId = in.readString();
		data = new FeedModels.Address();
		data.street = trackerId;
		data.city = in.readString();
		data.state = in.readString();
		data.zip = in.readString();
		data.country = in.readString();
		data.landmark = in.readString();
		return data;
	}

	/**
	 * Arrays are written as -1 when null, otherwise as a length and then the elements, keeping an
	 * empty array (0) apart from a null one.
	 */
	private void writeData(HotDealsFeed.Data data, Parcel out, int flags)
	{
		int length$ = 0;
		out.writeString(data.id);
		if (data.items == null) out.writeInt(-1);
		else
		{
			length$ = data.items.length;
			out.writeInt(length$);
			for (int i$ = 0; i$ < length$; i$++)
			{
				// A null deal writes just -1 so readData does not call readDealItem for it.
				if (data.items[i$] == null)
				{
					out.writeInt(-1);
				} else
				{
					out.writeInt(1);
					writeDealItem(data.items[i$], out, flags);
				}
			}
		}
		if (data.feedItems == null) out.writeInt(-1);
		else
		{
			length$ = data.feedItems.length;
			out.writeInt(length$);
			for (int i$ = 0; i$ < length$; i$++)
			{
				// Written with no marker and read back by readSerializable at the same point.
				out.writeSerializable(data.feedItems[i$]);
			}
		}
		if (data.address == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeAddress(data.address, out, flags);
		}
		out.writeSerializable(data.kind);
		if (data.tags == null) out.writeInt(-1);
		else
		{
			length$ = data.tags.length;
			out.writeInt(length$);
			for (int i$ = 0; i$ < length$; i$++)
			{
				out.writeSerializable(data.tags[i$]);
			}
		}
		out.writeInt(data.count);
		out.writeString(data.title);
		out.writeString(data.subtitle);
	}

	/**
	 * Mirrors readDealItem field for field; any change to the order or set of fields must be made
	 * in both places, or later values decode from the wrong position.
	 */
	private void writeDealItem(DealListModel data, Parcel out, int flags)
	{
		out.writeString(data.title);
		// Boxed Double: -1 alone for null, otherwise 1 and then the value; a price of 9.99 writes
		// 1, 9.99.
		if (data.rating == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeDouble(data.rating);
		}
		out.writeString(data.subtitle);
		out.writeString(data.imageUrl);
		out.writeString(data.shareUrl);
		out.writeString(data.category);
		out.writeString(data.description);
		out.writeString(data.dealUrl);
		out.writeString(data.merchant);
		out.writeString(data.code);
		out.writeString(data.sourceName);
		if (data.minQuantity == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt(data.minQuantity);
		}
		if (data.maxQuantity == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt(data.maxQuantity);
		}
		if (data.price == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeDouble(data.price);
		}
		out.writeString(data.currency);
		if (data.featured == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			// After the marker, true is written as 1 and false as 0, so null, false and true stay
			// distinct.
			out.writeInt((data.featured) ? (1) : (0));
		}
		out.writeString(data.name);
		if (data.sortOrder == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt(data.sortOrder);
		}
		out.writeString(data.region);
		out.writeString(data.expiry);
		out.writeString(data.startDate);
		out.writeString(data.endDate);
		// Primitive boolean, written as a single int without a marker.
		out.writeInt((data.isNew) ? (1) : (0));
		if (data.enabled == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt((data.enabled) ? (1) : (0));
		}
		out.writeString(data.note);
		if (data.discount == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeDouble(data.discount);
		}
		out.writeString(data.tag);
		out.writeString(data.label);
		out.writeString(data.type);
		out.writeString(data.brand);
		out.writeString(data.status);
		if (data.active == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt((data.active) ? (1) : (0));
		}
		out.writeString(data.color);
		// The nested tail uses the same order as in writeDealGroup and writeDealSection, which
		// call one another to write nested records.
		if (data.detail == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeDealGroup(data.detail, out, flags);
		}
		if (data.meta == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeRange(data.meta, out, flags);
		}
		if (data.children == null) out.writeInt(-1);
		else
		{
			// The list size comes first; each entry is then written as -1 or as 1 followed by the
			// deal.
			out.writeInt(data.children.size());
			for (DealListModel item$ : data.children)
			{
				if (item$ == null)
				{
					out.writeInt(-1);
				} else
				{
					out.writeInt(1);
					writeDealItem(item$, out, flags);
				}
			}
		}
		if (data.preference == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeDealSection(data.preference, out, flags);
		}
		if (data.extra == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeLocation(data.extra, out, flags);
		}
	}

	/**
	 * Writes the five strings, then the nested tail; a nested detail is written by calling this
	 * method again.
	 */
	private void writeDealGroup(DealDetail data, Parcel out, int flags)
	{
		out.writeString(data.title);
		out.writeString(data.subtitle);
		out.writeString(data.description);
		out.writeString(data.id);
		out.writeString(data.summary);
		if (data.detail == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeDealGroup(data.detail, out, flags);
		}
		if (data.meta == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeRange(data.meta, out, flags);
		}
		if (data.children == null) out.writeInt(-1);
		else
		{
			out.writeInt(data.children.size());
			for (DealListModel item$ : data.children)
			{
				if (item$ == null)
				{
					out.writeInt(-1);
				} else
				{
					out.writeInt(1);
					writeDealItem(item$, out, flags);
				}
			}
		}
		if (data.preference == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeDealSection(data.preference, out, flags);
		}
		if (data.extra == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeLocation(data.extra, out, flags);
		}
	}

	/**
	 * Each of page, limit and total is written as -1, or as 1 followed by the value.
	 */
	private void writeRange(Meta data, Parcel out, int flags)
	{
		if (data.page == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt(data.page);
		}
		if (data.limit == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt(data.limit);
		}
		if (data.total == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt(data.total);
		}
	}

	/**
	 * Options are written first, which is why readDealSection starts by reading their count.
	 */
	private void writeDealSection(CategoryPreference data, Parcel out, int flags)
	{
		if (data.options == null) out.writeInt(-1);
		else
		{
			out.writeInt(data.options.size());
			for (DealOption item$ : data.options)
			{
				if (item$ == null)
				{
					out.writeInt(-1);
				} else
				{
					out.writeInt(1);
					writeDealOption(item$, out, flags);
				}
			}
		}
		out.writeString(data.key);
		out.writeString(data.value);
		out.writeString(data.id);
		out.writeString(data.label);
		if (data.detail == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeDealGroup(data.detail, out, flags);
		}
		if (data.meta == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeRange(data.meta, out, flags);
		}
		if (data.children == null) out.writeInt(-1);
		else
		{
			out.writeInt(data.children.size());
			for (DealListModel item$ : data.children)
			{
				if (item$ == null)
				{
					out.writeInt(-1);
				} else
				{
					out.writeInt(1);
					writeDealItem(item$, out, flags);
				}
			}
		}
		if (data.preference == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeDealSection(data.preference, out, flags);
		}
		if (data.extra == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeLocation(data.extra, out, flags);
		}
	}

	/**
	 * position is written as a plain int; selected gets a marker and then 1 or 0.
	 */
	private void writeDealOption(DealOption data, Parcel out, int flags)
	{
		out.writeString(data.label);
		out.writeInt(data.position);
		if (data.selected == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt((data.selected) ? (1) : (0));
		}
	}

	/**
	 * Only rank is marker-prefixed; flag and count are one int each.
	 */
	private void writeLocation(DealExtra data, Parcel out, int flags)
	{
		if (data.rank == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			out.writeInt(data.rank);
		}
		out.writeString(data.source);
		out.writeInt((data.flag) ? (1) : (0));
		out.writeInt(data.count);
	}

	/**
	 * Six strings with no markers; Parcel.writeString handles null.
	 */
	private void writeAddress(FeedModels.Address data, Parcel out, int flags)
	{
		out.writeString(data.street);
		out.writeString(data.city);
		out.writeString(data.state);
		out.writeString(data.zip);
		out.writeString(data.country);
		out.writeString(data.landmark);
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Returns the wrapped block, which is null when the parcel started with -1.
	 */
	public HotDealsFeed.Data getData()
	{
		return data;
	}

	/**
	 * Android reads this public static CREATOR to unmarshal the wrapper.
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static final ParcelCreator CREATOR = new ParcelCreator();

	/**
	 * createFromParcel delegates to the Parcel constructor; newArray allocates an array of nulls
	 * of the given size.
	 */
	public static final class ParcelCreator implements Parcelable.Creator<HotDealsFeed$Data$$Parcelable>
	{
		@Override
		public HotDealsFeed$Data$$Parcelable createFromParcel(Parcel in)
		{
			return new HotDealsFeed$Data$$Parcelable(in);
		}

		@Override
		public HotDealsFeed$Data$$Parcelable[] newArray(int size)
		{
			return new HotDealsFeed$Data$$Parcelable[size];
		}
	}

	/**
	 * Returns the wrapped Data for the ParcelWrapper contract, so Parceler callers get the model
	 * rather than this wrapper.
	 */
	@Override
	public Object getParcel()
	{
		return this.getData();
	}
}
