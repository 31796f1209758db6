/*
 * Flattens a DealListModel and every object it reaches into an Android Parcel, and rebuilds it
 * from one, so deals can be passed between Android components. The wrapping constructor holds a
 * model. writeToParcel writes a presence int and then walks the model through the write helpers.
 * The Parcel constructor, reached through CREATOR, mirrors this with the read helpers in the same
 * field order. Each nullable object or boxed value is preceded by -1 for null or 1 for present,
 * and each list by its size or -1. The helpers call each other recursively for nested store
 * objects, category objects and deal lists, so any field that is added or moved must change on
 * both sides at the same position.
 */
package com.valvaro.newfeed.data.HotDealsData;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.data.UserCategoryPreferences;

import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable for Android and ParcelWrapper, so callers that only know the wrapper can
 * get the model back through getParcel.
 */
public class DealListModel$$Parcelable implements Parcelable, ParcelWrapper<DealListModel> {

    /**
     * May be null; it is then written as a lone -1 and read back as null.
     */
    private DealListModel dealListModel;

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels, so the name
     * and modifiers must stay as they are.
     */
    public static final DealListModelCreator CREATOR = new DealListModelCreator();

    /**
     * Reads the presence int written first by writeToParcel: -1 leaves the model null, and any
     * other value reads the full body.
     */
    public DealListModel$$Parcelable(Parcel parcel) {
        dealListModel = parcel.readInt() == -1 ? null : readDealListModel(parcel);
    }

    /**
     * Keeps the model by reference, so changes made to it before writeToParcel runs are the ones
     * that get written.
     */
    public DealListModel$$Parcelable(DealListModel model) {
        dealListModel = model;
    }

