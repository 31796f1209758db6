/*
 * Turns a DealOnlineOfflineLanding, and the whole tree of deal objects it holds, into an Android
 * Parcel and rebuilds it from one. writeToParcel writes a presence marker and then calls
 * writeDealOnlineOfflineLanding, which works down through paired write helpers for categories,
 * lists, cards, prices, banners, filters, sorting and other deals. The Parcel constructor, reached
 * through CREATOR, reads the same marker and walks the matching read helpers. The parcel carries
 * no field names, so each read helper must take values in exactly the order its write helper put
 * them. The wrapped object is the only state, and getParcel hands it back.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

// A written -1 marks a null object, array or list; otherwise 1 or the element count precedes the data.
public class DealOnlineOfflineLanding$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.deals_v2.model.DealOnlineOfflineLanding>
{

    /**
     * Android looks up this static field by the name CREATOR when it unmarshals the wrapper, so it
     * must stay public, static and keep that name.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * The single wrapped object; null is allowed and is written as the lone -1 marker with no
     * fields after it.
     */
    private com.valvaro.deals_v2.model.DealOnlineOfflineLanding dealOnlineOfflineLanding;

    /**
     * Rebuilds the wrapped object from a parcel that writeToParcel filled, reading from the
     * parcel's current position; ParcelCreator.createFromParcel calls this.
     */
    public DealOnlineOfflineLanding$$Parcelable(Parcel parcel) {
        com.valvaro.deals_v2.model.DealOnlineOfflineLanding landing;
        // Only an exact -1 counts as absent here; writeToParcel otherwise writes 1, so any other
        // value sends the read into the landing's fields.
        if (parcel .readInt() == -1) {
            landing = null;
        } else {
            landing = readDealOnlineOfflineLanding(parcel);
        }
        dealOnlineOfflineLanding = landing;
    }

    /**
     * Wraps an existing object for sending; only the reference is stored, so changes made to that
     * object before writeToParcel show up in the parcel.
     */
    public DealOnlineOfflineLanding$$Parcelable(com.valvaro.deals_v2.model.DealOnlineOfflineLanding landing) {
        dealOnlineOfflineLanding = landing;
    }

    /**
     * Writes the marker and then the full object tree; the Parcel constructor reads back the same
     * sequence, so any change here needs the matching change in the read helpers.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dealOnlineOfflineLanding == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealOnlineOfflineLanding(dealOnlineOfflineLanding, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        // Zero means the content holds no file descriptors; every value written below is an int or
        // a String.
        return 0;
    }

    /**
     * Returns the held object, which is null when a -1 marker was read or when null was wrapped.
     */
    @Override
    public com.valvaro.deals_v2.model.DealOnlineOfflineLanding getParcel() {
        return dealOnlineOfflineLanding;
    }

    /**
     * Reads a landing in the order writeDealOnlineOfflineLanding wrote it: categories, codeDesc,
     * code, the lists, otherDeals, then title. Values are assigned straight to the model's public
     * fields after its no-argument constructor runs.
     */
    private com.valvaro.deals_v2.model.DealOnlineOfflineLanding readDealOnlineOfflineLanding(Parcel parcel) {
        com.valvaro.deals_v2.model.DealCategory[] categories;
        com.valvaro.deals_v2.model.DealGenericList[] lists;
        com.valvaro.deals_v2.model.DealOnlineOfflineLanding landing = new com.valvaro.deals_v2.model.DealOnlineOfflineLanding();
        int categoryCount = parcel .readInt();
        // Any negative count gives a null array, though the writer only emits -1; a count of 0
        // gives an empty array, not null.
        if (categoryCount < 0) {
            categories = null;
        } else {
            categories = new com.valvaro.deals_v2.model.DealCategory[categoryCount];
            for (int i = 0; (i < categoryCount); i ++) {
                // Each slot has its own marker, so an array written as [category, null] arrives as
                // 2, 1, three strings, -1 and is rebuilt with a null second slot.
                categories [i] = (parcel .readInt() == -1 ? null : readDealCategory(parcel));
            }
        }
        landing .dealCategories = categories;
        // codeDesc is read before code because the writer emits them in that order, not in the
        // order the model declares them.
        landing .codeDesc = parcel .readString();
        landing .code = parcel .readString();
        int listCount = parcel .readInt();
        if (listCount < 0) {
            lists = null;
        } else {
            lists = new com.valvaro.deals_v2.model.DealGenericList[listCount];
            for (int i = 0; (i < listCount); i ++) {
                lists [i] = (parcel .readInt() == -1 ? null : readDealGenericList(parcel));
            }
        }
        landing .dealsList = lists;
        // otherDeals is a single object, so it has only the 1 or -1 presence marker and no count.
        landing .otherDeals = (parcel .readInt() == -1 ? null : readDealOthers(parcel));
        landing .title = parcel .readString();
        return landing;
    }

    private com.valvaro.deals_v2.model.DealCategory readDealCategory(Parcel parcel) {
        com.valvaro.deals_v2.model.DealCategory category = new com.valvaro.deals_v2.model.DealCategory();
        category .icon = parcel .readString();
        category .link = parcel .readString();
        category .title = parcel .readString();
        return category;
    }

    /**
     * Mirrors writeDealGenericList field by field; a list carries three nested collections (cards,
     * filters, micro banners) and three boxed values whose markers work differently from object
     * markers.
     */
    private com.valvaro.deals_v2.model.DealGenericList readDealGenericList(Parcel parcel) {
        com.valvaro.deals_v2.model.DealGenericList list = new com.valvaro.deals_v2.model.DealGenericList();
        com.valvaro.deals_v2.model.DealCardData[] cards;
        java.util.ArrayList<com.valvaro.deals_v2.model.DealFilter> filters;
        com.valvaro.deals_v2.model.Banners[] banners;
        list .furtherLink = parcel .readString();
        // offset is a primitive int, so it is read with no marker ahead of it.
        list .offset = parcel .readInt();
        int cardCount = parcel .readInt();
        if (cardCount < 0) {
            cards = null;
        } else {
            cards = new com.valvaro.deals_v2.model.DealCardData[cardCount];
            for (int i = 0; (i < cardCount); i ++) {
                cards [i] = (parcel .readInt() == -1 ? null : readDealCardData(parcel));
            }
        }
        list .data = cards;
        // A boxed Integer takes two ints: the marker, then the value, which is read only when the
        // marker is not negative. A count of 5 is written as 1, 5 and null as a lone -1; the
        // condition's readInt runs first, so it takes the marker.
        list .count = (parcel .readInt() < 0 ? null : parcel .readInt());
        list .title = parcel .readString();
        list .dealType = parcel .readString();
        int filterCount = parcel .readInt();
        if (filterCount < 0) {
            filters = null;
        } else {
            // Filters are held in an ArrayList while cards and banners are arrays; the count is
            // read the same way, but items are appended instead of indexed.
            filters = new java.util.ArrayList<com.valvaro.deals_v2.model.DealFilter>();
            for (int i = 0; (i < filterCount); i ++) {
                filters .add((parcel .readInt() == -1 ? null : readDealFilter(parcel)));
            }
        }
        list .filter = filters;
        // A single nested object behind a 1 or -1 marker; DealNoOffersPurchased itself holds five
        // strings.
        list .noOffersPurchased = (parcel .readInt() == -1 ? null : readDealNoOffersPurchased(parcel));
        int bannerCount = parcel .readInt();
        if (bannerCount < 0) {
            banners = null;
        } else {
            banners = new com.valvaro.deals_v2.model.Banners[bannerCount];
            for (int i = 0; (i < bannerCount); i ++) {
                banners [i] = (parcel .readInt() == -1 ? null : readBanners(parcel));
            }
        }
        list .microBanners = banners;
        list .segmentKey = parcel .readString();
        // sorting sits after segmentKey and before layoutType in the stream; swapping reads here
        // would shift every later value.
        list .sorting = (parcel .readInt() == -1 ? null : readDealSortWrapper(parcel));
        list .layoutType = (parcel .readInt() < 0 ? null : parcel .readInt());
        list .leadingCategory = parcel .readString();
        // A boxed Boolean is a marker plus 1 for true or 0 for false, so true reads as 1, 1 and
        // null as -1; any value other than 1 after the marker becomes false.
        list .isLocationValid = (parcel .readInt() < 0 ? null : parcel .readInt() == 1);
        return list;
    }

    /**
     * Mirrors writeDealCardData; a card holds a nested price, its own micro banner array and two
     * boxed Integers.
     */
    private com.valvaro.deals_v2.model.DealCardData readDealCardData(Parcel parcel) {
        com.valvaro.deals_v2.model.Banners[] banners;
        com.valvaro.deals_v2.model.DealCardData data = new com.valvaro.deals_v2.model.DealCardData();
        data .distance = parcel .readString();
        // bought is a boxed Integer: the marker first, then the value.
        data .bought = (parcel .readInt() < 0 ? null : parcel .readInt());
        data .rating = parcel .readString();
        data .store = parcel .readString();
        data .dealPrice = (parcel .readInt() == -1 ? null : readDealPrice(parcel));
        data .title = parcel .readString();
        // type is a primitive int, written with no marker.
        data .type = parcel .readInt();
        data .moreOffersText = parcel .readString();
        data .imageLink = parcel .readString();
        data .cta = parcel .readString();
        data .offerLink = parcel .readString();
        int bannerCount = parcel .readInt();
        if (bannerCount < 0) {
            banners = null;
        } else {
            banners = new com.valvaro.deals_v2.model.Banners[bannerCount];
            for (int i = 0; (i < bannerCount); i ++) {
                banners [i] = (parcel .readInt() == -1 ? null : readBanners(parcel));
            }
        }
        data .microBanners = banners;
        // id is boxed, so null and zero stay distinct: null is written as -1, zero as 1, 0.
        data .id = (parcel .readInt() < 0 ? null : parcel .readInt());
        // isExpired is a primitive boolean written as a bare 1 or 0 with no marker; only 1 reads
        // back as true.
        data .isExpired = (parcel .readInt() == 1);
        return data;
    }

    /**
     * Reads the three price strings in the order actual, save, selling.
     */
    private com.valvaro.deals_v2.model.DealPrice readDealPrice(Parcel parcel) {
        com.valvaro.deals_v2.model.DealPrice price = new com.valvaro.deals_v2.model.DealPrice();
        price .actual = parcel .readString();
        price .save = parcel .readString();
        price .selling = parcel .readString();
        return price;
    }

    /**
     * Reads one banner; both the list-level and the card-level micro banner arrays come through
     * here, and type is a bare int.
     */
    private com.valvaro.deals_v2.model.Banners readBanners(Parcel parcel) {
        com.valvaro.deals_v2.model.Banners banners = new com.valvaro.deals_v2.model.Banners();
        banners .imageUrl = parcel .readString();
        banners .link = parcel .readString();
        banners .type = parcel .readInt();
        return banners;
    }

    /**
     * Mirrors writeDealFilter; showCount is a bare int, while each of the three Integer fields
     * after it carries a marker.
     */
    private com.valvaro.deals_v2.model.DealFilter readDealFilter(Parcel parcel) {
        java.util.ArrayList<com.valvaro.deals_v2.model.DealFilterAttribute> attributes;
        com.valvaro.deals_v2.model.DealFilter filter = new com.valvaro.deals_v2.model.DealFilter();
        filter .viewMoreText = parcel .readString();
        filter .showCount = parcel .readInt();
        // isNoneValued, oldFilterRequired and isMultiValued are boxed Integers rather than
        // Booleans, so the number itself comes back: 1, 2 is read as 2.
        filter .isNoneValued = (parcel .readInt() < 0 ? null : parcel .readInt());
        filter .oldFilterRequired = (parcel .readInt() < 0 ? null : parcel .readInt());
        filter .isMultiValued = (parcel .readInt() < 0 ? null : parcel .readInt());
        filter .title = parcel .readString();
        filter .type = parcel .readString();
        // Attributes go into an ArrayList; a count of 3 with a null middle item reads 3, then 1
        // and fields, -1, then 1 and fields.
        int attributeCount = parcel .readInt();
        if (attributeCount < 0) {
            attributes = null;
        } else {
            attributes = new java.util.ArrayList<com.valvaro.deals_v2.model.DealFilterAttribute>();
            for (int i = 0; (i < attributeCount); i ++) {
                attributes .add((parcel .readInt() == -1 ? null : readDealFilterAttribute(parcel)));
            }
        }
        filter .filterAttr = attributes;
        filter .key = parcel .readString();
        return filter;
    }

    private com.valvaro.deals_v2.model.DealFilterAttribute readDealFilterAttribute(Parcel parcel) {
        com.valvaro.deals_v2.model.DealFilterAttribute attribute = new com.valvaro.deals_v2.model.DealFilterAttribute();
        // isQuickFilterAttribute is a primitive boolean with no marker, while isSelected two lines
        // down is boxed and carries one.
        attribute .isQuickFilterAttribute = (parcel .readInt() == 1);
        attribute .count = (parcel .readInt() < 0 ? null : parcel .readInt());
        attribute .isSelected = (parcel .readInt() < 0 ? null : parcel .readInt() == 1);
        attribute .text = parcel .readString();
        attribute .value = parcel .readString();
        return attribute;
    }

    /**
     * Five strings, read in the order writeDealNoOffersPurchased emits them.
     */
    private com.valvaro.deals_v2.model.DealNoOffersPurchased readDealNoOffersPurchased(Parcel parcel) {
        com.valvaro.deals_v2.model.DealNoOffersPurchased purchased = new com.valvaro.deals_v2.model.DealNoOffersPurchased();
        purchased .buttonText = parcel .readString();
        purchased .subTitle = parcel .readString();
        purchased .link = parcel .readString();
        purchased .title = parcel .readString();
        purchased .couponCode = parcel .readString();
        return purchased;
    }

    /**
     * The sort wrapper's attribute list comes ahead of its title in the stream.
     */
    private com.valvaro.deals_v2.model.DealSortWrapper readDealSortWrapper(Parcel parcel) {
        java.util.ArrayList<com.valvaro.deals_v2.model.DealSortAttribute> attributes;
        com.valvaro.deals_v2.model.DealSortWrapper wrapper = new com.valvaro.deals_v2.model.DealSortWrapper();
        int attributeCount = parcel .readInt();
        if (attributeCount < 0) {
            attributes = null;
        } else {
            attributes = new java.util.ArrayList<com.valvaro.deals_v2.model.DealSortAttribute>();
            for (int i = 0; (i < attributeCount); i ++) {
                attributes .add((parcel .readInt() == -1 ? null : readDealSortAttribute(parcel)));
            }
        }
        wrapper .sortingAttr = attributes;
        wrapper .title = parcel .readString();
        return wrapper;
    }

    private com.valvaro.deals_v2.model.DealSortAttribute readDealSortAttribute(Parcel parcel) {
        com.valvaro.deals_v2.model.DealSortAttribute attribute = new com.valvaro.deals_v2.model.DealSortAttribute();
        attribute .icon = parcel .readString();
        // A boxed Boolean between icon and text: the marker, then 1 or 0.
        attribute .isSelected = (parcel .readInt() < 0 ? null : parcel .readInt() == 1);
        attribute .text = parcel .readString();
        attribute .value = parcel .readString();
        attribute .order = parcel .readString();
        return attribute;
    }

    /**
     * Two strings, link then title.
     */
    private com.valvaro.deals_v2.model.DealOthers readDealOthers(Parcel parcel) {
        com.valvaro.deals_v2.model.DealOthers others = new com.valvaro.deals_v2.model.DealOthers();
        others .link = parcel .readString();
        others .title = parcel .readString();
        return others;
    }

    /**
     * Writes the landing's fields in a fixed order that readDealOnlineOfflineLanding replays; null
     * values are not skipped but each gets a -1, so later positions stay aligned.
     */
    private void writeDealOnlineOfflineLanding(com.valvaro.deals_v2.model.DealOnlineOfflineLanding landing, Parcel parcel, int flags) {
        if (landing .dealCategories == null) {
            parcel .writeInt(-1);
        } else {
            // The element count doubles as the array's non-null marker, so an empty array writes 0
            // and reads back as an empty array.
            parcel .writeInt(landing .dealCategories.length);
            for (com.valvaro.deals_v2.model.DealCategory category : landing .dealCategories) {
                if (category == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDealCategory(category, parcel, flags);
                }
            }
        }
        // Parcel.writeString accepts null and readString returns it, so strings need no marker of
        // their own.
        parcel .writeString(landing .codeDesc);
        parcel .writeString(landing .code);
        if (landing .dealsList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(landing .dealsList.length);
            for (com.valvaro.deals_v2.model.DealGenericList list : landing .dealsList) {
                if (list == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDealGenericList(list, parcel, flags);
                }
            }
        }
        if (landing .otherDeals == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealOthers(landing .otherDeals, parcel, flags);
        }
        parcel .writeString(landing .title);
    }

    /**
     * Writes icon, link and title, the order readDealCategory reads them.
     */
    private void writeDealCategory(com.valvaro.deals_v2.model.DealCategory category, Parcel parcel, int flags) {
        parcel .writeString(category .icon);
        parcel .writeString(category .link);
        parcel .writeString(category .title);
    }

    /**
     * Writes a list's fields in the order readDealGenericList reads them; each nullable field is
     * preceded by a marker or count.
     */
    private void writeDealGenericList(com.valvaro.deals_v2.model.DealGenericList list, Parcel parcel, int flags) {
        parcel .writeString(list .furtherLink);
        parcel .writeInt(list .offset);
        if (list .data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(list .data.length);
            for (com.valvaro.deals_v2.model.DealCardData data : list .data) {
                if (data == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDealCardData(data, parcel, flags);
                }
            }
        }
        // count is an Integer, so null writes -1 and a set value writes 1 and then the unboxed
        // number.
        if (list .count == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(list .count);
        }
        parcel .writeString(list .title);
        parcel .writeString(list .dealType);
        if (list .filter == null) {
            parcel .writeInt(-1);
        } else {
            // For ArrayLists, size() is the count; the reader rebuilds an ArrayList, not an array.
            parcel .writeInt(list .filter.size());
            for (com.valvaro.deals_v2.model.DealFilter filter : list .filter) {
                if (filter == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDealFilter(filter, parcel, flags);
                }
            }
        }
        if (list .noOffersPurchased == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealNoOffersPurchased(list .noOffersPurchased, parcel, flags);
        }
        if (list .microBanners == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(list .microBanners.length);
            for (com.valvaro.deals_v2.model.Banners banners : list .microBanners) {
                if (banners == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeBanners(banners, parcel, flags);
                }
            }
        }
        parcel .writeString(list .segmentKey);
        if (list .sorting == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealSortWrapper(list .sorting, parcel, flags);
        }
        if (list .layoutType == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(list .layoutType);
        }
        parcel .writeString(list .leadingCategory);
        if (list .isLocationValid == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            // The cast unboxes the Boolean after the null check, so true writes 1 and false writes
            // 0.
            parcel .writeInt(((boolean) list .isLocationValid ? 1 : 0));
        }
    }

    /**
     * Writes a card in the order readDealCardData reads it.
     */
    private void writeDealCardData(com.valvaro.deals_v2.model.DealCardData data, Parcel parcel, int flags) {
        parcel .writeString(data .distance);
        if (data .bought == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(data .bought);
        }
        parcel .writeString(data .rating);
        parcel .writeString(data .store);
        if (data .dealPrice == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealPrice(data .dealPrice, parcel, flags);
        }
        parcel .writeString(data .title);
        parcel .writeInt(data .type);
        parcel .writeString(data .moreOffersText);
        parcel .writeString(data .imageLink);
        parcel .writeString(data .cta);
        parcel .writeString(data .offerLink);
        if (data .microBanners == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(data .microBanners.length);
            for (com.valvaro.deals_v2.model.Banners banners : data .microBanners) {
                if (banners == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeBanners(banners, parcel, flags);
                }
            }
        }
        if (data .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(data .id);
        }
        // No null marker: isExpired is a primitive, so exactly one int is written.
        parcel .writeInt((data .isExpired ? 1 : 0));
    }

    /**
     * Writes the price strings actual, save, selling.
     */
    private void writeDealPrice(com.valvaro.deals_v2.model.DealPrice price, Parcel parcel, int flags) {
        parcel .writeString(price .actual);
        parcel .writeString(price .save);
        parcel .writeString(price .selling);
    }

    /**
     * Writes a banner's image URL, link and bare int type; the list and card banner arrays both
     * use this.
     */
    private void writeBanners(com.valvaro.deals_v2.model.Banners banners, Parcel parcel, int flags) {
        parcel .writeString(banners .imageUrl);
        parcel .writeString(banners .link);
        parcel .writeInt(banners .type);
    }

    /**
     * Writes a filter in the order readDealFilter reads it; each boxed Integer gets a marker and
     * then its value.
     */
    private void writeDealFilter(com.valvaro.deals_v2.model.DealFilter filter, Parcel parcel, int flags) {
        parcel .writeString(filter .viewMoreText);
        parcel .writeInt(filter .showCount);
        if (filter .isNoneValued == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(filter .isNoneValued);
        }
        if (filter .oldFilterRequired == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(filter .oldFilterRequired);
        }
        if (filter .isMultiValued == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(filter .isMultiValued);
        }
        parcel .writeString(filter .title);
        parcel .writeString(filter .type);
        if (filter .filterAttr == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(filter .filterAttr.size());
            for (com.valvaro.deals_v2.model.DealFilterAttribute attribute : filter .filterAttr) {
                if (attribute == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDealFilterAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel .writeString(filter .key);
    }

    /**
     * Writes the quick-filter flag bare, then count and isSelected each behind a marker, then text
     * and value.
     */
    private void writeDealFilterAttribute(com.valvaro.deals_v2.model.DealFilterAttribute attribute, Parcel parcel, int flags) {
        parcel .writeInt((attribute .isQuickFilterAttribute ? 1 : 0));
        if (attribute .count == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(attribute .count);
        }
        if (attribute .isSelected == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(((boolean) attribute .isSelected ? 1 : 0));
        }
        parcel .writeString(attribute .text);
        parcel .writeString(attribute .value);
    }

    /**
     * Five strings in the order readDealNoOffersPurchased reads them.
     */
    private void writeDealNoOffersPurchased(com.valvaro.deals_v2.model.DealNoOffersPurchased purchased, Parcel parcel, int flags) {
        parcel .writeString(purchased .buttonText);
        parcel .writeString(purchased .subTitle);
        parcel .writeString(purchased .link);
        parcel .writeString(purchased .title);
        parcel .writeString(purchased .couponCode);
    }

    /**
     * Writes the attribute list as its size plus per-item markers, then the title.
     */
    private void writeDealSortWrapper(com.valvaro.deals_v2.model.DealSortWrapper wrapper, Parcel parcel, int flags) {
        if (wrapper .sortingAttr == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(wrapper .sortingAttr.size());
            for (com.valvaro.deals_v2.model.DealSortAttribute attribute : wrapper .sortingAttr) {
                if (attribute == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDealSortAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel .writeString(wrapper .title);
    }

    /**
     * Writes icon, then the boxed isSelected with its marker, then text, value and order.
     */
    private void writeDealSortAttribute(com.valvaro.deals_v2.model.DealSortAttribute attribute, Parcel parcel, int flags) {
        parcel .writeString(attribute .icon);
        if (attribute .isSelected == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(((boolean) attribute .isSelected ? 1 : 0));
        }
        parcel .writeString(attribute .text);
        parcel .writeString(attribute .value);
        parcel .writeString(attribute .order);
    }

    /**
     * Writes link then title.
     */
    private void writeDealOthers(com.valvaro.deals_v2.model.DealOthers others, Parcel parcel, int flags) {
        parcel .writeString(others .link);
        parcel .writeString(others .title);
    }

    /**
     * The factory Android uses to rebuild wrappers from a parcel and to allocate arrays of them.
     */
    public final static class ParcelCreator
        implements Parcelable.Creator<DealOnlineOfflineLanding$$Parcelable>
    {


        @Override
        public com.valvaro.deals_v2.model.DealOnlineOfflineLanding$$Parcelable createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which reads the marker and the object tree from
            // the current position.
            return new com.valvaro.deals_v2.model.DealOnlineOfflineLanding$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.deals_v2.model.DealOnlineOfflineLanding$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new com.valvaro.deals_v2.model.DealOnlineOfflineLanding$$Parcelable[size];
        }

    }

}
