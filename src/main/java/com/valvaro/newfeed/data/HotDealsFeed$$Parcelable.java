/*
 * Turns a HotDealsFeed object tree into a flat Android Parcel and rebuilds it from one, so the
 * feed can travel as a Parcelable. writeToParcel walks down through private write helpers, one per
 * model type. The Parcel constructor walks the matching read helpers in exactly the same field
 * order. The two directions share no state except the wrapped hotDealsFeed field. Each nullable
 * reference or boxed value is preceded by an int marker: -1 for null, and 1 or an element count
 * otherwise. DealListModel, UserPreferencesStoreObject and UserPreferencesCategoryObject can
 * contain one another, so both walks are mutually recursive.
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
 * Serves both as the Parcelable that Android stores and as the ParcelWrapper that callers unwrap
 * through getParcel; the feed is written field by field, never as one opaque object.
 */
public class HotDealsFeed$$Parcelable implements Parcelable, ParcelWrapper<HotDealsFeed> {

    /**
     * The wrapped feed, set once by either constructor; it may be null, which writeToParcel
     * records as a lone -1.
     */
    private HotDealsFeed hotDealsFeed;

    /**
     * Keeps the given reference as it is, so any change made to the feed before writeToParcel runs
     * is what ends up in the parcel.
     */
    public HotDealsFeed$$Parcelable(HotDealsFeed hotDealsFeed$$10) {
        hotDealsFeed = hotDealsFeed$$10;
    }

    @Override
    public void writeToParcel(Parcel parcel$$10, int flags) {
        // Writing -1 instead of skipping the body lets the Parcel constructor tell a null feed
        // apart from a present one without reading further.
        if (hotDealsFeed == null) {
            parcel$$10.writeInt(-1);
        } else {
            parcel$$10.writeInt(1);
            writeHotDealsFeed(hotDealsFeed, parcel$$10, flags);
        }
    }

    /**
     * The field order here is the wire format: data (a marker plus its body), updatedTime,
     * preferenceId, cardType, systemTime. readHotDealsFeed consumes values in the same order, so a
     * field added or moved on one side must be mirrored on the other, or every later read is
     * misaligned.
     */
    private void writeHotDealsFeed(HotDealsFeed hotDealsFeed$$12, Parcel parcel$$11, int flags) {
        if (hotDealsFeed$$12.data == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeHotDealsFeedData(hotDealsFeed$$12.data, parcel$$11, flags);
        }
        // Parcel.writeString accepts null and readString gives null back, so strings need no
        // presence marker of their own.
        parcel$$11.writeString(hotDealsFeed$$12.updatedTime);
        // Primitive fields are written raw; they cannot be null and carry no marker.
        parcel$$11.writeInt(hotDealsFeed$$12.preferenceId);
        parcel$$11.writeInt(hotDealsFeed$$12.cardType);
        parcel$$11.writeLong(hotDealsFeed$$12.systemTime);
    }

