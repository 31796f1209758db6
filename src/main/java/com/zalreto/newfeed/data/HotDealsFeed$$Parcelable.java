/*
 * Flattens a HotDealsFeed object graph into an Android Parcel and rebuilds it from one, using the
 * Parceler ParcelWrapper contract. Each write method has a read twin that must consume values in
 * exactly the same order, because a Parcel is an untagged stream of ints, strings and doubles.
 * Optional objects and boxed values are preceded by a marker int (-1 for null, 1 for present), and
 * arrays and lists by their size, or by -1 when null. The Parcel constructor drives
 * readHotDealsFeed down through readData and readDealItem, which recurse through readDealGroup and
 * readDealSection into nested detail, preference and children records. writeToParcel walks the
 * same tree with the write methods.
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

public class HotDealsFeed$$Parcelable implements Parcelable, org.parceler.ParcelWrapper
{
	/**
	 * The wrapped feed. It may be null: writeToParcel then writes a lone -1, and the Parcel
	 * constructor restores null from it.
	 */
	private HotDealsFeed data;

	/**
	 * The leading int is the presence marker for the whole feed, so a parcel holding only -1
	 * yields a wrapper around null.
	 */
	public HotDealsFeed$$Parcelable(Parcel in)
	{
		this.data = (in.readInt() == -1) ? null : readHotDealsFeed(in);
	}

	/**
	 * Holds the given feed by reference for later writing; nothing is copied here.
	 */
	public HotDealsFeed$$Parcelable(HotDealsFeed object)
	{
		this.data = object;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The marker goes before the body so the reader knows whether to descend; a non-null feed
		// starts with 1, followed by the fields written by writeHotDealsFeed.
		if (data == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeHotDealsFeed(data, out, flags);
		}
	}

	/**
	 * Reads in writeHotDealsFeed order: the optional Data block, then token, pageNumber, pageSize
	 * and timestamp. Swapping any two reads shifts every later value; for example, pageNumber
	 * would receive the pageSize int.
	 */
	private HotDealsFeed readHotDealsFeed(Parcel in)
	{
		HotDealsFeed data = new HotDealsFeed();
		data.data = (in.readInt() == -1) ? null : readData(in);
		data.token = in.readString();
		data.pageNumber = in.readInt();
		data.pageSize = in.readInt();
		data.timestamp = in.readLong();
		return data;
	}

	/**
	 * Reads a block laid out by writeData. Each array arrives as a length followed by its
	 * elements, and a negative length means a null array; a length of 0 gives an empty array, not
	 * null.
	 */
	private HotDealsFeed.Data readData(Parcel in)
	{
		int length$ = 0;
		HotDealsFeed.Data data = null;
		// The first string in the block is the id, which writeData writes first.
		String trackerId = in.readString();
		data = new HotDealsFeed.Data();
		data.id = trackerId;
		length$ = in.readInt();
		if (length$ < 0) data.items = null;
		else
		{
			data.items = new DealListModel[length$];
			// Every deal element carries its own marker, so a stream of 2, 1, <deal>, -1 reads
			// back as one deal followed by a null slot.
			for (int i$ = 0; i$ < length$; i$++) data.items[i$] = (in.readInt() == -1) ? null : readDealItem(in);
		}
		length$ = in.readInt();
		if (length$ < 0) data.feedItems = null;
		else
		{
			data.feedItems = new FeedModels.FeedItem[length$];
			// Feed items and tags go through Java serialization with no marker of their own; their
			// element type must be Serializable, and null elements are left to the Parcel's
			// serializable encoding.
			for (int i$ = 0; i$ < length$; i$++) data.feedItems[i$] = (FeedModels.FeedItem) in.readSerializable();
		}
		data.address = (in.readInt() == -1) ? null : readAddress(in);
		// kind sits between address and the tags length, matching writeData; moving this read
		// would make the tags length come from the wrong bytes.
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
	 * Each nullable boxed field is a marker int, followed by the value only when the marker is
	 * non-negative. A rating written as -1 restores null, while 1, 4.5 restores 4.5.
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
		// A nullable Boolean takes two ints: the marker, then 1 for true or any other value for
		// false. So 1, 0 reads as false, and -1 reads as null with no second int.
		data.featured = (in.readInt() < 0) ? null : in.readInt() == 1;
		data.name = in.readString();
		data.sortOrder = (in.readInt() < 0) ? null : in.readInt();
		data.region = in.readString();
		data.expiry = in.readString();
		data.startDate = in.readString();
		data.endDate = in.readString();
		// isNew is a primitive flag with no marker: exactly one int, where 1 means true.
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
		// The nested tail always comes in the order detail, meta, children, preference, extra.
		// readDealGroup and readDealSection can call back into readDealItem, so deals nest as deep
		// as they were written.
		data.detail = (in.readInt() == -1) ? null : readDealGroup(in);
		data.meta = (in.readInt() == -1) ? null : readRange(in);
		length$ = in.readInt();
		if (length$ < 0) data.children = null;
		else
		{
			// children comes back as an ArrayList with one entry per written slot, including null
			// entries whose marker was -1.
			data.children = new ArrayList<DealListModel>();
			for (int i$ = 0; i$ < length$; i$++) data.children.add((in.readInt() == -1) ? null : readDealItem(in));
		}
		data.preference = (in.readInt() == -1) ? null : readDealSection(in);
		data.extra = (in.readInt() == -1) ? null : readLocation(in);
		return data;
	}

	/**
	 * Reads a DealDetail: five strings (title first), then the same nested tail as a deal. That
	 * tail's detail can itself be another DealDetail, read recursively.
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
	 * Each of the three optional Integers is a marker followed by a value; page = 3 with limit and
	 * total null is the stream 1, 3, -1, -1.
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
	 * Unlike the other records, this one starts with the options list, then four strings, then the
	 * shared nested tail, matching writeDealSection.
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
	 * Layout: the label string, a primitive position int with no marker, then an optional selected
	 * Boolean.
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
	 * Layout: an optional rank, the source string, flag as a single int where 1 is true, and a
	 * plain count int.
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
	 * Six strings in writeAddress order; Parcel strings encode null themselves, so no per-field
	 * markers are needed.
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
	 * The Data block is marker-prefixed, while the scalar fields follow unconditionally. A feed
	 * with null Data is therefore written as -1, token, pageNumber, pageSize, timestamp.
	 */
	private void writeHotDealsFeed(HotDealsFeed data, Parcel out, int flags)
	{
		if (data.data == null)
		{
			out.writeInt(-1);
		} else
		{
			out.writeInt(1);
			writeData(data.data, out, flags);
		}
		out.writeString(data.token);
		out.writeInt(data.pageNumber);
		out.writeInt(data.pageSize);
		out.writeLong(data.timestamp);
	}

	/**
	 * Each array is written as -1 when null, or as its length followed by its elements, so an
	 * empty array (0) stays distinct from a null one.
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
				// A null slot writes only -1, which makes readData skip readDealItem for that
				// position.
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
				// No marker here; readData reads these back with readSerializable at the same
				// position.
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
	 * Writes in the exact order readDealItem reads. A field added to DealListModel needs a
	 * matching write here and a read there at the same position, or every later field is decoded
	 * from the wrong bytes.
	 */
	private void writeDealItem(DealListModel data, Parcel out, int flags)
	{
		out.writeString(data.title);
		// A boxed Double is -1 alone for null, or 1 followed by the value; a rating of 4.5 writes
		// 1, 4.5.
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
			// After the presence marker, a Boolean becomes 1 or 0, giving three encodings: -1, (1,
			// 0) and (1, 1).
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
		// isNew is a primitive boolean, so it is a single int with no marker.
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
		// writeDealGroup and writeDealSection write this same tail in the same order, and the
		// three methods call each other to write nested records.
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
			// children is a List, so its size is written before iterating, and each entry then
			// gets its own marker.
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
	 * Writes five strings and then the shared nested tail; a nested detail is written by calling
	 * this method again.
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
	 * Writes the three optional Integers, each with a marker in front.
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
	 * Options go first here, unlike in the other records, which is why readDealSection begins by
	 * reading the options length.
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
	 * position is a primitive int written without a marker; selected is an optional Boolean with
	 * marker and 1/0 value.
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
	 * rank is optional and marker-prefixed; flag and count are primitives, each written as one
	 * int.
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
	 * Six strings with no markers; Parcel.writeString encodes null on its own.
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
	 * Returns 0 because only plain values and serialized objects are written, never file
	 * descriptors.
	 */
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Returns the wrapped feed, which is null when the parcel began with -1.
	 */
	public HotDealsFeed getData()
	{
		return data;
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static final ParcelCreator CREATOR = new ParcelCreator();

	/**
	 * createFromParcel delegates to the Parcel constructor; newArray only allocates a null-filled
	 * array of the requested size.
	 */
	public static final class ParcelCreator implements Parcelable.Creator<HotDealsFeed$$Parcelable>
	{
		@Override
		public HotDealsFeed$$Parcelable createFromParcel(Parcel in)
		{
			return new HotDealsFeed$$Parcelable(in);
		}

		@Override
		public HotDealsFeed$$Parcelable[] newArray(int size)
		{
			return new HotDealsFeed$$Parcelable[size];
		}
	}

	/**
	 * Fulfils ParcelWrapper by returning the wrapped feed, so Parceler callers receive the model
	 * rather than the wrapper.
	 */
	@Override
	public Object getParcel()
	{
		return this.getData();
	}
}
