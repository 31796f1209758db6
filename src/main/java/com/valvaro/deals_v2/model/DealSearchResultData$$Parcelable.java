/*
 * Wraps one DealSearchResultData so it can pass through an Android Parcel. It flattens the whole
 * object tree into ints and strings, then rebuilds it field by field. writeToParcel walks the tree
 * top-down with one private write helper per model type. The Parcel constructor, reached through
 * CREATOR, mirrors that walk with matching read helpers that allocate fresh model objects. The two
 * sides share no state beyond the wrapped field and rely only on a fixed field order, so any field
 * added, removed or reordered in a write helper must be changed the same way in its read helper.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * The raw Parcelable.Creator below returns plain Object values, which is why unchecked warnings
 * are suppressed for the class. The wrapped object is held by reference: the constructor stores
 * the instance it is given, and getParcel hands that same instance back.
 */
@SuppressWarnings("unchecked")
public class DealSearchResultData$$Parcelable
implements Parcelable, ParcelWrapper<com.valvaro.deals_v2.model.DealSearchResultData> {
    /**
     * The only state of the wrapper. It may be null, which is written as a single -1 marker and
     * read back as null.
     */
    private com.valvaro.deals_v2.model.DealSearchResultData dealSearchResultData;

    /**
     * Writing-side constructor: stores the given reference as is, including null, for
     * writeToParcel to flatten later.
     */
    public DealSearchResultData$$Parcelable(com.valvaro.deals_v2.model.DealSearchResultData dealSearchResultData) {
        this.dealSearchResultData = dealSearchResultData;
    }

    /**
     * Returns the held object: either the instance passed to the constructor or the tree rebuilt
     * by the Parcel constructor, and null in either case if null was wrapped or read.
     */
    @Override
    public com.valvaro.deals_v2.model.DealSearchResultData getParcel() {
        return dealSearchResultData;
    }

    /**
     * The leading -1 or 1 lets a null root round-trip, and the Parcel constructor consumes exactly
     * this int before anything else. Both sides use one marker scheme: -1 means null, 1 means a
     * single object or boxed value follows, and a list or array writes its element count in place
     * of the 1.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dealSearchResultData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealSearchResultData(dealSearchResultData, parcel, flags);
        }
    }

    /**
     * Writes the fields in this exact order: relatedSearches, carouselOffers, listOffers,
     * popularSearches, isZero, title, isLocationValid. Example: relatedSearches = [tagA, null]
     * writes 2, then 1 followed by tagA's link and tag, then -1 for the null element.
     */
    private void writeDealSearchResultData(com.valvaro.deals_v2.model.DealSearchResultData dealSearchResultData, Parcel parcel, int flags) {
        if (dealSearchResultData.relatedSearches == null) {
            parcel.writeInt(-1);
        } else {
            // The size doubles as the presence marker. An empty list writes 0, and the reader
            // turns that into an empty list rather than null.
            parcel.writeInt(dealSearchResultData.relatedSearches.size());
            // Each element carries its own -1 or 1 marker, so null entries keep their position in
            // the list.
            for (com.valvaro.deals_v2.model.DealTag dealTag : dealSearchResultData.relatedSearches) {
                if (dealTag == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealTag(dealTag, parcel, flags);
                }
            }
        }
        // carouselOffers and listOffers both go through writeDealGenericList, so the two lists
        // share one layout and one reader.
        if (dealSearchResultData.carouselOffers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dealSearchResultData.carouselOffers.size());
            for (com.valvaro.deals_v2.model.DealGenericList dealGenericList : dealSearchResultData.carouselOffers) {
                if (dealGenericList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealGenericList(dealGenericList, parcel, flags);
                }
            }
        }
        if (dealSearchResultData.listOffers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dealSearchResultData.listOffers.size());
            for (com.valvaro.deals_v2.model.DealGenericList dealGenericList : dealSearchResultData.listOffers) {
                if (dealGenericList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealGenericList(dealGenericList, parcel, flags);
                }
            }
        }
        if (dealSearchResultData.popularSearches == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dealSearchResultData.popularSearches.size());
            for (com.valvaro.deals_v2.model.DealPopularTagModel dealPopularTagModel : dealSearchResultData.popularSearches) {
                if (dealPopularTagModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealPopularTagModel(dealPopularTagModel, parcel, flags);
                }
            }
        }
        // A boxed Integer gets a presence marker before its value, so a stored value of -1 still
        // survives. Example: isZero = -1 writes 1, -1, and the reader sees the marker 1, which is
        // not negative, and then reads -1 as the value.
        if (dealSearchResultData.isZero == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealSearchResultData.isZero);
        }
        // Strings need no separate marker, because Parcel.writeString and readString carry null
        // themselves.
        parcel.writeString(dealSearchResultData.title);
        if (dealSearchResultData.isLocationValid == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // After the presence marker a Boolean is stored as 1 or 0 and decoded as value == 1.
            parcel.writeInt(dealSearchResultData.isLocationValid ? 1 : 0);
        }
    }

    /**
     * Two strings in order, link then tag, with no markers of their own. readDealTag reads them in
     * the same order.
     */
    private void writeDealTag(com.valvaro.deals_v2.model.DealTag dealTag, Parcel parcel, int flags) {
        parcel.writeString(dealTag.link);
        parcel.writeString(dealTag.tag);
    }

    /**
     * Layout, in order: furtherLink, offset, data, count, title, dealType, filter,
     * noOffersPurchased, microBanners, segmentKey, sorting, layoutType, leadingCategory,
     * isLocationValid. readDealGenericList depends on this order.
     */
    private void writeDealGenericList(com.valvaro.deals_v2.model.DealGenericList dealGenericList, Parcel parcel, int flags) {
        parcel.writeString(dealGenericList.furtherLink);
        // offset is a primitive int that cannot be null, so it is written bare with no marker.
        parcel.writeInt(dealGenericList.offset);
        if (dealGenericList.data == null) {
            parcel.writeInt(-1);
        } else {
            // Arrays use their length as the marker in the same way lists use size, and the reader
            // allocates an array of exactly that length.
            parcel.writeInt(dealGenericList.data.length);
            for (com.valvaro.deals_v2.model.DealCardData dealCardData : dealGenericList.data) {
                if (dealCardData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealCardData(dealCardData, parcel, flags);
                }
            }
        }
        if (dealGenericList.count == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealGenericList.count);
        }
        parcel.writeString(dealGenericList.title);
        parcel.writeString(dealGenericList.dealType);
        if (dealGenericList.filter == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dealGenericList.filter.size());
            for (com.valvaro.deals_v2.model.DealFilter dealFilter : dealGenericList.filter) {
                if (dealFilter == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealFilter(dealFilter, parcel, flags);
                }
            }
        }
        if (dealGenericList.noOffersPurchased == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // A single nested object writes the marker 1 and then its fields inline, with no
            // length prefix. The reader must therefore consume exactly the same number of values.
            writeDealNoOffersPurchased(dealGenericList.noOffersPurchased, parcel, flags);
        }
        if (dealGenericList.microBanners == null) {
            parcel.writeInt(-1);
        } else {
            // writeBanners is shared with writeDealCardData, so changing the Banners layout
            // affects both the list level and the card level.
            parcel.writeInt(dealGenericList.microBanners.length);
            for (com.valvaro.deals_v2.model.Banners banners : dealGenericList.microBanners) {
                if (banners == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBanners(banners, parcel, flags);
                }
            }
        }
        parcel.writeString(dealGenericList.segmentKey);
        if (dealGenericList.sorting == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealSortWrapper(dealGenericList.sorting, parcel, flags);
        }
        if (dealGenericList.layoutType == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealGenericList.layoutType);
        }
        parcel.writeString(dealGenericList.leadingCategory);
        if (dealGenericList.isLocationValid == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealGenericList.isLocationValid ? 1 : 0);
        }
    }

    /**
     * Card layout, in order: distance, bought, rating, store, dealPrice, title, type,
     * moreOffersText, imageLink, cta, offerLink, microBanners, id, isExpired.
     */
    private void writeDealCardData(com.valvaro.deals_v2.model.DealCardData dealCardData, Parcel parcel, int flags) {
        parcel.writeString(dealCardData.distance);
        if (dealCardData.bought == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealCardData.bought);
        }
        parcel.writeString(dealCardData.rating);
        parcel.writeString(dealCardData.store);
        if (dealCardData.dealPrice == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealPrice(dealCardData.dealPrice, parcel, flags);
        }
        parcel.writeString(dealCardData.title);
        // type is a primitive int, written without a marker.
        parcel.writeInt(dealCardData.type);
        parcel.writeString(dealCardData.moreOffersText);
        parcel.writeString(dealCardData.imageLink);
        parcel.writeString(dealCardData.cta);
        parcel.writeString(dealCardData.offerLink);
        if (dealCardData.microBanners == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dealCardData.microBanners.length);
            for (com.valvaro.deals_v2.model.Banners banners : dealCardData.microBanners) {
                if (banners == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBanners(banners, parcel, flags);
                }
            }
        }
        if (dealCardData.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealCardData.id);
        }
        // isExpired is a primitive boolean: a bare 1 or 0 with no presence marker, read back as
        // value == 1.
        parcel.writeInt(dealCardData.isExpired ? 1 : 0);
    }

    /**
     * Three strings, actual, save and selling, in that order.
     */
    private void writeDealPrice(com.valvaro.deals_v2.model.DealPrice dealPrice, Parcel parcel, int flags) {
        parcel.writeString(dealPrice.actual);
        parcel.writeString(dealPrice.save);
        parcel.writeString(dealPrice.selling);
    }

    /**
     * Two strings and then the primitive int type, which has no marker.
     */
    private void writeBanners(com.valvaro.deals_v2.model.Banners banners, Parcel parcel, int flags) {
        parcel.writeString(banners.imageUrl);
        parcel.writeString(banners.link);
        parcel.writeInt(banners.type);
    }

    /**
     * showCount is primitive and written bare. The three boxed Integer flags that follow each get
     * a presence marker and are kept as full ints, not squeezed into 1 or 0.
     */
    private void writeDealFilter(com.valvaro.deals_v2.model.DealFilter dealFilter, Parcel parcel, int flags) {
        parcel.writeString(dealFilter.viewMoreText);
        parcel.writeInt(dealFilter.showCount);
        if (dealFilter.isNoneValued == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealFilter.isNoneValued);
        }
        if (dealFilter.oldFilterRequired == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealFilter.oldFilterRequired);
        }
        if (dealFilter.isMultiValued == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealFilter.isMultiValued);
        }
        parcel.writeString(dealFilter.title);
        parcel.writeString(dealFilter.type);
        // The attribute list follows the same count-then-per-element-marker scheme used for the
        // top-level lists.
        if (dealFilter.filterAttr == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dealFilter.filterAttr.size());
            for (com.valvaro.deals_v2.model.DealFilterAttribute dealFilterAttribute : dealFilter.filterAttr) {
                if (dealFilterAttribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealFilterAttribute(dealFilterAttribute, parcel, flags);
                }
            }
        }
        parcel.writeString(dealFilter.key);
    }

    private void writeDealFilterAttribute(com.valvaro.deals_v2.model.DealFilterAttribute dealFilterAttribute, Parcel parcel, int flags) {
        // The primitive boolean comes first with no marker. count and isSelected that follow are
        // boxed and each carry a -1 or 1 marker.
        parcel.writeInt(dealFilterAttribute.isQuickFilterAttribute ? 1 : 0);
        if (dealFilterAttribute.count == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealFilterAttribute.count);
        }
        if (dealFilterAttribute.isSelected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealFilterAttribute.isSelected ? 1 : 0);
        }
        parcel.writeString(dealFilterAttribute.text);
        parcel.writeString(dealFilterAttribute.value);
    }

    /**
     * Five strings in a fixed order: buttonText, subTitle, link, title, couponCode.
     */
    private void writeDealNoOffersPurchased(com.valvaro.deals_v2.model.DealNoOffersPurchased dealNoOffersPurchased, Parcel parcel, int flags) {
        parcel.writeString(dealNoOffersPurchased.buttonText);
        parcel.writeString(dealNoOffersPurchased.subTitle);
        parcel.writeString(dealNoOffersPurchased.link);
        parcel.writeString(dealNoOffersPurchased.title);
        parcel.writeString(dealNoOffersPurchased.couponCode);
    }

    /**
     * Writes the attribute list first and then title, matching readDealSortWrapper.
     */
    private void writeDealSortWrapper(com.valvaro.deals_v2.model.DealSortWrapper dealSortWrapper, Parcel parcel, int flags) {
        if (dealSortWrapper.sortingAttr == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dealSortWrapper.sortingAttr.size());
            for (com.valvaro.deals_v2.model.DealSortAttribute dealSortAttribute : dealSortWrapper.sortingAttr) {
                if (dealSortAttribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealSortAttribute(dealSortAttribute, parcel, flags);
                }
            }
        }
        parcel.writeString(dealSortWrapper.title);
    }

    /**
     * icon, then the optional isSelected Boolean, then text, value and order.
     */
    private void writeDealSortAttribute(com.valvaro.deals_v2.model.DealSortAttribute dealSortAttribute, Parcel parcel, int flags) {
        parcel.writeString(dealSortAttribute.icon);
        if (dealSortAttribute.isSelected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealSortAttribute.isSelected ? 1 : 0);
        }
        parcel.writeString(dealSortAttribute.text);
        parcel.writeString(dealSortAttribute.value);
        parcel.writeString(dealSortAttribute.order);
    }

    /**
     * Three strings: link, text and subText.
     */
    private void writeDealPopularTagModel(com.valvaro.deals_v2.model.DealPopularTagModel dealPopularTagModel, Parcel parcel, int flags) {
        parcel.writeString(dealPopularTagModel.link);
        parcel.writeString(dealPopularTagModel.text);
        parcel.writeString(dealPopularTagModel.subText);
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it rebuilds a
     * Parcelable from a parcel, so its name and modifiers must stay as they are.
     */
    @SuppressWarnings("unused")
    public static final DealSearchResultDataCreator CREATOR = new DealSearchResultDataCreator();

    /**
     * Implements the raw Creator interface. The typed create and newTypedArray methods do the
     * actual work, and the untyped overrides delegate to them.
     */
    public static final class DealSearchResultDataCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        /**
         * Delegates to the Parcel constructor, which reads the whole tree starting at the parcel's
         * current position.
         */
        public com.valvaro.deals_v2.model.DealSearchResultData$$Parcelable create(Parcel parcel) {
            return new com.valvaro.deals_v2.model.DealSearchResultData$$Parcelable(parcel);
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * expects.
         */
        public com.valvaro.deals_v2.model.DealSearchResultData$$Parcelable[] newTypedArray(int size) {
            return new com.valvaro.deals_v2.model.DealSearchResultData$$Parcelable[size];
        }
    }

    /**
     * Reads the root marker written by writeToParcel. The parcel must be positioned exactly where
     * that write began, or every later value is misread.
     */
    public DealSearchResultData$$Parcelable(Parcel parcel) {
        this.dealSearchResultData = parcel.readInt() == -1 ?
                null : readDealSearchResultData(parcel);
    }

    /**
     * Mirrors writeDealSearchResultData field for field. Each read consumes exactly the values the
     * writer produced, in the same order.
     */
    private com.valvaro.deals_v2.model.DealSearchResultData readDealSearchResultData(Parcel parcel) {

        com.valvaro.deals_v2.model.DealSearchResultData dealSearchResultData = new com.valvaro.deals_v2.model.DealSearchResultData();

        int relatedSearchesSize = parcel.readInt();
        java.util.ArrayList<com.valvaro.deals_v2.model.DealTag> relatedSearchesList;
        // Any negative count becomes null, and 0 becomes an empty list. Lists always come back as
        // ArrayList, whatever List implementation was written.
        if (relatedSearchesSize < 0) {
            relatedSearchesList = null;
        } else {
            relatedSearchesList = new java.util.ArrayList<com.valvaro.deals_v2.model.DealTag>();
            for (int i = 0; i < relatedSearchesSize; i++) {
                // A -1 element marker puts a null into the list, so its length and element
                // positions match the written list.
                relatedSearchesList.add((parcel.readInt() == -1) ?
                    null : readDealTag(parcel));
            }
        }
        dealSearchResultData.relatedSearches = relatedSearchesList;
        int carouselOffersSize = parcel.readInt();
        java.util.ArrayList<com.valvaro.deals_v2.model.DealGenericList> carouselOffersList;
        if (carouselOffersSize < 0) {
            carouselOffersList = null;
        } else {
            carouselOffersList = new java.util.ArrayList<com.valvaro.deals_v2.model.DealGenericList>();
            for (int i = 0; i < carouselOffersSize; i++) {
                carouselOffersList.add((parcel.readInt() == -1) ?
                    null : readDealGenericList(parcel));
            }
        }
        dealSearchResultData.carouselOffers = carouselOffersList;
        int listOffersSize = parcel.readInt();
        java.util.ArrayList<com.valvaro.deals_v2.model.DealGenericList> listOffersList;
        if (listOffersSize < 0) {
            listOffersList = null;
        } else {
            listOffersList = new java.util.ArrayList<com.valvaro.deals_v2.model.DealGenericList>();
            for (int i = 0; i < listOffersSize; i++) {
                listOffersList.add((parcel.readInt() == -1) ?
                    null : readDealGenericList(parcel));
            }
        }
        dealSearchResultData.listOffers = listOffersList;
        int popularSearchesSize = parcel.readInt();
        java.util.ArrayList<com.valvaro.deals_v2.model.DealPopularTagModel> popularSearchesList;
        if (popularSearchesSize < 0) {
            popularSearchesList = null;
        } else {
            popularSearchesList = new java.util.ArrayList<com.valvaro.deals_v2.model.DealPopularTagModel>();
            for (int i = 0; i < popularSearchesSize; i++) {
                popularSearchesList.add((parcel.readInt() == -1) ?
                    null : readDealPopularTagModel(parcel));
            }
        }
        dealSearchResultData.popularSearches = popularSearchesList;
        // The marker is read first. The ternary reads the value only when the marker is not
        // negative, so a null costs one int and a present value costs two.
        dealSearchResultData.isZero = parcel.readInt() < 0 ?
                null : parcel.readInt();
        dealSearchResultData.title = parcel.readString();
        // Decodes the Boolean as marker, then value == 1. Any stored value other than 1 becomes
        // false.
        dealSearchResultData.isLocationValid = parcel.readInt() < 0 ?
                null : parcel.readInt() == 1;
        return dealSearchResultData;
    }

    private com.valvaro.deals_v2.model.DealTag readDealTag(Parcel parcel) {

        com.valvaro.deals_v2.model.DealTag dealTag = new com.valvaro.deals_v2.model.DealTag();

        dealTag.link = parcel.readString();
        dealTag.tag = parcel.readString();
        return dealTag;
    }

    /**
     * Reads in the same order that writeDealGenericList wrote.
     */
    private com.valvaro.deals_v2.model.DealGenericList readDealGenericList(Parcel parcel) {

        com.valvaro.deals_v2.model.DealGenericList dealGenericList = new com.valvaro.deals_v2.model.DealGenericList();

        dealGenericList.furtherLink = parcel.readString();
        dealGenericList.offset = parcel.readInt();
        int dataSize = parcel.readInt();
        com.valvaro.deals_v2.model.DealCardData[] dataArray;
        if (dataSize < 0) {
            dataArray = null;
        } else {
            // The array is allocated at the written length, and slots whose marker is -1 stay
            // null.
            dataArray = new com.valvaro.deals_v2.model.DealCardData[dataSize];
            for (int i = 0; i < dataSize; i++) {
                dataArray[i] = (parcel.readInt() == -1) ?
                    null : readDealCardData(parcel);
            }
        }
        dealGenericList.data = dataArray;
        dealGenericList.count = parcel.readInt() < 0 ?
                null : parcel.readInt();
        dealGenericList.title = parcel.readString();
        dealGenericList.dealType = parcel.readString();
        int filterSize = parcel.readInt();
        java.util.ArrayList<com.valvaro.deals_v2.model.DealFilter> filterList;
        if (filterSize < 0) {
            filterList = null;
        } else {
            filterList = new java.util.ArrayList<com.valvaro.deals_v2.model.DealFilter>();
            for (int i = 0; i < filterSize; i++) {
                filterList.add((parcel.readInt() == -1) ?
                    null : readDealFilter(parcel));
            }
        }
        dealGenericList.filter = filterList;
        // Nested objects test for == -1 while boxed values test for < 0. Both match the -1 the
        // writer emits, and the writer only ever emits -1 or 1 here.
        dealGenericList.noOffersPurchased = parcel.readInt() == -1 ?
                null : readDealNoOffersPurchased(parcel);
        int microBannersSize = parcel.readInt();
        com.valvaro.deals_v2.model.Banners[] microBannersArray;
        if (microBannersSize < 0) {
            microBannersArray = null;
        } else {
            microBannersArray = new com.valvaro.deals_v2.model.Banners[microBannersSize];
            for (int i = 0; i < microBannersSize; i++) {
                microBannersArray[i] = (parcel.readInt() == -1) ?
                    null : readBanners(parcel);
            }
        }
        dealGenericList.microBanners = microBannersArray;
        dealGenericList.segmentKey = parcel.readString();
        dealGenericList.sorting = parcel.readInt() == -1 ?
                null : readDealSortWrapper(parcel);
        // layoutType uses the same marker-then-value scheme as count.
        dealGenericList.layoutType = parcel.readInt() < 0 ?
                null : parcel.readInt();
        dealGenericList.leadingCategory = parcel.readString();
        dealGenericList.isLocationValid = parcel.readInt() < 0 ?
                null : parcel.readInt() == 1;
        return dealGenericList;
    }

    /**
     * Reads in the same order that writeDealCardData wrote. dealPrice is the only nested single
     * object, and microBanners is the only array.
     */
    private com.valvaro.deals_v2.model.DealCardData readDealCardData(Parcel parcel) {

        com.valvaro.deals_v2.model.DealCardData dealCardData = new com.valvaro.deals_v2.model.DealCardData();

        dealCardData.distance = parcel.readString();
        dealCardData.bought = parcel.readInt() < 0 ?
                null : parcel.readInt();
        dealCardData.rating = parcel.readString();
        dealCardData.store = parcel.readString();
        dealCardData.dealPrice = parcel.readInt() == -1 ?
                null : readDealPrice(parcel);
        dealCardData.title = parcel.readString();
        dealCardData.type = parcel.readInt();
        dealCardData.moreOffersText = parcel.readString();
        dealCardData.imageLink = parcel.readString();
        dealCardData.cta = parcel.readString();
        dealCardData.offerLink = parcel.readString();
        int microBannersSize = parcel.readInt();
        com.valvaro.deals_v2.model.Banners[] microBannersArray;
        if (microBannersSize < 0) {
            microBannersArray = null;
        } else {
            microBannersArray = new com.valvaro.deals_v2.model.Banners[microBannersSize];
            for (int i = 0; i < microBannersSize; i++) {
                microBannersArray[i] = (parcel.readInt() == -1) ?
                    null : readBanners(parcel);
            }
        }
        dealCardData.microBanners = microBannersArray;
        dealCardData.id = parcel.readInt() < 0 ?
                null : parcel.readInt();
        // The bare int is read as a boolean with == 1, matching the 1 or 0 the writer produced.
        dealCardData.isExpired = parcel.readInt() == 1;
        return dealCardData;
    }

    private com.valvaro.deals_v2.model.DealPrice readDealPrice(Parcel parcel) {

        com.valvaro.deals_v2.model.DealPrice dealPrice = new com.valvaro.deals_v2.model.DealPrice();

        dealPrice.actual = parcel.readString();
        dealPrice.save = parcel.readString();
        dealPrice.selling = parcel.readString();
        return dealPrice;
    }

    private com.valvaro.deals_v2.model.Banners readBanners(Parcel parcel) {

        com.valvaro.deals_v2.model.Banners banners = new com.valvaro.deals_v2.model.Banners();

        banners.imageUrl = parcel.readString();
        banners.link = parcel.readString();
        banners.type = parcel.readInt();
        return banners;
    }

    /**
     * Reads in the same order that writeDealFilter wrote. The three boxed flags each take two ints
     * when present and one when null.
     */
    private com.valvaro.deals_v2.model.DealFilter readDealFilter(Parcel parcel) {

        com.valvaro.deals_v2.model.DealFilter dealFilter = new com.valvaro.deals_v2.model.DealFilter();

        dealFilter.viewMoreText = parcel.readString();
        dealFilter.showCount = parcel.readInt();
        dealFilter.isNoneValued = parcel.readInt() < 0 ?
                null : parcel.readInt();
        dealFilter.oldFilterRequired = parcel.readInt() < 0 ?
                null : parcel.readInt();
        dealFilter.isMultiValued = parcel.readInt() < 0 ?
                null : parcel.readInt();
        dealFilter.title = parcel.readString();
        dealFilter.type = parcel.readString();
        int filterAttrSize = parcel.readInt();
        java.util.ArrayList<com.valvaro.deals_v2.model.DealFilterAttribute> filterAttrList;
        if (filterAttrSize < 0) {
            filterAttrList = null;
        } else {
            filterAttrList = new java.util.ArrayList<com.valvaro.deals_v2.model.DealFilterAttribute>();
            for (int i = 0; i < filterAttrSize; i++) {
                filterAttrList.add((parcel.readInt() == -1) ?
                    null : readDealFilterAttribute(parcel));
            }
        }
        dealFilter.filterAttr = filterAttrList;
        dealFilter.key = parcel.readString();
        return dealFilter;
    }

    /**
     * The leading primitive boolean has no marker. count and isSelected that follow each start
     * with one.
     */
    private com.valvaro.deals_v2.model.DealFilterAttribute readDealFilterAttribute(Parcel parcel) {

        com.valvaro.deals_v2.model.DealFilterAttribute dealFilterAttribute = new com.valvaro.deals_v2.model.DealFilterAttribute();

        dealFilterAttribute.isQuickFilterAttribute = parcel.readInt() == 1;
        dealFilterAttribute.count = parcel.readInt() < 0 ?
                null : parcel.readInt();
        dealFilterAttribute.isSelected = parcel.readInt() < 0 ?
                null : parcel.readInt() == 1;
        dealFilterAttribute.text = parcel.readString();
        dealFilterAttribute.value = parcel.readString();
        return dealFilterAttribute;
    }

    /**
     * Five strings in the writer's order.
     */
    private com.valvaro.deals_v2.model.DealNoOffersPurchased readDealNoOffersPurchased(Parcel parcel) {

        com.valvaro.deals_v2.model.DealNoOffersPurchased dealNoOffersPurchased = new com.valvaro.deals_v2.model.DealNoOffersPurchased();

        dealNoOffersPurchased.buttonText = parcel.readString();
        dealNoOffersPurchased.subTitle = parcel.readString();
        dealNoOffersPurchased.link = parcel.readString();
        dealNoOffersPurchased.title = parcel.readString();
        dealNoOffersPurchased.couponCode = parcel.readString();
        return dealNoOffersPurchased;
    }

    /**
     * The list comes before title, matching writeDealSortWrapper.
     */
    private com.valvaro.deals_v2.model.DealSortWrapper readDealSortWrapper(Parcel parcel) {

        com.valvaro.deals_v2.model.DealSortWrapper dealSortWrapper = new com.valvaro.deals_v2.model.DealSortWrapper();

        int sortingAttrSize = parcel.readInt();
        java.util.ArrayList<com.valvaro.deals_v2.model.DealSortAttribute> sortingAttrList;
        if (sortingAttrSize < 0) {
            sortingAttrList = null;
        } else {
            sortingAttrList = new java.util.ArrayList<com.valvaro.deals_v2.model.DealSortAttribute>();
            for (int i = 0; i < sortingAttrSize; i++) {
                sortingAttrList.add((parcel.readInt() == -1) ?
                    null : readDealSortAttribute(parcel));
            }
        }
        dealSortWrapper.sortingAttr = sortingAttrList;
        dealSortWrapper.title = parcel.readString();
        return dealSortWrapper;
    }

    /**
     * isSelected sits between icon and text, so moving it on only one side would shift every later
     * string.
     */
    private com.valvaro.deals_v2.model.DealSortAttribute readDealSortAttribute(Parcel parcel) {

        com.valvaro.deals_v2.model.DealSortAttribute dealSortAttribute = new com.valvaro.deals_v2.model.DealSortAttribute();

        dealSortAttribute.icon = parcel.readString();
        dealSortAttribute.isSelected = parcel.readInt() < 0 ?
                null : parcel.readInt() == 1;
        dealSortAttribute.text = parcel.readString();
        dealSortAttribute.value = parcel.readString();
        dealSortAttribute.order = parcel.readString();
        return dealSortAttribute;
    }

    /**
     * Three strings in the writer's order.
     */
    private com.valvaro.deals_v2.model.DealPopularTagModel readDealPopularTagModel(Parcel parcel) {

        com.valvaro.deals_v2.model.DealPopularTagModel dealPopularTagModel = new com.valvaro.deals_v2.model.DealPopularTagModel();

        dealPopularTagModel.link = parcel.readString();
        dealPopularTagModel.text = parcel.readString();
        dealPopularTagModel.subText = parcel.readString();
        return dealPopularTagModel;
    }

    /**
     * Returns 0, meaning the flattened data holds no file descriptors that Android would need to
     * treat specially.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