    /**
     * Lays out a Data block as deepLink, hotDeals, cta, cardIcon, rbd, callToActions, id,
     * cardSubtitle, cardTitle; readHotDealsFeedData must follow this exact sequence.
     */
    private void writeHotDealsFeedData(HotDealsFeed.Data data, Parcel parcel$$11, int flags) {
        parcel$$11.writeString(data.deepLink);
        if (data.hotDeals == null) {
            parcel$$11.writeInt(-1);
        } else {
            // For arrays the length takes the place of the 1 marker: -1 means a null array and 0
            // an empty one. Each element then gets its own marker, so hotDeals = [a, null] becomes
            // 2, 1, the fields of a, -1.
            parcel$$11.writeInt(data.hotDeals.length);
            DealListModel[] arr$ = data.hotDeals;
            int len$ = arr$.length;
            for (int i$ = 0; i$ < len$; ++i$) {
                DealListModel dealListModel = arr$[i$];
                if (dealListModel == null) {
                    parcel$$11.writeInt(-1);
                } else {
                    parcel$$11.writeInt(1);
                    writeDealListModel(dealListModel, parcel$$11, flags);
                }
            }
        }
        if (data.cta == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(data.cta.length);
            // Call-to-action entries go through Java serialization with no per-element marker; the
            // reader relies only on the count written just above.
            for (Feed.CallToAction2 callToAction : data.cta) {
                parcel$$11.writeSerializable(callToAction);
            }
        }
        if (data.cardIcon == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeImageUrl(data.cardIcon, parcel$$11, flags);
        }
        // rbd is serialized directly with no presence marker in front, and the reader casts it
        // back to Feed.Banner.
        parcel$$11.writeSerializable(data.rbd);
        if (data.callToActions == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(data.callToActions.length);
            Feed.CallToAction2[] arr$ = data.callToActions;
            int len$ = arr$.length;
            for (int i$ = 0; i$ < len$; ++i$) {
                Feed.CallToAction2 callToAction = arr$[i$];
                parcel$$11.writeSerializable(callToAction);
            }
        }
        // id is a primitive int and is written without a marker.
        parcel$$11.writeInt(data.id);
        parcel$$11.writeString(data.cardSubtitle);
        parcel$$11.writeString(data.cardTitle);
    }

    /**
     * Writes one deal. Strings go straight in; boxed Double, Integer and Boolean fields get a 1 or
     * -1 marker before the value; nested objects get a marker and are passed to their own writer.
     * The objects list calls back into this method, so the deal graph must be free of cycles,
     * otherwise the recursion has no end.
     */
    private void writeDealListModel(DealListModel dealListModel, Parcel parcel$$11, int flags) {
        parcel$$11.writeString(dealListModel.tagBorder);
        // Example: a distance of 2.5 writes 1 and then the double 2.5; a null distance writes only
        // -1, and readDealListModel then skips the readDouble.
        if (dealListModel.distance == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            parcel$$11.writeDouble(dealListModel.distance);
        }
        parcel$$11.writeString(dealListModel.tagColor);
        parcel$$11.writeString(dealListModel.link);
        parcel$$11.writeString(dealListModel.rating);
        parcel$$11.writeString(dealListModel.sourceLink);
        parcel$$11.writeString(dealListModel.description);
        parcel$$11.writeString(dealListModel.pic);
        parcel$$11.writeString(dealListModel.type);
        parcel$$11.writeString(dealListModel.actionLink);
        parcel$$11.writeString(dealListModel.onlineSourceName);
        if (dealListModel.price == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            parcel$$11.writeInt(dealListModel.price);
        }
        if (dealListModel.id == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            parcel$$11.writeInt(dealListModel.id);
        }
        if (dealListModel.lat == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            parcel$$11.writeDouble(dealListModel.lat);
        }
        parcel$$11.writeString(dealListModel.slug);
        if (dealListModel.isPurcahsed == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            // Booleans have three states on the wire: -1 for null, 1 then 1 for true, 1 then 0 for
            // false.
            parcel$$11.writeInt(dealListModel.isPurcahsed ? 1 : 0);
        }
        parcel$$11.writeString(dealListModel.area);
        if (dealListModel.moreOffers == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            parcel$$11.writeInt(dealListModel.moreOffers);
        }
        parcel$$11.writeString(dealListModel.storeCategory);
        parcel$$11.writeString(dealListModel.imgColor);
        parcel$$11.writeString(dealListModel.sourcePic);
        parcel$$11.writeString(dealListModel.tagName);
        // isFooter is a primitive boolean, written as 1 or 0 with no presence marker in front.
        parcel$$11.writeInt(dealListModel.isFooter ? 1 : 0);
        if (dealListModel.acted == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            parcel$$11.writeInt(dealListModel.acted ? 1 : 0);
        }
        parcel$$11.writeString(dealListModel.sourceType);
        if (dealListModel._long == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            parcel$$11.writeDouble(dealListModel._long);
        }
        parcel$$11.writeString(dealListModel.subDescription);
        parcel$$11.writeString(dealListModel.expertComments);
        parcel$$11.writeString(dealListModel.sourceName);
        parcel$$11.writeString(dealListModel.region);
        parcel$$11.writeString(dealListModel.tagTextColor);
        if (dealListModel.isExpired == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            parcel$$11.writeInt(dealListModel.isExpired ? 1 : 0);
        }
        parcel$$11.writeString(dealListModel.yousave);
        // A store object can itself hold deals, category objects and further store objects, so
        // this call can lead back into writeDealListModel.
        if (dealListModel.userPreferencesStoreObject == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeUserPreferencesStoreObject(dealListModel.userPreferencesStoreObject, parcel$$11, flags);
        }
        if (dealListModel.meta == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeMeta(dealListModel.meta, parcel$$11, flags);
        }
        // The list size serves as the marker, as with arrays; each entry is marked and then
        // written through this same method.
        if (dealListModel.objects == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(dealListModel.objects.size());
            for (DealListModel objects$iterator : dealListModel.objects) {
                if (objects$iterator == null) {
                    parcel$$11.writeInt(-1);
                } else {
                    parcel$$11.writeInt(1);
                    writeDealListModel(objects$iterator, parcel$$11, flags);
                }
            }
        }
        if (dealListModel.userPreferencesCategoryObject == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeUserPreferencesCategoryObject(dealListModel.userPreferencesCategoryObject, parcel$$11, flags);
        }
        if (dealListModel.dealExtra == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeDealExtra(dealListModel.dealExtra, parcel$$11, flags);
        }
    }

