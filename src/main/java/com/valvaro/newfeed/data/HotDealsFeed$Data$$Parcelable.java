/*
 * Writes a HotDealsFeed.Data on its own into an Android Parcel and reads it back, without the
 * surrounding feed. writeToParcel puts down a presence marker and then descends through per-type
 * write helpers. The Parcel constructor reads the same values back in the same order through
 * matching read helpers. Nullable values are preceded by -1 for null, or by 1 or a count for
 * present ones. The deal, store and category types nest inside one another, so both directions
 * recurse. The Data byte layout matches the one used inside HotDealsFeed$$Parcelable.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.data.UserCategoryPreferences;
import com.valvaro.newfeed.data.HotDealsData.DealExtra;
import com.valvaro.newfeed.data.HotDealsData.DealListModel;
import com.valvaro.newfeed.data.HotDealsData.Meta;
import com.valvaro.newfeed.data.HotDealsData.UserPreferencesCategoryObject;
import com.valvaro.newfeed.data.HotDealsData.UserPreferencesStoreObject;

import java.util.ArrayList;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable for Android and ParcelWrapper so that callers can retrieve the plain Data
 * object through getParcel.
 */
public class HotDealsFeed$Data$$Parcelable implements Parcelable, ParcelWrapper<HotDealsFeed.Data> {
    /**
     * The wrapped Data; it is null if a null value was wrapped or if the parcel's first int was
     * -1.
     */
    private HotDealsFeed.Data data;

    /**
     * Stores the reference without copying it, so the state at the moment writeToParcel is called
     * is what gets written.
     */
    public HotDealsFeed$Data$$Parcelable(HotDealsFeed.Data data$$4) {
        data = data$$4;
    }

