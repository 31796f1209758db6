/*
 * Converts a UserPreferencesStoreObject, and every object nested under it, to and from an Android
 * Parcel field by field. Writing starts at writeToParcel, which hands the root to
 * writeUserPreferencesStoreObject. That method and the other write methods recurse through nested
 * store objects, category objects, deal models, meta and extras. Reading runs through the Parcel
 * constructor and the matching read methods, which must consume values in exactly the order the
 * write methods emit them. The wrapper holds the single supplied or decoded object, and
 * ParcelCreator is the entry point the platform uses to rebuild it.
 */
package com.valvaro.newfeed.data.HotDealsData;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.data.UserCategoryPreferences;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

// Nullable values and lists are preceded by a marker int: -1 for null, otherwise 1 (or the list size).
public class UserPreferencesStoreObject$$Parcelable
    implements Parcelable, ParcelWrapper<UserPreferencesStoreObject>
{

    /**
     * Root object being wrapped; it may be null, which is encoded as a single -1 and read back as
     * null.
     */
    private UserPreferencesStoreObject userPreferencesStoreObject;
    /**
     * Android looks up a public static field named exactly CREATOR to unparcel this type, so
     * renaming it would break reading it back from a Bundle or Intent.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Mirrors writeToParcel: the first int is the root marker, and anything other than -1 means a
     * full store object follows.
     */
    public UserPreferencesStoreObject$$Parcelable(Parcel parcel) {
        UserPreferencesStoreObject object ;
        if (parcel .readInt() == -1) {
            object = (null);
        } else {
            object = (readUserPreferencesStoreObject(parcel));
        }
        userPreferencesStoreObject = object;
    }

    /**
     * Wraps an existing object for writing; only the reference is kept, so the object's state at
     * the time writeToParcel runs is what gets written.
     */
    public UserPreferencesStoreObject$$Parcelable(UserPreferencesStoreObject object) {
        userPreferencesStoreObject = object;
    }

    /**
     * Writes the graph depth first with no identity tracking, so an object reachable twice is
     * written twice and read back as two separate copies, and the graph must be acyclic because
     * each reference is followed without a visited check.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (userPreferencesStoreObject == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeUserPreferencesStoreObject(userPreferencesStoreObject, parcel, flags);
        }
    }

    /**
     * Reads fields in exactly the order writeUserPreferencesStoreObject writes them: five strings,
     * then the trailing block of nested store object, meta, deal list, category object and deal
     * extra. Reordering either side shifts every later read and corrupts the rest of the parcel.
     */
    private UserPreferencesStoreObject readUserPreferencesStoreObject(Parcel parcel) {
        ArrayList<DealListModel> objects;
        DealExtra extra = null;
        UserPreferencesStoreObject object = new UserPreferencesStoreObject();
        // Strings carry no marker of their own because Parcel.writeString and readString already
        // round-trip null.
        object .imgUri = (parcel .readString());
        object .subtitle = (parcel .readString());
        object .bannerImgUri = (parcel .readString());
        object .title = (parcel .readString());
        object .type = (parcel .readString());
        // Recursive call: a nested store object is decoded in full, including its own trailing
        // block, before meta is read.
        object .userPreferencesStoreObject = ((parcel .readInt() == -1)?(null):(readUserPreferencesStoreObject(parcel)));
        object .meta = ((parcel .readInt() == -1)?(null):(readMeta(parcel)));
        {
            // The list header doubles as its marker: -1 gives a null list, 0 gives an empty but
            // non-null list, and a positive n is followed by n per-element markers, each followed
            // by a model only when it is not -1.
            int size = parcel .readInt();
            ArrayList<DealListModel> list;
            if (size < 0) {
                list = (null);
            } else {
                list = new ArrayList<DealListModel>();
                // Example: a header of 2 followed by 1, the model's fields, then -1 yields a list
                // holding one decoded model and then a null.
                for (int i = 0; (i <size); i ++) {
                    DealListModel model;
                    if (parcel .readInt() == -1) {
                        model = (null);
                    } else {
                        model = (readDealListModel(parcel));
                    }
                    list .add(model);
                }
            }
            objects = list;
        }
        object .objects = (objects);
        object .userPreferencesCategoryObject = ((parcel .readInt() == -1)?(null):(readUserPreferencesCategoryObject(parcel)));
        // A -1 marker leaves dealExtra as the local null; any other marker decodes an extra.
        object .dealExtra = ((parcel .readInt() == -1)?(extra):(readDealExtra(parcel)));
        return object;
    }

    /**
     * Each Integer is read as a marker and then, only when the marker is non-negative, a value.
     * The condition's readInt runs first, so the second readInt is skipped for null and the stream
     * stays aligned. Example: ints 1, 7 give 7, while a lone -1 gives null and consumes one int.
     */
    private Meta readMeta(Parcel parcel) {
        Meta meta = new Meta();
        meta .storeCardPosition = ((parcel .readInt()<0)?(null):(parcel .readInt()));
        meta .totalCount = ((parcel .readInt()<0)?(null):(parcel .readInt()));
        meta .categoryCardPosition = ((parcel .readInt()<0)?(null):(parcel .readInt()));
        return meta;
    }

    /**
     * Decodes one deal model in the order writeDealListModel emits: 33 scalar fields mixing
     * strings, marker-prefixed numbers and Booleans, then the same trailing block as the store
     * object.
     */
    private DealListModel readDealListModel(Parcel parcel) {
        ArrayList<DealListModel> objects = null;
        DealExtra dealExtra = null;
        DealListModel model = new DealListModel();
        model .tagBorder = (parcel .readString());
        // Double fields use an int marker followed by a double, so after a non-negative marker the
        // reader must call readDouble, not readInt.
        model .distance = ((parcel .readInt()<0)?(null):(parcel .readDouble()));
        model .tagColor = (parcel .readString());
        model .link = (parcel .readString());
        model .rating = (parcel .readString());
        model .sourceLink = (parcel .readString());
        model .description = (parcel .readString());
        model .pic = (parcel .readString());
        model .type = (parcel .readString());
        model .actionLink = (parcel .readString());
        model .onlineSourceName = (parcel .readString());
        model .price = ((parcel .readInt()<0)?(null):(parcel .readInt()));
        model .id = ((parcel .readInt()<0)?(null):(parcel .readInt()));
        model .lat = ((parcel .readInt()<0)?(null):(parcel .readDouble()));
        model .slug = (parcel .readString());
        // Nullable Boolean, stored as a marker then 1 or 0. Example: ints 1, 0 give false; 1, 1
        // give true; a single -1 gives null.
        model .isPurcahsed = ((parcel .readInt()<0)?(null):((parcel .readInt() == 1)));
        model .area = (parcel .readString());
        model .moreOffers = ((parcel .readInt()<0)?(null):(parcel .readInt()));
        model .storeCategory = (parcel .readString());
        model .imgColor = (parcel .readString());
        model .sourcePic = (parcel .readString());
        model .tagName = (parcel .readString());
        // isFooter has no marker, so it is always exactly one int and reads back false for any
        // value other than 1.
        model .isFooter = (parcel .readInt() == 1);
        model .acted = ((parcel .readInt()<0)?(null):((parcel .readInt() == 1)));
        model .sourceType = (parcel .readString());
        model ._long = ((parcel .readInt()<0)?(null):(parcel .readDouble()));
        model .subDescription = (parcel .readString());
        model .expertComments = (parcel .readString());
        model .sourceName = (parcel .readString());
        model .region = (parcel .readString());
        model .tagTextColor = (parcel .readString());
        model .isExpired = ((parcel .readInt()<0)?(null):((parcel .readInt() == 1)));
        model .yousave = (parcel .readString());
        // From here the trailing block matches readUserPreferencesStoreObject, so a model can hold
        // store objects, category objects and further models to any depth.
        model .userPreferencesStoreObject = ((parcel .readInt() == -1)?(null):(readUserPreferencesStoreObject(parcel)));
        model .meta = ((parcel .readInt() == -1)?(null):(readMeta(parcel)));
        {
            int size = parcel .readInt();
            ArrayList<DealListModel> list;
            if (size < 0) {
                list = (null);
            } else {
                list = new ArrayList<DealListModel>();
                for (int i = 0; (i <size); i ++) {
                    DealListModel item;
                    if (parcel .readInt() == -1) {
                        item = (null);
                    } else {
                        // Recursion into child models; each level reads its own complete trailing
                        // block before returning to the parent loop.
                        item = (readDealListModel(parcel));
                    }
                    list .add(item);
                }
            }
            objects = list;
        }
        model .objects = (objects);
        model .userPreferencesCategoryObject = ((parcel .readInt() == -1)?(null):(readUserPreferencesCategoryObject(parcel)));
        model .dealExtra = ((parcel .readInt() == -1)?(dealExtra):(readDealExtra(parcel)));
        return model;
    }

    /**
     * Unlike the other composite readers, this one reads the preference list first and its four
     * strings after; writeUserPreferencesCategoryObject writes in the same order.
     */
    private UserPreferencesCategoryObject readUserPreferencesCategoryObject(Parcel parcel) {
        ArrayList<DealListModel> objects;
        DealExtra extra = null;
        UserPreferencesCategoryObject object = new UserPreferencesCategoryObject();
        {
            // Same header rule as the deal lists: -1 for null, otherwise the element count, with
            // each element behind its own marker.
            int preferencesCount = parcel .readInt();
            ArrayList<UserCategoryPreferences> preferencesList;
            if (preferencesCount < 0) {
                preferencesList = (null);
            } else {
                preferencesList = new ArrayList<UserCategoryPreferences>();
                for (int i = 0; (i <preferencesCount); i ++) {
                    UserCategoryPreferences preferences;
                    if (parcel .readInt() == -1) {
                        preferences = (null);
                    } else {
                        preferences = (readUserCategoryPreferences(parcel));
                    }
                    preferencesList .add(preferences);
                }
            }
            object .preferencesList = (preferencesList);
        }
        // Strings come in the order imgUri, subtitle, type, title, which differs from the store
        // object's order, so each reader must follow its own writer.
        object .imgUri = (parcel .readString());
        object .subtitle = (parcel .readString());
        object .type = (parcel .readString());
        object .title = (parcel .readString());
        object .userPreferencesStoreObject = ((parcel .readInt() == -1)?(null):(readUserPreferencesStoreObject(parcel)));
        object .meta = ((parcel .readInt() == -1)?(null):(readMeta(parcel)));
        {
            int size = parcel .readInt();
            ArrayList<DealListModel> list;
            if (size < 0) {
                list = (null);
            } else {
                list = new ArrayList<DealListModel>();
                for (int i = 0; (i <size); i ++) {
                    DealListModel model;
                    if (parcel .readInt() == -1) {
                        model = (null);
                    } else {
                        model = (readDealListModel(parcel));
                    }
                    list .add(model);
                }
            }
            objects = list;
        }
        object .objects = (objects);
        // A category object can nest another category object, decoded recursively here before the
        // deal extra.
        object .userPreferencesCategoryObject = ((parcel .readInt() == -1)?(null):(readUserPreferencesCategoryObject(parcel)));
        object .dealExtra = ((parcel .readInt() == -1)?(extra):(readDealExtra(parcel)));
        return object;
    }

    /**
     * id is a plain int with no marker, while value is a nullable Boolean written as a marker then
     * 1 or 0.
     */
    private UserCategoryPreferences readUserCategoryPreferences(Parcel parcel) {
        UserCategoryPreferences preferences = new UserCategoryPreferences();
        preferences .name = (parcel .readString());
        preferences .id = (parcel .readInt());
        preferences .value = ((parcel .readInt()<0)?(null):((parcel .readInt() == 1)));
        return preferences;
    }

    /**
     * Only noFollowers is nullable. After it come text as a string and then exactly two ints for
     * follow and categoryId, with follow true only when that int is 1.
     */
    private DealExtra readDealExtra(Parcel parcel) {
        DealExtra extra = new DealExtra();
        extra .noFollowers = ((parcel .readInt()<0)?(null):(parcel .readInt()));
        extra .text = (parcel .readString());
        extra .follow = (parcel .readInt() == 1);
        extra .categoryId = (parcel .readInt());
        return extra;
    }

    /**
     * The write order here defines the format readUserPreferencesStoreObject expects, so adding,
     * removing or moving a field means changing both in step.
     */
    private void writeUserPreferencesStoreObject(UserPreferencesStoreObject object, Parcel parcel, int flags) {
        parcel .writeString(object .imgUri);
        parcel .writeString(object .subtitle);
        parcel .writeString(object .bannerImgUri);
        parcel .writeString(object .title);
        parcel .writeString(object .type);
        if (object .userPreferencesStoreObject == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeUserPreferencesStoreObject(object .userPreferencesStoreObject, parcel, flags);
        }
        if (object .meta == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeMeta(object .meta, parcel, flags);
        }
        if (object .objects == null) {
            parcel .writeInt(-1);
        } else {
            // The size is written as the header, so an empty list writes 0 and reads back empty,
            // while a null list writes -1.
            parcel .writeInt(object .objects.size());
            for (DealListModel model : object .objects) {
                if (model == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDealListModel(model, parcel, flags);
                }
            }
        }
        if (object .userPreferencesCategoryObject == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeUserPreferencesCategoryObject(object .userPreferencesCategoryObject, parcel, flags);
        }
        if (object .dealExtra == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealExtra(object .dealExtra, parcel, flags);
        }
    }

    /**
     * Example: storeCardPosition 3, totalCount null and categoryCardPosition 0 write the ints 1,
     * 3, -1, 1, 0.
     */
    private void writeMeta(Meta meta, Parcel parcel, int flags) {
        if (meta .storeCardPosition == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(meta .storeCardPosition);
        }
        if (meta .totalCount == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(meta .totalCount);
        }
        if (meta .categoryCardPosition == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(meta .categoryCardPosition);
        }
    }

    /**
     * Mirrors readDealListModel: every nullable number or Boolean goes out as a marker plus value,
     * and every String goes straight to writeString.
     */
    private void writeDealListModel(DealListModel model, Parcel parcel, int flags) {
        parcel .writeString(model .tagBorder);
        if (model .distance == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeDouble(model .distance);
        }
        parcel .writeString(model .tagColor);
        parcel .writeString(model .link);
        parcel .writeString(model .rating);
        parcel .writeString(model .sourceLink);
        parcel .writeString(model .description);
        parcel .writeString(model .pic);
        parcel .writeString(model .type);
        parcel .writeString(model .actionLink);
        parcel .writeString(model .onlineSourceName);
        if (model .price == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .price);
        }
        if (model .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .id);
        }
        if (model .lat == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeDouble(model .lat);
        }
        parcel .writeString(model .slug);
        if (model .isPurcahsed == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            // Stored as 1 or 0 after the marker; the reader treats only 1 as true.
            parcel .writeInt(model .isPurcahsed?1 :0);
        }
        parcel .writeString(model .area);
        if (model .moreOffers == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .moreOffers);
        }
        parcel .writeString(model .storeCategory);
        parcel .writeString(model .imgColor);
        parcel .writeString(model .sourcePic);
        parcel .writeString(model .tagName);
        // No marker precedes isFooter, matching the single readInt in readDealListModel.
        parcel .writeInt((model .isFooter)?1 :0);
        if (model .acted == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .acted?1 :0);
        }
        parcel .writeString(model .sourceType);
        if (model ._long == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeDouble(model ._long);
        }
        parcel .writeString(model .subDescription);
        parcel .writeString(model .expertComments);
        parcel .writeString(model .sourceName);
        parcel .writeString(model .region);
        parcel .writeString(model .tagTextColor);
        if (model .isExpired == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .isExpired?1 :0);
        }
        parcel .writeString(model .yousave);
        if (model .userPreferencesStoreObject == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeUserPreferencesStoreObject(model .userPreferencesStoreObject, parcel, flags);
        }
        if (model .meta == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeMeta(model .meta, parcel, flags);
        }
        if (model .objects == null) {
            parcel .writeInt(-1);
        } else {
            // Example: a list of three models whose middle entry is null writes 3, then 1 and the
            // first model, then -1, then 1 and the third model.
            parcel .writeInt(model .objects.size());
            for (DealListModel child : model .objects) {
                if (child == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDealListModel(child, parcel, flags);
                }
            }
        }
        if (model .userPreferencesCategoryObject == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeUserPreferencesCategoryObject(model .userPreferencesCategoryObject, parcel, flags);
        }
        if (model .dealExtra == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealExtra(model .dealExtra, parcel, flags);
        }
    }

    /**
     * Writes the preference list first, then the strings in imgUri, subtitle, type, title order,
     * then the shared trailing block, mirroring readUserPreferencesCategoryObject.
     */
    private void writeUserPreferencesCategoryObject(UserPreferencesCategoryObject object, Parcel parcel, int flags) {
        if (object .preferencesList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(object .preferencesList.size());
            for (UserCategoryPreferences preferences : object .preferencesList) {
                if (preferences == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeUserCategoryPreferences(preferences, parcel, flags);
                }
            }
        }
        parcel .writeString(object .imgUri);
        parcel .writeString(object .subtitle);
        parcel .writeString(object .type);
        parcel .writeString(object .title);
        if (object .userPreferencesStoreObject == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeUserPreferencesStoreObject(object .userPreferencesStoreObject, parcel, flags);
        }
        if (object .meta == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeMeta(object .meta, parcel, flags);
        }
        if (object .objects == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(object .objects.size());
            for (DealListModel model : object .objects) {
                if (model == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDealListModel(model, parcel, flags);
                }
            }
        }
        if (object .userPreferencesCategoryObject == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeUserPreferencesCategoryObject(object .userPreferencesCategoryObject, parcel, flags);
        }
        if (object .dealExtra == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealExtra(object .dealExtra, parcel, flags);
        }
    }

    private void writeUserCategoryPreferences(UserCategoryPreferences preferences, Parcel parcel, int flags) {
        parcel .writeString(preferences .name);
        // id is written raw with no marker, matching the unconditional readInt in
        // readUserCategoryPreferences.
        parcel .writeInt(preferences .id);
        if (preferences .value == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(preferences .value?1 :0);
        }
    }

    /**
     * Example: noFollowers 12, some text, follow true and categoryId 5 write 1, 12, the string, 1,
     * 5.
     */
    private void writeDealExtra(DealExtra extra, Parcel parcel, int flags) {
        if (extra .noFollowers == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(extra .noFollowers);
        }
        parcel .writeString(extra .text);
        parcel .writeInt((extra .follow)?1 :0);
        parcel .writeInt(extra .categoryId);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped root, which is null if a null object was wrapped or a -1 root marker was
     * read.
     */
    @Override
    public UserPreferencesStoreObject getParcel() {
        return userPreferencesStoreObject;
    }

    /**
     * The factory the platform reaches through CREATOR: createFromParcel delegates to the Parcel
     * constructor, and newArray supplies arrays for bulk unparceling.
     */
    public static final class ParcelCreator
        implements Parcelable.Creator<UserPreferencesStoreObject$$Parcelable>
    {

        @Override
        public UserPreferencesStoreObject$$Parcelable createFromParcel(Parcel parcel) {
            return new UserPreferencesStoreObject$$Parcelable(parcel);
        }

        @Override
        public UserPreferencesStoreObject$$Parcelable[] newArray(int size) {
            return new UserPreferencesStoreObject$$Parcelable[size] ;
        }

    }

}