    /**
     * Writes a store object: five strings, then a nested store object, meta, the objects list, a
     * category object and a deal extra, each behind its own marker. readUserPreferencesStoreObject
     * mirrors this step for step.
     */
    private void writeUserPreferencesStoreObject(UserPreferencesStoreObject userPreferencesStoreObject, Parcel parcel$$25, int flags) {
        parcel$$25.writeString(userPreferencesStoreObject.imgUri);
        parcel$$25.writeString(userPreferencesStoreObject.subtitle);
        parcel$$25.writeString(userPreferencesStoreObject.bannerImgUri);
        parcel$$25.writeString(userPreferencesStoreObject.title);
        parcel$$25.writeString(userPreferencesStoreObject.type);
        if (userPreferencesStoreObject.userPreferencesStoreObject == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            // Self-nesting: each level of store object adds one level of recursion here and in the
            // reader.
            writeUserPreferencesStoreObject(userPreferencesStoreObject.userPreferencesStoreObject, parcel$$25, flags);
        }
        if (userPreferencesStoreObject.meta == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            writeMeta(userPreferencesStoreObject.meta, parcel$$25, flags);
        }
        if (userPreferencesStoreObject.objects == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(userPreferencesStoreObject.objects.size());
            for (DealListModel objects$iterator : userPreferencesStoreObject.objects) {
                if (objects$iterator == null) {
                    parcel$$25.writeInt(-1);
                } else {
                    parcel$$25.writeInt(1);
                    writeDealListModel(objects$iterator, parcel$$25, flags);
                }
            }
        }
        if (userPreferencesStoreObject.userPreferencesCategoryObject == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            writeUserPreferencesCategoryObject(userPreferencesStoreObject.userPreferencesCategoryObject, parcel$$25, flags);
        }
        if (userPreferencesStoreObject.dealExtra == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            writeDealExtra(userPreferencesStoreObject.dealExtra, parcel$$25, flags);
        }
    }

    /**
     * Three nullable Integers, each with its own marker. Example: storeCardPosition 3, totalCount
     * null and categoryCardPosition 0 write 1, 3, -1, 1, 0.
     */
    private void writeMeta(Meta meta, Parcel parcel$$24, int flags) {
        if (meta.storeCardPosition == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(1);
            parcel$$24.writeInt(meta.storeCardPosition);
        }
        if (meta.totalCount == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(1);
            parcel$$24.writeInt(meta.totalCount);
        }
        if (meta.categoryCardPosition == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(1);
            parcel$$24.writeInt(meta.categoryCardPosition);
        }
    }