    /**
     * Writes the top-level marker, then the Data body; the Parcel constructor at the bottom of the
     * class checks this same marker.
     */
    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (data == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeHotDealsFeedData(data, parcel$$4, flags);
        }
    }

    /**
     * The sequence deepLink, hotDeals, cta, cardIcon, rbd, callToActions, id, cardSubtitle,
     * cardTitle defines the layout; readHotDealsFeedData must read in exactly this order.
     */
    private void writeHotDealsFeedData(HotDealsFeed.Data data$$5, Parcel parcel$$5, int flags) {
        parcel$$5.writeString(data$$5.deepLink);
        if (data$$5.hotDeals == null) {
            parcel$$5.writeInt(-1);
        } else {
            // The array length doubles as the presence marker: -1 for a null array, 0 for an empty
            // one, and otherwise that many marked elements follow.
            parcel$$5.writeInt(data$$5.hotDeals.length);
            DealListModel[] arr$ = data$$5.hotDeals;
            int len$ = arr$.length;
            for (int i$ = 0; i$ < len$; ++i$) {
                DealListModel dealListModel = arr$[i$];
                if (dealListModel == null) {
                    parcel$$5.writeInt(-1);
                } else {
                    parcel$$5.writeInt(1);
                    writeDealListModel(dealListModel, parcel$$5, flags);
                }
            }
        }
        if (data$$5.cta == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(data$$5.cta.length);
            // Each call-to-action goes through writeSerializable with no marker of its own; the
            // count above is all the reader uses to know how many to read.
            for (Feed.CallToAction2 callToAction : data$$5.cta) {
                parcel$$5.writeSerializable(callToAction);
            }
        }
        if (data$$5.cardIcon == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeImageUrl(data$$5.cardIcon, parcel$$5, flags);
        }
        // rbd is written by Java serialization with no presence marker.
        parcel$$5.writeSerializable(data$$5.rbd);
        if (data$$5.callToActions == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(data$$5.callToActions.length);
            Feed.CallToAction2[] arr$ = data$$5.callToActions;
            int len$ = arr$.length;
            for (int i$ = 0; i$ < len$; ++i$) {
                Feed.CallToAction2 callToAction = arr$[i$];
                parcel$$5.writeSerializable(callToAction);
            }
        }
        // id is a primitive and is written raw.
        parcel$$5.writeInt(data$$5.id);
        parcel$$5.writeString(data$$5.cardSubtitle);
        parcel$$5.writeString(data$$5.cardTitle);
    }

    /**
     * Serializes one deal. Strings are written directly, boxed numbers and Booleans get a 1 or -1
     * marker first, and nested objects are marked and then passed to their own writers. The
     * objects list recurses back into this method, so a deal that reached itself through its
     * nesting would recurse without end.
     */
    private void writeDealListModel(DealListModel dealListModel, Parcel parcel$$5, int flags) {
        parcel$$5.writeString(dealListModel.tagBorder);
        // Example: distance 0.75 writes 1 and then 0.75; a null distance writes only -1.
        if (dealListModel.distance == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            parcel$$5.writeDouble(dealListModel.distance);
        }
        parcel$$5.writeString(dealListModel.tagColor);
        parcel$$5.writeString(dealListModel.link);
        parcel$$5.writeString(dealListModel.rating);
        parcel$$5.writeString(dealListModel.sourceLink);
        parcel$$5.writeString(dealListModel.description);
        parcel$$5.writeString(dealListModel.pic);
        parcel$$5.writeString(dealListModel.type);
        parcel$$5.writeString(dealListModel.actionLink);
        parcel$$5.writeString(dealListModel.onlineSourceName);
        if (dealListModel.price == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            parcel$$5.writeInt(dealListModel.price);
        }
        if (dealListModel.id == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            parcel$$5.writeInt(dealListModel.id);
        }
        if (dealListModel.lat == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            parcel$$5.writeDouble(dealListModel.lat);
        }
        parcel$$5.writeString(dealListModel.slug);
        if (dealListModel.isPurcahsed == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            // A present Boolean becomes two ints, the marker 1 then 1 or 0, so null, true and
            // false stay distinct.
            parcel$$5.writeInt(dealListModel.isPurcahsed ? 1 : 0);
        }
        parcel$$5.writeString(dealListModel.area);
        if (dealListModel.moreOffers == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            parcel$$5.writeInt(dealListModel.moreOffers);
        }
        parcel$$5.writeString(dealListModel.storeCategory);
        parcel$$5.writeString(dealListModel.imgColor);
        parcel$$5.writeString(dealListModel.sourcePic);
        parcel$$5.writeString(dealListModel.tagName);
        // isFooter is a primitive boolean: exactly one int, 1 or 0, with no marker.
        parcel$$5.writeInt(dealListModel.isFooter ? 1 : 0);
        if (dealListModel.acted == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            parcel$$5.writeInt(dealListModel.acted ? 1 : 0);
        }
        parcel$$5.writeString(dealListModel.sourceType);
        if (dealListModel._long == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            parcel$$5.writeDouble(dealListModel._long);
        }
        parcel$$5.writeString(dealListModel.subDescription);
        parcel$$5.writeString(dealListModel.expertComments);
        parcel$$5.writeString(dealListModel.sourceName);
        parcel$$5.writeString(dealListModel.region);
        parcel$$5.writeString(dealListModel.tagTextColor);
        if (dealListModel.isExpired == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            parcel$$5.writeInt(dealListModel.isExpired ? 1 : 0);
        }
        parcel$$5.writeString(dealListModel.yousave);
        // A deal may hold a store object, which may hold more deals; the recursion goes through
        // writeUserPreferencesStoreObject.
        if (dealListModel.userPreferencesStoreObject == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeUserPreferencesStoreObject(dealListModel.userPreferencesStoreObject, parcel$$5, flags);
        }
        if (dealListModel.meta == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeMeta(dealListModel.meta, parcel$$5, flags);
        }
        // The list size stands in for the marker; each entry then gets -1, or 1 followed by its
        // fields.
        if (dealListModel.objects == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(dealListModel.objects.size());
            for (DealListModel objects$iterator : dealListModel.objects) {
                if (objects$iterator == null) {
                    parcel$$5.writeInt(-1);
                } else {
                    parcel$$5.writeInt(1);
                    writeDealListModel(objects$iterator, parcel$$5, flags);
                }
            }
        }
        if (dealListModel.userPreferencesCategoryObject == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeUserPreferencesCategoryObject(dealListModel.userPreferencesCategoryObject, parcel$$5, flags);
        }
        if (dealListModel.dealExtra == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeDealExtra(dealListModel.dealExtra, parcel$$5, flags);
        }
    }

    /**
     * Writes five strings, then a nested store object, meta, objects, category object and deal
     * extra, each behind a marker; readUserPreferencesStoreObject reads the same order.
     */
    private void writeUserPreferencesStoreObject(UserPreferencesStoreObject userPreferencesStoreObject, Parcel parcel$$14, int flags) {
        parcel$$14.writeString(userPreferencesStoreObject.imgUri);
        parcel$$14.writeString(userPreferencesStoreObject.subtitle);
        parcel$$14.writeString(userPreferencesStoreObject.bannerImgUri);
        parcel$$14.writeString(userPreferencesStoreObject.title);
        parcel$$14.writeString(userPreferencesStoreObject.type);
        if (userPreferencesStoreObject.userPreferencesStoreObject == null) {
            parcel$$14.writeInt(-1);
        } else {
            parcel$$14.writeInt(1);
            // A store object can contain another store object, which adds one level of recursion
            // for each level of nesting.
            writeUserPreferencesStoreObject(userPreferencesStoreObject.userPreferencesStoreObject, parcel$$14, flags);
        }
        if (userPreferencesStoreObject.meta == null) {
            parcel$$14.writeInt(-1);
        } else {
            parcel$$14.writeInt(1);
            writeMeta(userPreferencesStoreObject.meta, parcel$$14, flags);
        }
        if (userPreferencesStoreObject.objects == null) {
            parcel$$14.writeInt(-1);
        } else {
            parcel$$14.writeInt(userPreferencesStoreObject.objects.size());
            for (DealListModel objects$iterator : userPreferencesStoreObject.objects) {
                if (objects$iterator == null) {
                    parcel$$14.writeInt(-1);
                } else {
                    parcel$$14.writeInt(1);
                    writeDealListModel(objects$iterator, parcel$$14, flags);
                }
            }
        }
        if (userPreferencesStoreObject.userPreferencesCategoryObject == null) {
            parcel$$14.writeInt(-1);
        } else {
            parcel$$14.writeInt(1);
            writeUserPreferencesCategoryObject(userPreferencesStoreObject.userPreferencesCategoryObject, parcel$$14, flags);
        }
        if (userPreferencesStoreObject.dealExtra == null) {
            parcel$$14.writeInt(-1);
        } else {
            parcel$$14.writeInt(1);
            writeDealExtra(userPreferencesStoreObject.dealExtra, parcel$$14, flags);
        }
    }

    /**
     * Three nullable Integers, each as a marker plus value. Example: storeCardPosition null,
     * totalCount 12, categoryCardPosition 4 writes -1, 1, 12, 1, 4.
     */
    private void writeMeta(Meta meta, Parcel parcel$$15, int flags) {
        if (meta.storeCardPosition == null) {
            parcel$$15.writeInt(-1);
        } else {
            parcel$$15.writeInt(1);
            parcel$$15.writeInt(meta.storeCardPosition);
        }
        if (meta.totalCount == null) {
            parcel$$15.writeInt(-1);
        } else {
            parcel$$15.writeInt(1);
            parcel$$15.writeInt(meta.totalCount);
        }
        if (meta.categoryCardPosition == null) {
            parcel$$15.writeInt(-1);
        } else {
            parcel$$15.writeInt(1);
            parcel$$15.writeInt(meta.categoryCardPosition);
        }
    }

    /**
     * The category layout starts with preferencesList, ahead of its strings; this differs from the
     * store object, and the reader follows this order exactly.
     */
    private void writeUserPreferencesCategoryObject(UserPreferencesCategoryObject userPreferencesCategoryObject, Parcel parcel$$9, int flags) {
        if (userPreferencesCategoryObject.preferencesList == null) {
            parcel$$9.writeInt(-1);
        } else {
            // As with deal lists, the size is written first and then a marker and body for each
            // preference entry.
            parcel$$9.writeInt(userPreferencesCategoryObject.preferencesList.size());
            for (UserCategoryPreferences preferencesList$iterator : userPreferencesCategoryObject.preferencesList) {
                if (preferencesList$iterator == null) {
                    parcel$$9.writeInt(-1);
                } else {
                    parcel$$9.writeInt(1);
                    writeUserCategoryPreferences(preferencesList$iterator, parcel$$9, flags);
                }
            }
        }
        parcel$$9.writeString(userPreferencesCategoryObject.imgUri);
        parcel$$9.writeString(userPreferencesCategoryObject.subtitle);
        parcel$$9.writeString(userPreferencesCategoryObject.type);
        parcel$$9.writeString(userPreferencesCategoryObject.title);
        if (userPreferencesCategoryObject.userPreferencesStoreObject == null) {
            parcel$$9.writeInt(-1);
        } else {
            parcel$$9.writeInt(1);
            writeUserPreferencesStoreObject(userPreferencesCategoryObject.userPreferencesStoreObject, parcel$$9, flags);
        }
        if (userPreferencesCategoryObject.meta == null) {
            parcel$$9.writeInt(-1);
        } else {
            parcel$$9.writeInt(1);
            writeMeta(userPreferencesCategoryObject.meta, parcel$$9, flags);
        }
        if (userPreferencesCategoryObject.objects == null) {
            parcel$$9.writeInt(-1);
        } else {
            parcel$$9.writeInt(userPreferencesCategoryObject.objects.size());
            for (DealListModel objects$iterator : userPreferencesCategoryObject.objects) {
                if (objects$iterator == null) {
                    parcel$$9.writeInt(-1);
                } else {
                    parcel$$9.writeInt(1);
                    writeDealListModel(objects$iterator, parcel$$9, flags);
                }
            }
        }
        if (userPreferencesCategoryObject.userPreferencesCategoryObject == null) {
            parcel$$9.writeInt(-1);
        } else {
            parcel$$9.writeInt(1);
            writeUserPreferencesCategoryObject(userPreferencesCategoryObject.userPreferencesCategoryObject, parcel$$9, flags);
        }
        if (userPreferencesCategoryObject.dealExtra == null) {
            parcel$$9.writeInt(-1);
        } else {
            parcel$$9.writeInt(1);
            writeDealExtra(userPreferencesCategoryObject.dealExtra, parcel$$9, flags);
        }
    }

    /**
     * Writes name and primitive id raw, then value as a three-state marker and flag.
     */
    private void writeUserCategoryPreferences(UserCategoryPreferences userCategoryPreferences, Parcel parcel$$8, int flags) {
        parcel$$8.writeString(userCategoryPreferences.name);
        parcel$$8.writeInt(userCategoryPreferences.id);
        if (userCategoryPreferences.value == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(userCategoryPreferences.value ? 1 : 0);
        }
    }

    /**
     * Only noFollowers can be null; text relies on writeString's own null handling, and follow and
     * categoryId are primitives.
     */
    private void writeDealExtra(DealExtra dealExtra, Parcel parcel$$13, int flags) {
        if (dealExtra.noFollowers == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(1);
            parcel$$13.writeInt(dealExtra.noFollowers);
        }
        parcel$$13.writeString(dealExtra.text);
        parcel$$13.writeInt(dealExtra.follow ? 1 : 0);
        parcel$$13.writeInt(dealExtra.categoryId);
    }
    
    /**
     * The six density URLs follow a fixed order beginning with xxxhdpi; readImageUrl must use the
     * same order.
     */
    private void writeImageUrl(Feed.ImageUrl imageUrl, Parcel parcel$$5, int flags) {
        parcel$$5.writeString(imageUrl.xxxhdpi);
        parcel$$5.writeString(imageUrl.ldpi);
        parcel$$5.writeString(imageUrl.mdpi);
        parcel$$5.writeString(imageUrl.xxhdpi);
        parcel$$5.writeString(imageUrl.hdpi);
        parcel$$5.writeString(imageUrl.xhdpi);
    }

    /**
     * Returns 0 because the written content includes no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped Data instance itself, not a copy.
     */
    @Override
    public HotDealsFeed.Data getParcel() {
        return data;
    }

    /**
     * The static CREATOR that Android looks up by reflection to unmarshal this class.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Implements the raw Creator interface and forwards to typed helpers.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel$$4) {
            return create(parcel$$4);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        /**
         * Constructs a new wrapper, consuming the Data from the parcel's current position.
         */
        public HotDealsFeed$Data$$Parcelable create(Parcel parcel$$4) {
            return new HotDealsFeed$Data$$Parcelable(parcel$$4);
        }

        /**
         * Returns an array of the requested length, filled with nulls.
         */
        public HotDealsFeed$Data$$Parcelable[] createArray(int size) {
            return new HotDealsFeed$Data$$Parcelable[size];
        }
    }

    /**
     * Only exactly -1 is treated as null; any other first int leads to reading a full Data body.
     */
    public HotDealsFeed$Data$$Parcelable(Parcel parcel$$3) {
        data = parcel$$3.readInt() == -1 ? null : readHotDealsFeedData(parcel$$3);
    }

    /**
     * Fills a new Data in writeHotDealsFeedData's order. For each array a negative count yields
     * null, and a count n produces an array of exactly n slots, so 0 yields an empty array.
     */
    private HotDealsFeed.Data readHotDealsFeedData(Parcel parcel$$3) {
        HotDealsFeed.Data data$$3 = new HotDealsFeed.Data();
        data$$3.deepLink = parcel$$3.readString();
        int data$hotDeals$size = parcel$$3.readInt();
        if (data$hotDeals$size < 0) {
            data$$3.hotDeals = null;
        } else {
            DealListModel[] hotDeals = new DealListModel[data$hotDeals$size];
            for (int i$ = 0; i$ < data$hotDeals$size; ++i$) {
                // A per-slot marker lets individual null deals survive the round trip in their
                // original positions.
                hotDeals[i$] = parcel$$3.readInt() == -1 ? null : readDealListModel(parcel$$3);
            }
            data$$3.hotDeals = hotDeals;
        }
        int data$cta$size = parcel$$3.readInt();
        if (data$cta$size < 0) {
            data$$3.cta = null;
        } else {
            Feed.CallToAction2[] cta = new Feed.CallToAction2[data$cta$size];
            for (int i$ = 0; i$ < data$cta$size; ++i$) {
                // A mismatched serialized type would throw ClassCastException at this cast.
                Feed.CallToAction2 callToAction = (Feed.CallToAction2) parcel$$3.readSerializable();
                cta[i$] = callToAction;
            }
            data$$3.cta = cta;
        }
        data$$3.cardIcon = parcel$$3.readInt() == -1 ? null : readImageUrl(parcel$$3);
        // rbd has no marker before it; the result of readSerializable is cast to Feed.Banner as it
        // stands.
        data$$3.rbd = (Feed.Banner) parcel$$3.readSerializable();
        int data$callToActions$size = parcel$$3.readInt();
        if (data$callToActions$size < 0) {
            data$$3.callToActions = null;
        } else {
            Feed.CallToAction2[] callToActions = new Feed.CallToAction2[data$callToActions$size];
            for (int i$ = 0; i$ < data$callToActions$size; ++i$) {
                Feed.CallToAction2 callToAction = (Feed.CallToAction2) parcel$$3.readSerializable();
                callToActions[i$] = callToAction;
            }
            data$$3.callToActions = callToActions;
        }
        data$$3.id = parcel$$3.readInt();
        data$$3.cardSubtitle = parcel$$3.readString();
        data$$3.cardTitle = parcel$$3.readString();
        return data$$3;
    }

    /**
     * Reads one deal in the order writeDealListModel used. The marker in each conditional is read
     * before the value, and the value is read only for a non-negative marker, so a null field uses
     * one int and a present field uses two values.
     */
    private DealListModel readDealListModel(Parcel parcel$$2) {
        DealListModel dealListModel$$2 = new DealListModel();
        dealListModel$$2.tagBorder = parcel$$2.readString();
        // Example: reading -1 sets distance to null and leaves the next value for tagColor;
        // reading 1 goes on to readDouble.
        dealListModel$$2.distance = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        dealListModel$$2.tagColor = parcel$$2.readString();
        dealListModel$$2.link = parcel$$2.readString();
        dealListModel$$2.rating = parcel$$2.readString();
        dealListModel$$2.sourceLink = parcel$$2.readString();
        dealListModel$$2.description = parcel$$2.readString();
        dealListModel$$2.pic = parcel$$2.readString();
        dealListModel$$2.type = parcel$$2.readString();
        dealListModel$$2.actionLink = parcel$$2.readString();
        dealListModel$$2.onlineSourceName = parcel$$2.readString();
        dealListModel$$2.price = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
        dealListModel$$2.id = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
        dealListModel$$2.lat = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        dealListModel$$2.slug = parcel$$2.readString();
        // Only 1 after a present marker means true; 0 or any other value gives false.
        dealListModel$$2.isPurcahsed = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt() == 1;
        dealListModel$$2.area = parcel$$2.readString();
        dealListModel$$2.moreOffers = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
        dealListModel$$2.storeCategory = parcel$$2.readString();
        dealListModel$$2.imgColor = parcel$$2.readString();
        dealListModel$$2.sourcePic = parcel$$2.readString();
        dealListModel$$2.tagName = parcel$$2.readString();
        // isFooter reads a single int with no marker and is true only when that int is 1.
        dealListModel$$2.isFooter = parcel$$2.readInt() == 1;
        dealListModel$$2.acted = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt() == 1;
        dealListModel$$2.sourceType = parcel$$2.readString();
        dealListModel$$2._long = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        dealListModel$$2.subDescription = parcel$$2.readString();
        dealListModel$$2.expertComments = parcel$$2.readString();
        dealListModel$$2.sourceName = parcel$$2.readString();
        dealListModel$$2.region = parcel$$2.readString();
        dealListModel$$2.tagTextColor = parcel$$2.readString();
        dealListModel$$2.isExpired = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt() == 1;
        dealListModel$$2.yousave = parcel$$2.readString();
        dealListModel$$2.userPreferencesStoreObject = parcel$$2.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel$$2);
        dealListModel$$2.meta = parcel$$2.readInt() == -1 ? null : readMeta(parcel$$2);
        // A negative count yields null; otherwise the loop reads exactly that many marked entries.
        int objects$size = parcel$$2.readInt();
        if (objects$size < 0) {
            dealListModel$$2.objects = null;
        } else {
            // The result is always a fresh ArrayList, whatever list type was written.
            ArrayList<DealListModel> objects = new ArrayList<>();
            for (int i$ = 0; i$ < objects$size; ++i$) {
                objects.add(parcel$$2.readInt() == -1 ? null : readDealListModel(parcel$$2));
            }
            dealListModel$$2.objects = objects;
        }
        dealListModel$$2.userPreferencesCategoryObject = parcel$$2.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel$$2);
        dealListModel$$2.dealExtra = parcel$$2.readInt() == -1 ? null : readDealExtra(parcel$$2);
        return dealListModel$$2;
    }

    /**
     * Rebuilds a store object in writeUserPreferencesStoreObject's order, recursing into itself,
     * deals and category objects wherever a marker other than -1 appears.
     */
    private UserPreferencesStoreObject readUserPreferencesStoreObject(Parcel parcel$$15) {
        UserPreferencesStoreObject userPreferencesStoreObject$$15 = new UserPreferencesStoreObject();
        userPreferencesStoreObject$$15.imgUri = parcel$$15.readString();
        userPreferencesStoreObject$$15.subtitle = parcel$$15.readString();
        userPreferencesStoreObject$$15.bannerImgUri = parcel$$15.readString();
        userPreferencesStoreObject$$15.title = parcel$$15.readString();
        userPreferencesStoreObject$$15.type = parcel$$15.readString();
        userPreferencesStoreObject$$15.userPreferencesStoreObject = parcel$$15.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel$$15);
        userPreferencesStoreObject$$15.meta = parcel$$15.readInt() == -1 ? null : readMeta(parcel$$15);
        int objects$size$$9 = parcel$$15.readInt();
        if (objects$size$$9 < 0) {
            userPreferencesStoreObject$$15.objects = null;
        } else {
            ArrayList<DealListModel> objects$$9 = new ArrayList<>();
            for (int i$ = 0; i$ < objects$size$$9; ++i$) {
                objects$$9.add(parcel$$15.readInt() == -1 ? null : readDealListModel(parcel$$15));
            }
            userPreferencesStoreObject$$15.objects = objects$$9;
        }
        userPreferencesStoreObject$$15.userPreferencesCategoryObject = parcel$$15.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel$$15);
        userPreferencesStoreObject$$15.dealExtra = parcel$$15.readInt() == -1 ? null : readDealExtra(parcel$$15);
        return userPreferencesStoreObject$$15;
    }

    /**
     * Each Integer is null after a negative marker and is otherwise the following int.
     */
    private Meta readMeta(Parcel parcel$$10) {
        Meta meta$$3 = new Meta();
        meta$$3.storeCardPosition = parcel$$10.readInt() < 0 ? null : parcel$$10.readInt();
        meta$$3.totalCount = parcel$$10.readInt() < 0 ? null : parcel$$10.readInt();
        meta$$3.categoryCardPosition = parcel$$10.readInt() < 0 ? null : parcel$$10.readInt();
        return meta$$3;
    }

    /**
     * Reads the preference list first, then the strings and nested members, matching
     * writeUserPreferencesCategoryObject.
     */
    private UserPreferencesCategoryObject readUserPreferencesCategoryObject(Parcel parcel$$9) {
        UserPreferencesCategoryObject userPreferencesCategoryObject$$8 = new UserPreferencesCategoryObject();
        int preferencesList$size$$8 = parcel$$9.readInt();
        if (preferencesList$size$$8 < 0) {
            userPreferencesCategoryObject$$8.preferencesList = null;
        } else {
            ArrayList<UserCategoryPreferences> preferencesList$$8 = new ArrayList<>();
            for (int i$ = 0; i$ < preferencesList$size$$8; ++i$) {
                preferencesList$$8.add(parcel$$9.readInt() == -1 ? null : readUserCategoryPreferences(parcel$$9));
            }
            userPreferencesCategoryObject$$8.preferencesList = preferencesList$$8;
        }
        userPreferencesCategoryObject$$8.imgUri = parcel$$9.readString();
        userPreferencesCategoryObject$$8.subtitle = parcel$$9.readString();
        userPreferencesCategoryObject$$8.type = parcel$$9.readString();
        userPreferencesCategoryObject$$8.title = parcel$$9.readString();
        userPreferencesCategoryObject$$8.userPreferencesStoreObject = parcel$$9.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel$$9);
        userPreferencesCategoryObject$$8.meta = parcel$$9.readInt() == -1 ? null : readMeta(parcel$$9);
        int objects$size$$8 = parcel$$9.readInt();
        if (objects$size$$8 < 0) {
            userPreferencesCategoryObject$$8.objects = null;
        } else {
            ArrayList<DealListModel> objects$$8 = new ArrayList<>();
            for (int i$ = 0; i$ < objects$size$$8; ++i$) {
                objects$$8.add(parcel$$9.readInt() == -1 ? null : readDealListModel(parcel$$9));
            }
            userPreferencesCategoryObject$$8.objects = objects$$8;
        }
        userPreferencesCategoryObject$$8.userPreferencesCategoryObject = parcel$$9.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel$$9);
        userPreferencesCategoryObject$$8.dealExtra = parcel$$9.readInt() == -1 ? null : readDealExtra(parcel$$9);
        return userPreferencesCategoryObject$$8;
    }

    /**
     * Reads name and id raw, then the value as a marker plus a 1 or 0 flag.
     */
    private UserCategoryPreferences readUserCategoryPreferences(Parcel parcel$$8) {
        UserCategoryPreferences userCategoryPreferences$$8 = new UserCategoryPreferences();
        userCategoryPreferences$$8.name = parcel$$8.readString();
        userCategoryPreferences$$8.id = parcel$$8.readInt();
        userCategoryPreferences$$8.value = parcel$$8.readInt() < 0 ? null : parcel$$8.readInt() == 1;
        return userCategoryPreferences$$8;
    }

    /**
     * noFollowers is null after a negative marker; follow is true only for 1; categoryId is read
     * raw.
     */
    private DealExtra readDealExtra(Parcel parcel$$10) {
        DealExtra dealExtra$$8 = new DealExtra();
        dealExtra$$8.noFollowers = parcel$$10.readInt() < 0 ? null : parcel$$10.readInt();
        dealExtra$$8.text = parcel$$10.readString();
        dealExtra$$8.follow = parcel$$10.readInt() == 1;
        dealExtra$$8.categoryId = parcel$$10.readInt();
        return dealExtra$$8;
    }

    /**
     * The reading order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi has to match writeImageUrl
     * exactly.
     */
    private Feed.ImageUrl readImageUrl(Parcel parcel$$7) {
        Feed.ImageUrl imageUrl = new Feed.ImageUrl();
        imageUrl.xxxhdpi = parcel$$7.readString();
        imageUrl.ldpi = parcel$$7.readString();
        imageUrl.mdpi = parcel$$7.readString();
        imageUrl.xxhdpi = parcel$$7.readString();
        imageUrl.hdpi = parcel$$7.readString();
        imageUrl.xhdpi = parcel$$7.readString();
        return imageUrl;
    }
}