    /**
     * Reads fields in exactly the order writeDealListModel writes them; if one read is out of
     * place, every later read is shifted and gets the wrong bytes. Each call builds a fresh
     * instance, so an object that was referenced twice before writing comes back as two separate
     * copies.
     */
    private DealListModel readDealListModel(Parcel parcel) {
        DealListModel model = new DealListModel();
        model.tagBorder = (java.lang.String) parcel.readString();
        // Boxed values use a marker int first: if distance 2.5 was written as 1 then 2.5, the
        // marker 1 is not negative and readDouble returns 2.5; a marker of -1 gives null and no
        // double is read.
        model.distance = (parcel.readInt() < 0 ? null : parcel.readDouble());
        model.tagColor = (java.lang.String) parcel.readString();
        model.link = (java.lang.String) parcel.readString();
        model.rating = (java.lang.String) parcel.readString();
        model.sourceLink = (java.lang.String) parcel.readString();
        model.description = (java.lang.String) parcel.readString();
        model.pic = (java.lang.String) parcel.readString();
        model.type = (java.lang.String) parcel.readString();
        model.actionLink = (java.lang.String) parcel.readString();
        model.onlineSourceName = (java.lang.String) parcel.readString();
        model.price = (parcel.readInt() < 0 ? null : parcel.readInt());
        model.id = (parcel.readInt() < 0 ? null : parcel.readInt());
        model.lat = (parcel.readInt() < 0 ? null : parcel.readDouble());
        model.slug = (java.lang.String) parcel.readString();
        // Nullable Booleans are a marker followed by 1 for true or 0 for false, so true arrives as
        // 1, 1 and false as 1, 0.
        model.isPurcahsed = (parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        model.area = (java.lang.String) parcel.readString();
        model.moreOffers = (parcel.readInt() < 0 ? null : parcel.readInt());
        model.storeCategory = (java.lang.String) parcel.readString();
        model.imgColor = (java.lang.String) parcel.readString();
        model.sourcePic = (java.lang.String) parcel.readString();
        model.tagName = (java.lang.String) parcel.readString();
        // isFooter is a primitive boolean, so it is a single int with no marker, and only the
        // value 1 gives true.
        model.isFooter = parcel.readInt() == 1;
        model.acted = (parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        model.sourceType = (java.lang.String) parcel.readString();
        model._long = (parcel.readInt() < 0 ? null : parcel.readDouble());
        model.subDescription = (java.lang.String) parcel.readString();
        model.expertComments = (java.lang.String) parcel.readString();
        model.sourceName = (java.lang.String) parcel.readString();
        model.region = (java.lang.String) parcel.readString();
        model.tagTextColor = (java.lang.String) parcel.readString();
        model.isExpired = (parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        model.yousave = (java.lang.String) parcel.readString();
        // Nested objects are read only when their marker is not -1; otherwise the helper is
        // skipped and nothing more is consumed for that field.
        model.userPreferencesStoreObject = (com.valvaro.newfeed.data.HotDealsData.UserPreferencesStoreObject) (parcel.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel));
        model.meta = (com.valvaro.newfeed.data.HotDealsData.Meta) (parcel.readInt() == -1 ? null : readMeta(parcel));
        // A size of -1 means the list was null; in that case the loop runs zero times and add is
        // never reached on the null list.
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.newfeed.data.HotDealsData.DealListModel> list = size < 0 ? null : new java.util.ArrayList<com.valvaro.newfeed.data.HotDealsData.DealListModel>();
        for (int i = 0; i < size; i++) {
            com.valvaro.newfeed.data.HotDealsData.DealListModel item = (com.valvaro.newfeed.data.HotDealsData.DealListModel) (parcel.readInt() == -1 ? null : readDealListModel(parcel));
            // Null elements are kept in place: for a written list of 2, 1, body, -1, the result
            // has one model followed by null.
            list.add(item);
        }
        model.objects = (java.util.List<com.valvaro.newfeed.data.HotDealsData.DealListModel>) list;
        model.userPreferencesCategoryObject = (com.valvaro.newfeed.data.HotDealsData.UserPreferencesCategoryObject) (parcel.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel));
        model.dealExtra = (com.valvaro.newfeed.data.HotDealsData.DealExtra) (parcel.readInt() == -1 ? null : readDealExtra(parcel));
        return model;
    }

    /**
     * Reads five strings and then the same trailing nested fields as a DealListModel, in the same
     * order: store object, meta, deal list, category object, deal extra. It can recurse into
     * itself and into the other readers.
     */
    private UserPreferencesStoreObject readUserPreferencesStoreObject(Parcel parcel) {
        UserPreferencesStoreObject storeObject = new UserPreferencesStoreObject();
        storeObject.imgUri = (java.lang.String) parcel.readString();
        storeObject.subtitle = (java.lang.String) parcel.readString();
        storeObject.bannerImgUri = (java.lang.String) parcel.readString();
        storeObject.title = (java.lang.String) parcel.readString();
        storeObject.type = (java.lang.String) parcel.readString();
        storeObject.userPreferencesStoreObject = (com.valvaro.newfeed.data.HotDealsData.UserPreferencesStoreObject) (parcel.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel));
        storeObject.meta = (com.valvaro.newfeed.data.HotDealsData.Meta) (parcel.readInt() == -1 ? null : readMeta(parcel));
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.newfeed.data.HotDealsData.DealListModel> list = size < 0 ? null : new java.util.ArrayList<com.valvaro.newfeed.data.HotDealsData.DealListModel>();
        for (int i = 0; i < size; i++) {
            com.valvaro.newfeed.data.HotDealsData.DealListModel item = (com.valvaro.newfeed.data.HotDealsData.DealListModel) (parcel.readInt() == -1 ? null : readDealListModel(parcel));
            list.add(item);
        }
        storeObject.objects = (java.util.List<com.valvaro.newfeed.data.HotDealsData.DealListModel>) list;
        storeObject.userPreferencesCategoryObject = (com.valvaro.newfeed.data.HotDealsData.UserPreferencesCategoryObject) (parcel.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel));
        storeObject.dealExtra = (com.valvaro.newfeed.data.HotDealsData.DealExtra) (parcel.readInt() == -1 ? null : readDealExtra(parcel));
        return storeObject;
    }

    /**
     * Three nullable ints, each with its own marker, in the order writeMeta writes them.
     */
    private Meta readMeta(Parcel parcel) {
        Meta meta = new Meta();
        meta.storeCardPosition = (parcel.readInt() < 0 ? null : parcel.readInt());
        meta.totalCount = (parcel.readInt() < 0 ? null : parcel.readInt());
        meta.categoryCardPosition = (parcel.readInt() < 0 ? null : parcel.readInt());
        return meta;
    }

    /**
     * Unlike the store object, the preference list comes first, before the strings; after the
     * strings come the same trailing nested fields in the same order.
     */
    private UserPreferencesCategoryObject readUserPreferencesCategoryObject(Parcel parcel) {
        UserPreferencesCategoryObject categoryObject = new UserPreferencesCategoryObject();
        int preferencesSize = parcel.readInt();
        java.util.ArrayList<com.zalreto.data.UserCategoryPreferences> preferencesList = preferencesSize < 0 ? null : new java.util.ArrayList<com.zalreto.data.UserCategoryPreferences>();
        for (int i = 0; i < preferencesSize; i++) {
            com.zalreto.data.UserCategoryPreferences preferences = (com.zalreto.data.UserCategoryPreferences) (parcel.readInt() == -1 ? null : readUserCategoryPreferences(parcel));
            preferencesList.add(preferences);
        }
        categoryObject.preferencesList = (java.util.List<com.zalreto.data.UserCategoryPreferences>) preferencesList;
        categoryObject.imgUri = (java.lang.String) parcel.readString();
        categoryObject.subtitle = (java.lang.String) parcel.readString();
        categoryObject.type = (java.lang.String) parcel.readString();
        categoryObject.title = (java.lang.String) parcel.readString();
        categoryObject.userPreferencesStoreObject = (com.valvaro.newfeed.data.HotDealsData.UserPreferencesStoreObject) (parcel.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel));
        categoryObject.meta = (com.valvaro.newfeed.data.HotDealsData.Meta) (parcel.readInt() == -1 ? null : readMeta(parcel));
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.newfeed.data.HotDealsData.DealListModel> list = size < 0 ? null : new java.util.ArrayList<com.valvaro.newfeed.data.HotDealsData.DealListModel>();
        for (int i = 0; i < size; i++) {
            com.valvaro.newfeed.data.HotDealsData.DealListModel item = (com.valvaro.newfeed.data.HotDealsData.DealListModel) (parcel.readInt() == -1 ? null : readDealListModel(parcel));
            list.add(item);
        }
        categoryObject.objects = (java.util.List<com.valvaro.newfeed.data.HotDealsData.DealListModel>) list;
        categoryObject.userPreferencesCategoryObject = (com.valvaro.newfeed.data.HotDealsData.UserPreferencesCategoryObject) (parcel.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel));
        categoryObject.dealExtra = (com.valvaro.newfeed.data.HotDealsData.DealExtra) (parcel.readInt() == -1 ? null : readDealExtra(parcel));
        return categoryObject;
    }

    /**
     * id is a primitive int written without a marker, while value is a nullable Boolean that has
     * one.
     */
    private UserCategoryPreferences readUserCategoryPreferences(Parcel parcel) {
        UserCategoryPreferences preferences = new UserCategoryPreferences();
        preferences.name = (java.lang.String) parcel.readString();
        preferences.id = (int) (parcel.readInt());
        preferences.value = (parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        return preferences;
    }

    /**
     * Only noFollowers carries a marker; follow is a bare 1 or 0, and categoryId is a bare int.
     */
    private DealExtra readDealExtra(Parcel parcel) {
        DealExtra dealExtra = new DealExtra();
        dealExtra.noFollowers = (parcel.readInt() < 0 ? null : parcel.readInt());
        dealExtra.text = (java.lang.String) parcel.readString();
        dealExtra.follow = (boolean) (parcel.readInt() == 1);
        dealExtra.categoryId = (int) (parcel.readInt());
        return dealExtra;
    }

    /**
     * The leading 1 or -1 written here is what the Parcel constructor checks before it calls
     * readDealListModel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dealListModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealListModel(dealListModel, parcel, flags);
        }
    }

    /**
     * The write order here is the format: readDealListModel must consume the same fields in the
     * same sequence. Strings go through Parcel.writeString, which accepts null itself and needs no
     * marker.
     */
    private void writeDealListModel(DealListModel model, Parcel parcel, int flags) {
        parcel.writeString(model.tagBorder);
        // Nullable numbers follow one pattern: a null distance becomes the single int -1, and 2.5
        // becomes the int 1 followed by the double 2.5.
        if (model.distance == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(model.distance.doubleValue()
                    );
        }
        parcel.writeString(model.tagColor);
        parcel.writeString(model.link);
        parcel.writeString(model.rating);
        parcel.writeString(model.sourceLink);
        parcel.writeString(model.description);
        parcel.writeString(model.pic);
        parcel.writeString(model.type);
        parcel.writeString(model.actionLink);
        parcel.writeString(model.onlineSourceName);
        if (model.price == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.price.intValue()
                    );
        }
        if (model.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.id.intValue()
                    );
        }
        if (model.lat == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(model.lat.doubleValue()
                    );
        }
        parcel.writeString(model.slug);
        if (model.isPurcahsed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.isPurcahsed ? 1 : 0);
        }
        parcel.writeString(model.area);
        if (model.moreOffers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.moreOffers.intValue()
                    );
        }
        parcel.writeString(model.storeCategory);
        parcel.writeString(model.imgColor);
        parcel.writeString(model.sourcePic);
        parcel.writeString(model.tagName);
        // No marker here, to match the plain readInt in readDealListModel; true becomes 1 and
        // false becomes 0.
        parcel.writeInt(model.isFooter ? 1 : 0);
        if (model.acted == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.acted ? 1 : 0);
        }
        parcel.writeString(model.sourceType);
        if (model._long == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(model._long.doubleValue()
                    );
        }
        parcel.writeString(model.subDescription);
        parcel.writeString(model.expertComments);
        parcel.writeString(model.sourceName);
        parcel.writeString(model.region);
        parcel.writeString(model.tagTextColor);
        if (model.isExpired == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.isExpired ? 1 : 0);
        }
        parcel.writeString(model.yousave);
        if (model.userPreferencesStoreObject == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserPreferencesStoreObject(model.userPreferencesStoreObject, parcel, flags);
        }
        if (model.meta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(model.meta, parcel, flags);
        }
        // Lists write their size in place of a marker: a list holding a model and then a null
        // becomes 2, 1, model body, -1, and a null list becomes just -1.
        if (model.objects == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.objects.size());
            for (com.valvaro.newfeed.data.HotDealsData.DealListModel item : model.objects) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealListModel(item, parcel, flags);
                }
            }
        }
        if (model.userPreferencesCategoryObject == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserPreferencesCategoryObject(model.userPreferencesCategoryObject, parcel, flags);
        }
        if (model.dealExtra == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealExtra(model.dealExtra, parcel, flags);
        }
    }

    /**
     * Mirrors readUserPreferencesStoreObject and may recurse into itself through the nested store
     * object, as well as into the deal and category writers.
     */
    private void writeUserPreferencesStoreObject(UserPreferencesStoreObject storeObject, Parcel parcel, int flags) {
        parcel.writeString(storeObject.imgUri);
        parcel.writeString(storeObject.subtitle);
        parcel.writeString(storeObject.bannerImgUri);
        parcel.writeString(storeObject.title);
        parcel.writeString(storeObject.type);
        if (storeObject.userPreferencesStoreObject == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserPreferencesStoreObject(storeObject.userPreferencesStoreObject, parcel, flags);
        }
        if (storeObject.meta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(storeObject.meta, parcel, flags);
        }
        if (storeObject.objects == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(storeObject.objects.size());
            for (com.valvaro.newfeed.data.HotDealsData.DealListModel item : storeObject.objects) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealListModel(item, parcel, flags);
                }
            }
        }
        if (storeObject.userPreferencesCategoryObject == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserPreferencesCategoryObject(storeObject.userPreferencesCategoryObject, parcel, flags);
        }
        if (storeObject.dealExtra == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealExtra(storeObject.dealExtra, parcel, flags);
        }
    }

    /**
     * Writes the three nullable ints in the order readMeta expects them.
     */
    private void writeMeta(Meta meta, Parcel parcel, int flags) {
        if (meta.storeCardPosition == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(meta.storeCardPosition.intValue()
                    );
        }
        if (meta.totalCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(meta.totalCount.intValue()
                    );
        }
        if (meta.categoryCardPosition == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(meta.categoryCardPosition.intValue()
                    );
        }
    }

    /**
     * Writes the preference list first so that the layout matches
     * readUserPreferencesCategoryObject, then the strings and the shared trailing nested fields.
     */
    private void writeUserPreferencesCategoryObject(UserPreferencesCategoryObject categoryObject, Parcel parcel, int flags) {
        if (categoryObject.preferencesList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(categoryObject.preferencesList.size());
            for (com.zalreto.data.UserCategoryPreferences preferences : categoryObject.preferencesList) {
                if (preferences == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeUserCategoryPreferences(preferences, parcel, flags);
                }
            }
        }
        parcel.writeString(categoryObject.imgUri);
        parcel.writeString(categoryObject.subtitle);
        parcel.writeString(categoryObject.type);
        parcel.writeString(categoryObject.title);
        if (categoryObject.userPreferencesStoreObject == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserPreferencesStoreObject(categoryObject.userPreferencesStoreObject, parcel, flags);
        }
        if (categoryObject.meta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(categoryObject.meta, parcel, flags);
        }
        if (categoryObject.objects == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(categoryObject.objects.size());
            for (com.valvaro.newfeed.data.HotDealsData.DealListModel item : categoryObject.objects) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealListModel(item, parcel, flags);
                }
            }
        }
        if (categoryObject.userPreferencesCategoryObject == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserPreferencesCategoryObject(categoryObject.userPreferencesCategoryObject, parcel, flags);
        }
        if (categoryObject.dealExtra == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealExtra(categoryObject.dealExtra, parcel, flags);
        }
    }

    /**
     * id is written as a bare int, so readUserCategoryPreferences must read it without a marker.
     */
    private void writeUserCategoryPreferences(UserCategoryPreferences preferences, Parcel parcel, int flags) {
        parcel.writeString(preferences.name);
        parcel.writeInt(preferences.id);
        if (preferences.value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(preferences.value ? 1 : 0);
        }
    }

    /**
     * Order and markers here must match readDealExtra: a marked noFollowers, then text, follow as
     * 1 or 0, and categoryId.
     */
    private void writeDealExtra(DealExtra dealExtra, Parcel parcel, int flags) {
        if (dealExtra.noFollowers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealExtra.noFollowers.intValue()
                    );
        }
        parcel.writeString(dealExtra.text);
        parcel.writeInt(dealExtra.follow ? 1 : 0);
        parcel.writeInt(dealExtra.categoryId);
    }

    /**
     * Zero means the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the model as built or as read, which is null when the parcel held the -1 marker.
     */
    @Override
    public DealListModel getParcel() {
        return dealListModel;
    }

    /**
     * Implements the raw Creator type, so the interface methods return Object; createWrapper and
     * newWrapperArray give typed results for callers that want them.
     */
    public static final class DealListModelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public DealListModel$$Parcelable createWrapper(Parcel parcel) {
            return new DealListModel$$Parcelable(parcel);
        }

        /**
         * The array's slots all start as null; Android fills them when it reads arrays of this
         * type.
         */
        public DealListModel$$Parcelable[] newWrapperArray(int size) {
            return new DealListModel$$Parcelable[size];
        }
    }

}