    /**
     * Unlike the store object, the category layout starts with preferencesList and only then its
     * strings; readUserPreferencesCategoryObject expects that same order.
     */
    private void writeUserPreferencesCategoryObject(UserPreferencesCategoryObject userPreferencesCategoryObject, Parcel parcel$$24, int flags) {
        if (userPreferencesCategoryObject.preferencesList == null) {
            parcel$$24.writeInt(-1);
        } else {
            // Preference entries are counted and marked like deal lists: the size first, then -1,
            // or 1 plus a body, for each entry.
            parcel$$24.writeInt(userPreferencesCategoryObject.preferencesList.size());
            for (UserCategoryPreferences preferencesList$iterator : userPreferencesCategoryObject.preferencesList) {
                if (preferencesList$iterator == null) {
                    parcel$$24.writeInt(-1);
                } else {
                    parcel$$24.writeInt(1);
                    writeUserCategoryPreferences(preferencesList$iterator, parcel$$24, flags);
                }
            }
        }
        parcel$$24.writeString(userPreferencesCategoryObject.imgUri);
        parcel$$24.writeString(userPreferencesCategoryObject.subtitle);
        parcel$$24.writeString(userPreferencesCategoryObject.type);
        parcel$$24.writeString(userPreferencesCategoryObject.title);
        if (userPreferencesCategoryObject.userPreferencesStoreObject == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(1);
            writeUserPreferencesStoreObject(userPreferencesCategoryObject.userPreferencesStoreObject, parcel$$24, flags);
        }
        if (userPreferencesCategoryObject.meta == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(1);
            writeMeta(userPreferencesCategoryObject.meta, parcel$$24, flags);
        }
        if (userPreferencesCategoryObject.objects == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(userPreferencesCategoryObject.objects.size());
            for (DealListModel objects$iterator : userPreferencesCategoryObject.objects) {
                if (objects$iterator == null) {
                    parcel$$24.writeInt(-1);
                } else {
                    parcel$$24.writeInt(1);
                    writeDealListModel(objects$iterator, parcel$$24, flags);
                }
            }
        }
        if (userPreferencesCategoryObject.userPreferencesCategoryObject == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(1);
            writeUserPreferencesCategoryObject(userPreferencesCategoryObject.userPreferencesCategoryObject, parcel$$24, flags);
        }
        if (userPreferencesCategoryObject.dealExtra == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(1);
            writeDealExtra(userPreferencesCategoryObject.dealExtra, parcel$$24, flags);
        }
    }

    /**
     * Writes the name, the primitive id, then the three-state value as a marker followed by 1 or
     * 0.
     */
    private void writeUserCategoryPreferences(UserCategoryPreferences userCategoryPreferences, Parcel parcel$$24, int flags) {
        parcel$$24.writeString(userCategoryPreferences.name);
        parcel$$24.writeInt(userCategoryPreferences.id);
        if (userCategoryPreferences.value == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(1);
            parcel$$24.writeInt(userCategoryPreferences.value ? 1 : 0);
        }
    }

    /**
     * noFollowers is the only nullable member here; follow and categoryId are primitives and are
     * written without markers.
     */
    private void writeDealExtra(DealExtra dealExtra, Parcel parcel$$24, int flags) {
        if (dealExtra.noFollowers == null) {
            parcel$$24.writeInt(-1);
        } else {
            parcel$$24.writeInt(1);
            parcel$$24.writeInt(dealExtra.noFollowers);
        }
        parcel$$24.writeString(dealExtra.text);
        parcel$$24.writeInt(dealExtra.follow ? 1 : 0);
        parcel$$24.writeInt(dealExtra.categoryId);
    }
    
