/*
 * Copies a DealMainLandingModel and every object nested under it into an Android Parcel, and
 * rebuilds it from one. writeToParcel walks the tree through the write* helpers. The Parcel
 * constructor repeats that walk through the matching read* helpers, and each pair must handle
 * fields in exactly the same order. Every object reference, array, list and boxed number is
 * preceded by an int marker: -1 for null, and 1 or an element count otherwise. Strings and
 * primitives are written bare. Android builds the wrapper through CREATOR, and getParcel hands the
 * rebuilt model back to the caller.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

/**
 * Implements Android's Parcelable and Parceler's ParcelWrapper, so code that receives the wrapper
 * can unwrap the model with getParcel.
 */
public class DealMainLandingModel$$Parcelable
        implements Parcelable, ParcelWrapper<DealMainLandingModel> {

    /**
     * Android looks this public static field up by name when it unmarshals the wrapper, and cannot
     * rebuild the wrapper without it.
     */
    public static final DealMainLandingModel$$Parcelable.DealMainLandingModelCreator CREATOR
            = new DealMainLandingModel$$Parcelable.DealMainLandingModelCreator();
    /**
     * The wrapped model. It may be null, in which case writeToParcel sends a lone -1 marker and no
     * fields.
     */
    private DealMainLandingModel dealMainLandingModel;

    /**
     * Reads the leading marker that writeToParcel wrote first. A -1 yields a null model; any other
     * value means the model's fields follow.
     */
    public DealMainLandingModel$$Parcelable(Parcel parcel) {
        dealMainLandingModel = parcel.readInt() == -1 ? null : this.readDealMainLandingModel(parcel);
    }

    /**
     * Wraps an existing model for writing. The reference is stored as given, so the field values
     * written are the ones the model holds when writeToParcel runs.
     */
    public  DealMainLandingModel$$Parcelable(DealMainLandingModel model) {
        dealMainLandingModel = model;
    }

    /**
     * Writes a 1 or -1 presence marker and then, only for a non-null model, the whole field tree.
     * The Parcel constructor depends on this marker coming first.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if(dealMainLandingModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDealMainLandingModel(dealMainLandingModel, parcel, flags);
        }
    }

    /**
     * Rebuilds the model in the same field order that writeDealMainLandingModel used. Reading any
     * field out of turn would shift every later value onto the wrong field and misread the rest of
     * the stream.
     */
    private DealMainLandingModel readDealMainLandingModel(Parcel parcel) {
        DealMainLandingModel model = new DealMainLandingModel();
        model.codeDesc = parcel.readString();
        model.code = parcel.readString();
        // Length prefix for the deals array. A negative value means the array itself was null, 0
        // gives an empty array, and n is followed by n entries. For example, a length of 2
        // followed by markers 1 and -1 yields a two-slot array whose second slot is null.
        int listCount = parcel.readInt();
        DealGenericList[] lists;
        if(listCount < 0) {
            lists = null;
        } else {
            lists = new DealGenericList[listCount];
            for(int index = 0; index < listCount; ++index) {
                // Each slot carries its own presence marker, so null entries inside the array
                // survive the round trip.
                lists[index] = parcel.readInt() == -1 ? null : this.readDealGenericList(parcel);
            }
        }
        model.dealsList = lists;
        // otherDeals is a single nested object, so it uses a plain 1/-1 marker rather than a
        // count.
        model.otherDeals = parcel.readInt() == -1 ? null : this.readDealOthers(parcel);
        int bannerCount = parcel.readInt();
        Banners[] bannerArray;
        if(bannerCount < 0) {
            bannerArray = null;
        } else {
            bannerArray = new Banners[bannerCount];
            for(int index = 0; index < bannerCount; ++index) {
                bannerArray[index] = parcel.readInt() == -1 ? null : this.readBanners(parcel);
            }
        }
        model.banners = bannerArray;
        // A primitive int has no marker because it cannot be null; the writer puts it in the same
        // position.
        model.dealMainLandingLayoutType = parcel.readInt();
        int typeCount = parcel.readInt();
        ArrayList<DealMainLandingModel.DealType> types;
        if(typeCount < 0) {
            types = null;
        } else {
            // Lists come back as a fresh ArrayList, filled by add in the order the writer's
            // iterator produced.
            types = new ArrayList<>();
            for(int index = 0; index < typeCount; ++index) {
                types.add(parcel.readInt() == -1 ? null : this.readDealType(parcel));
            }
        }
        model.dealTypes = types;
        // The tags array follows the same count-then-slots rules as the deals and banner arrays
        // above.
        int tagCount = parcel.readInt();
        DealMainLandingModel.Tags[] tagArray;
        if(tagCount < 0) {
            tagArray = null;
        } else {
            tagArray = new DealMainLandingModel.Tags[tagCount];
            for(int index = 0; index < tagCount; ++index) {
                tagArray[index] = parcel.readInt() == -1 ? null : this.readTags(parcel);
            }
        }
        model.tags = tagArray;
        return model;
    }

    /**
     * Mirrors writeDealGenericList field for field. Boxed Integer and Boolean fields use a two-int
     * form that is decoded inline.
     */
    private DealGenericList readDealGenericList(Parcel parcel) {
        DealGenericList list = new DealGenericList();
        list.furtherLink = parcel.readString();
        list.offset = parcel.readInt();
        int cardCount = parcel.readInt();
        DealCardData[] cards;
        if(cardCount < 0) {
            cards = null;
        } else {
            cards = new DealCardData[cardCount];
            for(int index = 0; index < cardCount; ++index) {
                cards[index] = parcel.readInt() == -1 ? null : this.readDealCardData(parcel);
            }
        }
        list.data = cards;
        // Boxed Integer: the first int is the presence marker, and the second is read only when
        // the marker is not negative. A count of 5 arrives as 1 then 5. A null count arrives as a
        // single -1, and the short-circuiting ternary never makes the second readInt.
        list.count = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        list.title = parcel.readString();
        list.dealType = parcel.readString();
        int filterCount = parcel.readInt();
        ArrayList<DealFilter> filters;
        if(filterCount < 0) {
            filters = null;
        } else {
            filters = new ArrayList<>();
            for(int index = 0; index < filterCount; ++index) {
                filters.add(parcel.readInt() == -1 ? null : this.readDealFilter(parcel));
            }
        }
        list.filter = filters;
        // noOffersPurchased and sorting below are single nested records, so each is guarded by a
        // 1/-1 marker.
        list.noOffersPurchased = parcel.readInt() == -1 ? null : this.readDealNoOffersPurchased(parcel);
        int bannerCount = parcel.readInt();
        Banners[] bannerArray;
        if(bannerCount < 0) {
            bannerArray = null;
        } else {
            bannerArray = new Banners[bannerCount];
            for(int index = 0; index < bannerCount; ++index) {
                bannerArray[index] = parcel.readInt() == -1 ? null : this.readBanners(parcel);
            }
        }
        list.microBanners = bannerArray;
        list.segmentKey = parcel.readString();
        list.sorting = parcel.readInt() == -1 ? null : this.readDealSortWrapper(parcel);
        // layoutType uses the same marker-then-value form as count.
        list.layoutType = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        list.leadingCategory = parcel.readString();
        // A boxed Boolean uses the same two-int form, and the value int is true only when it
        // equals 1. So 1,1 gives true, 1,0 gives false, and a lone -1 gives null.
        list.isLocationValid = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        return list;
    }

    /**
     * Mirrors writeDealCardData. The price record and micro-banner array nest further records in
     * the same stream, read at the position they were written.
     */
    private DealCardData readDealCardData(Parcel parcel) {
        DealCardData card = new DealCardData();
        card.distance = parcel.readString();
        // bought and id below are boxed Integers: a marker first, then the value only when the
        // marker is not negative.
        card.bought = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        card.rating = parcel.readString();
        card.store = parcel.readString();
        card.dealPrice = parcel.readInt() == -1 ? null : this.readDealPrice(parcel);
        card.title = parcel.readString();
        card.type = parcel.readInt();
        card.moreOffersText = parcel.readString();
        card.imageLink = parcel.readString();
        card.cta = parcel.readString();
        card.offerLink = parcel.readString();
        int bannerCount = parcel.readInt();
        Banners[] bannerArray;
        if(bannerCount < 0) {
            bannerArray = null;
        } else {
            bannerArray = new Banners[bannerCount];
            for(int index = 0; index < bannerCount; ++index) {
                bannerArray[index] = parcel.readInt() == -1 ? null : this.readBanners(parcel);
            }
        }
        card.microBanners = bannerArray;
        card.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        // A primitive boolean is a single int with no presence marker, and only 1 decodes as true.
        card.isExpired = parcel.readInt() == 1;
        return card;
    }

    private DealPrice readDealPrice(Parcel parcel) {
        DealPrice price = new DealPrice();
        price.actual = parcel.readString();
        price.save = parcel.readString();
        price.selling = parcel.readString();
        return price;
    }

    /**
     * The same helper reads every Banners record: the model's banners and the microBanners of
     * lists and cards. Its three-field layout must match writeBanners.
     */
    private Banners readBanners(Parcel parcel) {
        Banners banner = new Banners();
        banner.imageUrl = parcel.readString();
        banner.link = parcel.readString();
        banner.type = parcel.readInt();
        return banner;
    }

    /**
     * Mirrors writeDealFilter. showCount is a primitive read bare, while the three boxed Integer
     * flags each take the marker-then-value form.
     */
    private DealFilter readDealFilter(Parcel parcel) {
        DealFilter filter = new DealFilter();
        filter.viewMoreText = parcel.readString();
        filter.showCount = parcel.readInt();
        filter.isNoneValued = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        filter.oldFilterRequired = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        filter.isMultiValued = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        filter.title = parcel.readString();
        filter.type = parcel.readString();
        int attributeCount = parcel.readInt();
        ArrayList<DealFilterAttribute> attributes;
        if(attributeCount < 0) {
            attributes = null;
        } else {
            attributes = new ArrayList<>();
            for(int index = 0; index < attributeCount; ++index) {
                // Each attribute is guarded by its own marker, so null entries in the written list
                // come back as null elements.
                attributes.add(parcel.readInt() == -1 ? null : this.readDealFilterAttribute(parcel));
            }
        }
        filter.filterAttr = attributes;
        filter.key = parcel.readString();
        return filter;
    }

    /**
     * isQuickFilterAttribute is a primitive single int. count and isSelected are boxed and may
     * come back null.
     */
    private DealFilterAttribute readDealFilterAttribute(Parcel parcel) {
        DealFilterAttribute attribute = new DealFilterAttribute();
        attribute.isQuickFilterAttribute = parcel.readInt() == 1;
        attribute.count = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        attribute.isSelected = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        attribute.text = parcel.readString();
        attribute.value = parcel.readString();
        return attribute;
    }

    private DealNoOffersPurchased readDealNoOffersPurchased(Parcel parcel) {
        DealNoOffersPurchased purchased = new DealNoOffersPurchased();
        purchased.buttonText = parcel.readString();
        purchased.subTitle = parcel.readString();
        purchased.link = parcel.readString();
        purchased.title = parcel.readString();
        purchased.couponCode = parcel.readString();
        return purchased;
    }

    /**
     * The sort attribute list is read before the title, matching the order in
     * writeDealSortWrapper.
     */
    private DealSortWrapper readDealSortWrapper(Parcel parcel) {
        DealSortWrapper wrapper = new DealSortWrapper();
        int attributeCount = parcel.readInt();
        ArrayList<DealSortAttribute> attributes;
        if(attributeCount < 0) {
            attributes = null;
        } else {
            attributes = new ArrayList<>();
            for(int index = 0; index < attributeCount; ++index) {
                attributes.add(parcel.readInt() == -1 ? null : this.readDealSortAttribute(parcel));
            }
        }
        wrapper.sortingAttr = attributes;
        wrapper.title = parcel.readString();
        return wrapper;
    }

    private DealSortAttribute readDealSortAttribute(Parcel parcel) {
        DealSortAttribute attribute = new DealSortAttribute();
        attribute.icon = parcel.readString();
        attribute.isSelected = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        attribute.text = parcel.readString();
        attribute.value = parcel.readString();
        attribute.order = parcel.readString();
        return attribute;
    }

    private DealOthers readDealOthers(Parcel parcel) {
        DealOthers others = new DealOthers();
        others.link = parcel.readString();
        others.title = parcel.readString();
        return others;
    }

    /**
     * Uses the same body layout that DealMainLandingModel$DealType$$Parcelable reads after its own
     * leading marker.
     */
    private DealMainLandingModel.DealType readDealType(Parcel parcel) {
        DealMainLandingModel.DealType type = new DealMainLandingModel.DealType();
        int categoryCount = parcel.readInt();
        DealCategory[] categories;
        if(categoryCount < 0) {
            categories = null;
        } else {
            categories = new DealCategory[categoryCount];
            for(int index = 0; index < categoryCount; ++index) {
                categories[index] = parcel.readInt() == -1 ? null : this.readDealCategory(parcel);
            }
        }
        type.dealCategories = categories;
        type.buttonText = parcel.readString();
        type.deepLink = parcel.readString();
        type.dealType = parcel.readString();
        return type;
    }

    private DealCategory readDealCategory(Parcel parcel) {
        DealCategory category = new DealCategory();
        category.icon = parcel.readString();
        category.link = parcel.readString();
        category.title = parcel.readString();
        return category;
    }

    /**
     * Tags holds only primitives and strings, so none of its fields carry presence markers. The
     * order link, isSelected, title, type must match writeTags.
     */
    private DealMainLandingModel.Tags readTags(Parcel parcel) {
        DealMainLandingModel.Tags tag = new DealMainLandingModel.Tags();
        tag.link = parcel.readString();
        tag.isSelected = parcel.readInt() == 1;
        tag.title = parcel.readString();
        tag.type = parcel.readInt();
        return tag;
    }

    /**
     * Writes the model's fields in the order readDealMainLandingModel reads them. Adding, removing
     * or reordering a field here needs the same change there, or every later read is misaligned.
     */
    private void writeDealMainLandingModel(DealMainLandingModel model, Parcel parcel, int flags) {
        parcel.writeString(model.codeDesc);
        parcel.writeString(model.code);
        if(model.dealsList == null) {
            parcel.writeInt(-1);
        } else {
            // The array length doubles as the presence marker, since readers treat any negative
            // count as null. This keeps an empty array (length 0) distinct from a null one.
            parcel.writeInt(model.dealsList.length);


            DealGenericList[] lists = model.dealsList;

            int listCount = lists.length;

            // Each element gets its own 1 or -1 marker before its fields, even when it is null.
            for(int index = 0; index < listCount; ++index) {
                DealGenericList list = lists[index];
                if(list == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeDealGenericList(list, parcel, flags);
                }
            }
        }

        // A single nested object gets a 1/-1 marker, matching the ternary in
        // readDealMainLandingModel.
        if(model.otherDeals == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDealOthers(model.otherDeals, parcel, flags);
        }

        if(model.banners == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.banners.length);
            Banners[] bannerArray = model.banners;
            int bannerCount = bannerArray.length;
            for(int index = 0; index < bannerCount; ++index) {
                Banners banner = bannerArray[index];
                if(banner == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeBanners(banner, parcel, flags);
                }
            }
        }

        // Written without a marker because the field is a primitive int.
        parcel.writeInt(model.dealMainLandingLayoutType);
        if(model.dealTypes == null) {
            parcel.writeInt(-1);
        } else {
            // For lists the size goes first, and the elements follow in iterator order, which is
            // the order the reader adds them back.
            parcel.writeInt(model.dealTypes.size());
            Iterator typeIterator = model.dealTypes.iterator();
            while(typeIterator.hasNext()) {
                DealMainLandingModel.DealType type = (DealMainLandingModel.DealType)typeIterator.next();
                if(type == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeDealType(type, parcel, flags);
                }
            }
        }

        if(model.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.tags.length);
            DealMainLandingModel.Tags[] tagArray = model.tags;
            int tagCount = tagArray.length;
            for(int index = 0; index < tagCount; ++index) {
                DealMainLandingModel.Tags tag = tagArray[index];
                if(tag == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeTags(tag, parcel, flags);
                }
            }
        }

    }

    /**
     * Counterpart of readDealGenericList; the sequence of writes here is the contract between the
     * two methods.
     */
    private void writeDealGenericList(DealGenericList list, Parcel parcel, int flags) {
        parcel.writeString(list.furtherLink);
        parcel.writeInt(list.offset);
        if(list.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.data.length);
            DealCardData[] cards = list.data;
            int cardCount = cards.length;

            for(int index = 0; index < cardCount; ++index) {
                DealCardData card = cards[index];
                if(card == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeDealCardData(card, parcel, flags);
                }
            }
        }

        // Boxed Integer form: a lone -1 for null, otherwise 1 followed by the value. A count of 0
        // is therefore written as 1,0 and stays distinct from null.
        if(list.count == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.count.intValue());
        }

        parcel.writeString(list.title);
        parcel.writeString(list.dealType);
        if(list.filter == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.filter.size());
            Iterator filterIterator = list.filter.iterator();
            while(filterIterator.hasNext()) {
                DealFilter filter = (DealFilter)filterIterator.next();
                if(filter == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeDealFilter(filter, parcel, flags);
                }
            }
        }

        if(list.noOffersPurchased == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDealNoOffersPurchased(list.noOffersPurchased, parcel, flags);
        }

        if(list.microBanners == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.microBanners.length);
            Banners[] bannerArray = list.microBanners;
            int bannerCount = bannerArray.length;
            for(int index = 0; index < bannerCount; ++index) {
                Banners banner = bannerArray[index];
                if(banner == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeBanners(banner, parcel, flags);
                }
            }
        }

        parcel.writeString(list.segmentKey);
        // sorting is a nested record, so it gets a 1/-1 marker and then the wrapper's own list and
        // title.
        if(list.sorting == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDealSortWrapper(list.sorting, parcel, flags);
        }

        if(list.layoutType == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.layoutType.intValue());
        }

        parcel.writeString(list.leadingCategory);
        if(list.isLocationValid == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // After the presence marker, the Boolean value is stored as 1 or 0.
            parcel.writeInt(list.isLocationValid.booleanValue()?1:0);
        }

    }

    /**
     * Counterpart of readDealCardData, with boxed bought and id in marker-then-value form,
     * dealPrice guarded by a 1/-1 marker, and microBanners as count-then-slots.
     */
    private void writeDealCardData(DealCardData card, Parcel parcel, int flags) {
        parcel.writeString(card.distance);
        if(card.bought == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(card.bought.intValue());
        }

        parcel.writeString(card.rating);
        parcel.writeString(card.store);
        if(card.dealPrice == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDealPrice(card.dealPrice, parcel, flags);
        }

        parcel.writeString(card.title);
        parcel.writeInt(card.type);
        parcel.writeString(card.moreOffersText);
        parcel.writeString(card.imageLink);
        parcel.writeString(card.cta);
        parcel.writeString(card.offerLink);
        if(card.microBanners == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(card.microBanners.length);
            Banners[] bannerArray = card.microBanners;
            int bannerCount = bannerArray.length;
            for(int index = 0; index < bannerCount; ++index) {
                Banners banner = bannerArray[index];
                if(banner == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeBanners(banner, parcel, flags);
                }
            }
        }

        if(card.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(card.id.intValue());
        }

        // A primitive boolean is written as one int with no marker; the reader treats only 1 as
        // true.
        parcel.writeInt(card.isExpired?1:0);

    }

    private void writeDealPrice(DealPrice price, Parcel parcel, int flags) {
        parcel.writeString(price.actual);
        parcel.writeString(price.save);
        parcel.writeString(price.selling);
    }

    /**
     * Shared by every place a Banners record appears, so changing this layout changes all of them
     * at once.
     */
    private void writeBanners(Banners banner, Parcel parcel, int flags) {

        parcel.writeString(banner.imageUrl);
        parcel.writeString(banner.link);
        parcel.writeInt(banner.type);
    }

    /**
     * Counterpart of readDealFilter. showCount is written bare, while isNoneValued,
     * oldFilterRequired and isMultiValued each get a marker before their value.
     */
    private void writeDealFilter(DealFilter filter, Parcel parcel, int flags) {
        parcel.writeString(filter.viewMoreText);
        parcel.writeInt(filter.showCount);
        if(filter.isNoneValued == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(filter.isNoneValued.intValue());
        }

        if(filter.oldFilterRequired == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(filter.oldFilterRequired.intValue());
        }

        if(filter.isMultiValued == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(filter.isMultiValued.intValue());
        }

        parcel.writeString(filter.title);
        parcel.writeString(filter.type);
        if(filter.filterAttr == null) {
            parcel.writeInt(-1);
        } else {
            // The list size is written before the attributes, and a null list instead writes -1,
            // which the reader turns back into null.
            parcel.writeInt(filter.filterAttr.size());
            Iterator attributeIterator = filter.filterAttr.iterator();
            while(attributeIterator.hasNext()) {
                DealFilterAttribute attribute = (DealFilterAttribute)attributeIterator.next();
                if(attribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeDealFilterAttribute(attribute, parcel, flags);
                }
            }
        }

        parcel.writeString(filter.key);
    }

    /**
     * isQuickFilterAttribute is written bare as 1/0, then the two boxed fields with markers, then
     * text and value.
     */
    private void writeDealFilterAttribute(DealFilterAttribute attribute, Parcel parcel, int flags) {
        parcel.writeInt(attribute.isQuickFilterAttribute?1:0);
        if(attribute.count == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(attribute.count.intValue());
        }

        if(attribute.isSelected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(attribute.isSelected.booleanValue()?1:0);
        }

        parcel.writeString(attribute.text);
        parcel.writeString(attribute.value);

    }

    private void writeDealNoOffersPurchased(DealNoOffersPurchased purchased, Parcel parcel, int flags) {
        parcel.writeString(purchased.buttonText);
        parcel.writeString(purchased.subTitle);
        parcel.writeString(purchased.link);
        parcel.writeString(purchased.title);
        parcel.writeString(purchased.couponCode);
    }

    /**
     * Writes the attribute list ahead of the title, as readDealSortWrapper expects.
     */
    private void writeDealSortWrapper(DealSortWrapper wrapper, Parcel parcel, int flags) {
        if(wrapper.sortingAttr == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.sortingAttr.size());
            Iterator attributeIterator = wrapper.sortingAttr.iterator();
            while(attributeIterator.hasNext()) {
                DealSortAttribute attribute = (DealSortAttribute)attributeIterator.next();
                if(attribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeDealSortAttribute(attribute, parcel, flags);
                }
            }
        }

        parcel.writeString(wrapper.title);
    }

    private void writeDealSortAttribute(DealSortAttribute attribute, Parcel parcel, int flags) {
        parcel.writeString(attribute.icon);
        // The boxed isSelected needs a marker; a null here is read back as null rather than false.
        if(attribute.isSelected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(attribute.isSelected.booleanValue()?1:0);
        }

        parcel.writeString(attribute.text);
        parcel.writeString(attribute.value);
        parcel.writeString(attribute.order);
    }

    private void writeDealOthers(DealOthers others, Parcel parcel, int flags) {
        parcel.writeString(others.link);
        parcel.writeString(others.title);
    }

    /**
     * Same layout that DealMainLandingModel$DealType$$Parcelable uses: the category array with
     * per-slot markers, then three strings.
     */
    private void writeDealType(DealMainLandingModel.DealType type, Parcel parcel, int flags) {
        if(type.dealCategories == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(type.dealCategories.length);
            DealCategory[] categories = type.dealCategories;
            int categoryCount = categories.length;
            for(int index = 0; index < categoryCount; ++index) {
                DealCategory category = categories[index];
                if(category == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeDealCategory(category, parcel, flags);
                }
            }
        }

        parcel.writeString(type.buttonText);
        parcel.writeString(type.deepLink);
        parcel.writeString(type.dealType);
    }

    private void writeDealCategory(DealCategory category, Parcel parcel, int flags) {
        parcel.writeString(category.icon);
        parcel.writeString(category.link);
        parcel.writeString(category.title);
    }

    /**
     * Writes isSelected as a bare 1/0 int, which is read back as true only for 1.
     */
    private void writeTags(DealMainLandingModel.Tags tag, Parcel parcel, int flags) {
        parcel.writeString(tag.link);
        parcel.writeInt(tag.isSelected?1:0);
        parcel.writeString(tag.title);
        parcel.writeInt(tag.type);
    }

    /**
     * Returns 0: the stream carries only ints and strings, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped model. It is null when a null model was written or the wrapper was built
     * with null.
     */
    public DealMainLandingModel getParcel() {
        return dealMainLandingModel;
    }

    /**
     * Android calls this factory through CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of the requested size, filled with nulls.
     */
    public static final class DealMainLandingModelCreator implements Creator<DealMainLandingModel$$Parcelable> {

        public DealMainLandingModelCreator() {
        }

        public DealMainLandingModel$$Parcelable createFromParcel(Parcel parcel) {
            return new DealMainLandingModel$$Parcelable(parcel);
        }

        public DealMainLandingModel$$Parcelable[] newArray(int size) {
            return new DealMainLandingModel$$Parcelable[size];
        }
    }
}
