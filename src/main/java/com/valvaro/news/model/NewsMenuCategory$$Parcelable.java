/*
 * Parceler wrapper that lets a NewsMenuCategory travel through an Android Parcel. writeToParcel
 * writes a presence marker, then the tab array and the overflow array, each as a length (or -1 for
 * a null array) followed by one marker and field block per element. The Parcel constructor reads
 * the same sequence back in the same order. CREATOR is the hook Android uses to rebuild the
 * wrapper, and getParcel hands back the unwrapped object.
 */
package com.valvaro.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.NewsCategory;

public class NewsMenuCategory$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<NewsMenuCategory> {

    private NewsMenuCategory newsMenuCategory;

    public NewsMenuCategory$$Parcelable(Parcel parcel) {
        // A leading -1 means the wrapped category was null; any other value means a category body
        // follows.
        newsMenuCategory = parcel.readInt() == -1 ? null : readNewsMenuCategory(parcel);
    }

    public NewsMenuCategory$$Parcelable(NewsMenuCategory category) {
        newsMenuCategory = category;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (newsMenuCategory == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNewsMenuCategory(newsMenuCategory, parcel, flags);
        }
    }

    /**
     * Reads must mirror writeNewsMenuCategory step for step: for a menu with two tabs, the second
     * null, and no overflow array, the stream is 2, 1, five tab fields, -1, then -1, and reading
     * it gives a two-slot tab array with a null second slot and a null overflow list.
     */
    private NewsMenuCategory readNewsMenuCategory(Parcel parcel) {
        NewsMenuCategory category = new NewsMenuCategory();
        NewsCategory[] categories;
        int categoryCount = parcel.readInt();
        // A negative count stands for a null array, so a null array and an empty one (count 0)
        // stay distinct after a round trip.
        if (categoryCount < 0) {
            categories = null;
        } else {
            categories = new NewsCategory[categoryCount];
            for (int i = 0; i < categoryCount; i++) {
                categories[i] = parcel.readInt() == -1 ? null : readNewsCategory(parcel);
            }
        }
        category.tabsList = categories;
        OverflowMenuItem[] overflowItems;
        int overflowCount = parcel.readInt();
        if (overflowCount < 0) {
            overflowItems = null;
        } else {
            overflowItems = new OverflowMenuItem[overflowCount];
            for (int i = 0; i < overflowCount; i++) {
                overflowItems[i] = parcel.readInt() == -1 ? null : readOverflowMenuItem(parcel);
            }
        }
        category.overflowList = overflowItems;
        return category;
    }

    /**
     * Field order here must match writeNewsCategory exactly, since Parcel values carry no names.
     */
    private NewsCategory readNewsCategory(Parcel parcel) {
        NewsCategory category = new NewsCategory();
        category.defaultValue = parcel.readInt();
        category.name = parcel.readString();
        category.viewType = parcel.readInt();
        category.id = parcel.readInt();
        category.listViewType = parcel.readInt();
        return category;
    }

    /**
     * Same layout as in OverflowMenuItem$$Parcelable; a field change in OverflowMenuItem has to be
     * made in both readers and both writers.
     */
    private OverflowMenuItem readOverflowMenuItem(Parcel parcel) {
        OverflowMenuItem item = new OverflowMenuItem();
        item.menuShown = parcel.readInt();
        item.menuId = parcel.readInt();
        item.menuName = parcel.readString();
        return item;
    }

    private void writeNewsMenuCategory(NewsMenuCategory category, Parcel parcel, int flags) {
        if (category.tabsList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(category.tabsList.length);
            for (NewsCategory newsCategory : category.tabsList) {
                if (newsCategory == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeNewsCategory(newsCategory, parcel, flags);
                }
            }
        }
        if (category.overflowList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(category.overflowList.length);
            for (OverflowMenuItem item : category.overflowList) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeOverflowMenuItem(item, parcel, flags);
                }
            }
        }
    }

    private void writeNewsCategory(NewsCategory category, Parcel parcel, int flags) {
        parcel.writeInt(category.defaultValue);
        parcel.writeString(category.name);
        parcel.writeInt(category.viewType);
        parcel.writeInt(category.id);
        parcel.writeInt(category.listViewType);
    }

    private void writeOverflowMenuItem(OverflowMenuItem item, Parcel parcel, int flags) {
        parcel.writeInt(item.menuShown);
        parcel.writeInt(item.menuId);
        parcel.writeString(item.menuName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NewsMenuCategory getParcel() {
        return newsMenuCategory;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final NewsMenuCategoryCreator CREATOR = new NewsMenuCategoryCreator();

    public static final class NewsMenuCategoryCreator implements Parcelable.Creator<NewsMenuCategory$$Parcelable> {
        @Override
        public NewsMenuCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsMenuCategory$$Parcelable(parcel);
        }

        @Override
        public NewsMenuCategory$$Parcelable[] newArray(int size) {
            return new NewsMenuCategory$$Parcelable[size];
        }
    }

}