    /**
     * Writes the six density URLs in a fixed order that starts with xxxhdpi rather than following
     * size; readImageUrl reads them in the same order.
     */
    private void writeImageUrl(Feed.ImageUrl imageUrl, Parcel parcel$$11, int flags) {
        parcel$$11.writeString(imageUrl.xxxhdpi);
        parcel$$11.writeString(imageUrl.ldpi);
        parcel$$11.writeString(imageUrl.mdpi);
        parcel$$11.writeString(imageUrl.xxhdpi);
        parcel$$11.writeString(imageUrl.hdpi);
        parcel$$11.writeString(imageUrl.xhdpi);
    }

    /**
     * Returns 0 because nothing written needs special handling such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hands back the wrapped instance itself. It is null when a null feed was wrapped or when the
     * parcel began with -1.
     */
    @Override
    public HotDealsFeed getParcel() {
        return hotDealsFeed;
    }

    /**
     * Android finds this static CREATOR field by reflection when it unmarshals a Parcelable of
     * this class.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * A raw Creator whose overrides pass straight to the typed create and createArray methods.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel$$10) {
            return create(parcel$$10);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        /**
         * Each call builds a new wrapper by reading from the parcel's current position.
         */
        public HotDealsFeed$$Parcelable create(Parcel parcel$$10) {
            return new HotDealsFeed$$Parcelable(parcel$$10);
        }

        /**
         * Returns an array of nulls of the requested size, which is what
         * Parcelable.Creator.newArray is expected to supply.
         */
        public HotDealsFeed$$Parcelable[] createArray(int size) {
            return new HotDealsFeed$$Parcelable[size];
        }
    }

    /**
     * Reads the marker written by writeToParcel. Here only exactly -1 means null; any other value
     * is taken as present, and the body is read.
     */
    public HotDealsFeed$$Parcelable(Parcel parcel$$10) {
        hotDealsFeed = parcel$$10.readInt() == -1 ? null : readHotDealsFeed(parcel$$10);
    }

    /**
     * Creates the feed through its no-argument constructor and assigns the fields directly, in the
     * order writeHotDealsFeed used.
     */
    private HotDealsFeed readHotDealsFeed(Parcel parcel$$11) {
        HotDealsFeed hotDealsFeed$$11 = new HotDealsFeed();
        hotDealsFeed$$11.data = parcel$$11.readInt() == -1 ? null : readHotDealsFeedData(parcel$$11);
        hotDealsFeed$$11.updatedTime = parcel$$11.readString();
        hotDealsFeed$$11.preferenceId = parcel$$11.readInt();
        hotDealsFeed$$11.cardType = parcel$$11.readInt();
        hotDealsFeed$$11.systemTime = parcel$$11.readLong();
        return hotDealsFeed$$11;
    }

    /**
     * Decodes a Data block. For hotDeals, cta and callToActions a negative count yields null and a
     * count n allocates an array of exactly n, so a count of 0 gives an empty array, not null.
     */
    private HotDealsFeed.Data readHotDealsFeedData(Parcel parcel$$10) {
        HotDealsFeed.Data data = new HotDealsFeed.Data();
        data.deepLink = parcel$$10.readString();
        int data$hotDeals$size = parcel$$10.readInt();
        if (data$hotDeals$size < 0) {
            data.hotDeals = null;
        } else {
            DealListModel[] hotDeals = new DealListModel[data$hotDeals$size];
            for (int i$ = 0; i$ < data$hotDeals$size; ++i$) {
                // Each slot has its own marker, so an element written as null comes back as null
                // in the same position.
                hotDeals[i$] = parcel$$10.readInt() == -1 ? null : readDealListModel(parcel$$10);
            }
            data.hotDeals = hotDeals;
        }
        int data$cta$size = parcel$$10.readInt();
        if (data$cta$size < 0) {
            data.cta = null;
        } else {
            Feed.CallToAction2[] cta = new Feed.CallToAction2[data$cta$size];
            for (int i$ = 0; i$ < data$cta$size; ++i$) {
                // The cast throws ClassCastException if the serialized object in the stream is not
                // a CallToAction2.
                Feed.CallToAction2 callToAction = (Feed.CallToAction2) parcel$$10.readSerializable();
                cta[i$] = callToAction;
            }
            data.cta = cta;
        }
        data.cardIcon = parcel$$10.readInt() == -1 ? null : readImageUrl(parcel$$10);
        // No marker comes before rbd; it is whatever readSerializable returns, cast to
        // Feed.Banner.
        data.rbd = (Feed.Banner) parcel$$10.readSerializable();
        int data$callToActions$size = parcel$$10.readInt();
        if (data$callToActions$size < 0) {
            data.callToActions = null;
        } else {
            Feed.CallToAction2[] callToActions = new Feed.CallToAction2[data$callToActions$size];
            for (int i$ = 0; i$ < data$callToActions$size; ++i$) {
                Feed.CallToAction2 callToAction = (Feed.CallToAction2) parcel$$10.readSerializable();
                callToActions[i$] = callToAction;
            }
            data.callToActions = callToActions;
        }
        data.id = parcel$$10.readInt();
        data.cardSubtitle = parcel$$10.readString();
        data.cardTitle = parcel$$10.readString();
        return data;
    }

    /**
     * Builds one deal in writeDealListModel's order. In each conditional the marker is read first
     * and the value only when the marker is not negative, so a null field uses up one int and a
     * present field uses up two values.
     */
    private DealListModel readDealListModel(Parcel parcel$$11) {
        DealListModel dealListModel = new DealListModel();
        dealListModel.tagBorder = parcel$$11.readString();
        dealListModel.distance = parcel$$11.readInt() < 0 ? null : parcel$$11.readDouble();
        dealListModel.tagColor = parcel$$11.readString();
        dealListModel.link = parcel$$11.readString();
        dealListModel.rating = parcel$$11.readString();
        dealListModel.sourceLink = parcel$$11.readString();
        dealListModel.description = parcel$$11.readString();
        dealListModel.pic = parcel$$11.readString();
        dealListModel.type = parcel$$11.readString();
        dealListModel.actionLink = parcel$$11.readString();
        dealListModel.onlineSourceName = parcel$$11.readString();
        dealListModel.price = parcel$$11.readInt() < 0 ? null : parcel$$11.readInt();
        dealListModel.id = parcel$$11.readInt() < 0 ? null : parcel$$11.readInt();
        dealListModel.lat = parcel$$11.readInt() < 0 ? null : parcel$$11.readDouble();
        dealListModel.slug = parcel$$11.readString();
        // After a 1 marker only the value 1 decodes to true; any other value, 0 included, becomes
        // false.
        dealListModel.isPurcahsed = parcel$$11.readInt() < 0 ? null : parcel$$11.readInt() == 1;
        dealListModel.area = parcel$$11.readString();
        dealListModel.moreOffers = parcel$$11.readInt() < 0 ? null : parcel$$11.readInt();
        dealListModel.storeCategory = parcel$$11.readString();
        dealListModel.imgColor = parcel$$11.readString();
        dealListModel.sourcePic = parcel$$11.readString();
        dealListModel.tagName = parcel$$11.readString();
        // isFooter carries no marker; the single int gives true only when it equals 1.
        dealListModel.isFooter = parcel$$11.readInt() == 1;
        dealListModel.acted = parcel$$11.readInt() < 0 ? null : parcel$$11.readInt() == 1;
        dealListModel.sourceType = parcel$$11.readString();
        dealListModel._long = parcel$$11.readInt() < 0 ? null : parcel$$11.readDouble();
        dealListModel.subDescription = parcel$$11.readString();
        dealListModel.expertComments = parcel$$11.readString();
        dealListModel.sourceName = parcel$$11.readString();
        dealListModel.region = parcel$$11.readString();
        dealListModel.tagTextColor = parcel$$11.readString();
        dealListModel.isExpired = parcel$$11.readInt() < 0 ? null : parcel$$11.readInt() == 1;
        dealListModel.yousave = parcel$$11.readString();
        // A nested store object is read only after the -1 check, which keeps the recursion depth
        // the same as on the write side.
        dealListModel.userPreferencesStoreObject = parcel$$11.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel$$11);
        dealListModel.meta = parcel$$11.readInt() == -1 ? null : readMeta(parcel$$11);
        // The list count works like an array count: a negative value gives null, and otherwise
        // that many entries are read one after another.
        int objects$size = parcel$$11.readInt();
        if (objects$size < 0) {
            dealListModel.objects = null;
        } else {
            // Entries are rebuilt into a new ArrayList, whatever list type was written.
            ArrayList<DealListModel> objects = new ArrayList<>();
            for (int i$ = 0; i$ < objects$size; ++i$) {
                objects.add(parcel$$11.readInt() == -1 ? null : readDealListModel(parcel$$11));
            }
            dealListModel.objects = objects;
        }
        // The category object and the deal extra come last, matching the tail of
        // writeDealListModel.
        dealListModel.userPreferencesCategoryObject = parcel$$11.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel$$11);
        dealListModel.dealExtra = parcel$$11.readInt() == -1 ? null : readDealExtra(parcel$$11);
        return dealListModel;
    }

    /**
     * Reads a store object in writeUserPreferencesStoreObject's order, recursing into itself,
     * readDealListModel and readUserPreferencesCategoryObject as the markers direct.
     */
    private UserPreferencesStoreObject readUserPreferencesStoreObject(Parcel parcel$$12) {
        UserPreferencesStoreObject userPreferencesStoreObject$$15 = new UserPreferencesStoreObject();
        userPreferencesStoreObject$$15.imgUri = parcel$$12.readString();
        userPreferencesStoreObject$$15.subtitle = parcel$$12.readString();
        userPreferencesStoreObject$$15.bannerImgUri = parcel$$12.readString();
        userPreferencesStoreObject$$15.title = parcel$$12.readString();
        userPreferencesStoreObject$$15.type = parcel$$12.readString();
        userPreferencesStoreObject$$15.userPreferencesStoreObject = parcel$$12.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel$$12);
        userPreferencesStoreObject$$15.meta = parcel$$12.readInt() == -1 ? null : readMeta(parcel$$12);
        int objects$size$$15 = parcel$$12.readInt();
        if (objects$size$$15 < 0) {
            userPreferencesStoreObject$$15.objects = null;
        } else {
            ArrayList<DealListModel> objects$$15 = new ArrayList<>();
            for (int i$ = 0; i$ < objects$size$$15; ++i$) {
                objects$$15.add(parcel$$12.readInt() == -1 ? null : readDealListModel(parcel$$12));
            }
            userPreferencesStoreObject$$15.objects = objects$$15;
        }
        userPreferencesStoreObject$$15.userPreferencesCategoryObject = parcel$$12.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel$$12);
        userPreferencesStoreObject$$15.dealExtra = parcel$$12.readInt() == -1 ? null : readDealExtra(parcel$$12);
        return userPreferencesStoreObject$$15;
    }

    /**
     * Each position or count becomes null after a negative marker and is otherwise the next int.
     */
    private Meta readMeta(Parcel parcel$$15) {
        Meta meta$$3 = new Meta();
        meta$$3.storeCardPosition = parcel$$15.readInt() < 0 ? null : parcel$$15.readInt();
        meta$$3.totalCount = parcel$$15.readInt() < 0 ? null : parcel$$15.readInt();
        meta$$3.categoryCardPosition = parcel$$15.readInt() < 0 ? null : parcel$$15.readInt();
        return meta$$3;
    }

    /**
     * Reads the preference list first, then the strings and nested members, matching
     * writeUserPreferencesCategoryObject.
     */
    private UserPreferencesCategoryObject readUserPreferencesCategoryObject(Parcel parcel$$14) {
        UserPreferencesCategoryObject userPreferencesCategoryObject$$8 = new UserPreferencesCategoryObject();
        int preferencesList$size$$8 = parcel$$14.readInt();
        if (preferencesList$size$$8 < 0) {
            userPreferencesCategoryObject$$8.preferencesList = null;
        } else {
            ArrayList<UserCategoryPreferences> preferencesList$$8 = new ArrayList<>();
            for (int i$ = 0; i$ < preferencesList$size$$8; ++i$) {
                preferencesList$$8.add(parcel$$14.readInt() == -1 ? null : readUserCategoryPreferences(parcel$$14));
            }
            userPreferencesCategoryObject$$8.preferencesList = preferencesList$$8;
        }
        userPreferencesCategoryObject$$8.imgUri = parcel$$14.readString();
        userPreferencesCategoryObject$$8.subtitle = parcel$$14.readString();
        userPreferencesCategoryObject$$8.type = parcel$$14.readString();
        userPreferencesCategoryObject$$8.title = parcel$$14.readString();
        userPreferencesCategoryObject$$8.userPreferencesStoreObject = parcel$$14.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel$$14);
        userPreferencesCategoryObject$$8.meta = parcel$$14.readInt() == -1 ? null : readMeta(parcel$$14);
        int objects$size$$8 = parcel$$14.readInt();
        if (objects$size$$8 < 0) {
            userPreferencesCategoryObject$$8.objects = null;
        } else {
            ArrayList<DealListModel> objects$$8 = new ArrayList<>();
            for (int i$ = 0; i$ < objects$size$$8; ++i$) {
                objects$$8.add(parcel$$14.readInt() == -1 ? null : readDealListModel(parcel$$14));
            }
            userPreferencesCategoryObject$$8.objects = objects$$8;
        }
        userPreferencesCategoryObject$$8.userPreferencesCategoryObject = parcel$$14.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel$$14);
        userPreferencesCategoryObject$$8.dealExtra = parcel$$14.readInt() == -1 ? null : readDealExtra(parcel$$14);
        return userPreferencesCategoryObject$$8;
    }

    /**
     * Restores the name, the primitive id and the three-state value flag, in that order.
     */
    private UserCategoryPreferences readUserCategoryPreferences(Parcel parcel$$13) {
        UserCategoryPreferences userCategoryPreferences$$8 = new UserCategoryPreferences();
        userCategoryPreferences$$8.name = parcel$$13.readString();
        userCategoryPreferences$$8.id = parcel$$13.readInt();
        userCategoryPreferences$$8.value = parcel$$13.readInt() < 0 ? null : parcel$$13.readInt() == 1;
        return userCategoryPreferences$$8;
    }
    
    /**
     * follow is true only for an int equal to 1; categoryId is read raw, without a marker.
     */
    private DealExtra readDealExtra(Parcel parcel$$12) {
        DealExtra dealExtra$$8 = new DealExtra();
        dealExtra$$8.noFollowers = parcel$$12.readInt() < 0 ? null : parcel$$12.readInt();
        dealExtra$$8.text = parcel$$12.readString();
        dealExtra$$8.follow = parcel$$12.readInt() == 1;
        dealExtra$$8.categoryId = parcel$$12.readInt();
        return dealExtra$$8;
    }

    /**
     * The order must stay xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi to line up with writeImageUrl.
     */
    private Feed.ImageUrl readImageUrl(Parcel parcel$$10) {
        Feed.ImageUrl imageUrl = new Feed.ImageUrl();
        imageUrl.xxxhdpi = parcel$$10.readString();
        imageUrl.ldpi = parcel$$10.readString();
        imageUrl.mdpi = parcel$$10.readString();
        imageUrl.xxhdpi = parcel$$10.readString();
        imageUrl.hdpi = parcel$$10.readString();
        imageUrl.xhdpi = parcel$$10.readString();
        return imageUrl;
    }
}
