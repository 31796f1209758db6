/*
 * Wraps a CategoryParentModel for passing through an Android Parcel. writeToParcel emits the list
 * of categories, the optional image set, then title and offerText, delegating each category and
 * image set to its own helper. The Parcel constructor, reached through CREATOR, reads them back
 * with the mirror-image read helpers. Because the stream holds no field names, the read and write
 * sequences must stay identical.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

// Parcel layout: -1 marks a null object or list, otherwise 1 (or the list size) precedes the data.
public class CategoryParentModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryParentModel>
{

    /**
     * The wrapped parent; a null one is written as a single -1 and read back as null.
     */
    private CategoryParentModel categoryParentModel$Data;
    public final static Parcelable.Creator<CategoryParentModel$$Parcelable> CREATOR = new Creator<CategoryParentModel$$Parcelable>() {


        @Override
        public CategoryParentModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CategoryParentModel$$Parcelable(parcel);
        }

        @Override
        public CategoryParentModel$$Parcelable[] newArray(int size) {
            return new CategoryParentModel$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps the given model by reference; nothing is encoded until writeToParcel.
     */
    public CategoryParentModel$$Parcelable(CategoryParentModel categoryParentModel$Data) {
        this.categoryParentModel$Data = categoryParentModel$Data;
    }

    /**
     * Checks the top-level marker before anything else: -1 means a null model and nothing more is
     * read.
     */
    public CategoryParentModel$$Parcelable(Parcel parcel) {
        CategoryParentModel categoryParentModel;
        if (parcel .readInt() == -1) {
            categoryParentModel = null;
        } else {
            categoryParentModel = readCategoryParentModel(parcel);
        }
        categoryParentModel$Data = categoryParentModel;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (categoryParentModel$Data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeCategoryParentModel(categoryParentModel$Data, parcel, flags);
        }
    }

    /**
     * Writes the category list first, then the image set, then the two strings;
     * readCategoryParentModel expects exactly this order.
     */
    private void writeCategoryParentModel(CategoryParentModel categoryParentModel$Data, Parcel parcel, int flags) {
        if (categoryParentModel$Data.categoryList == null) {
            parcel .writeInt(-1);
        } else {
            // The list size doubles as the non-null marker. For example, [c1, null, c2] writes 3,
            // then 1 and c1's fields, then -1, then 1 and c2's fields. An empty list writes just
            // 0.
            parcel .writeInt(categoryParentModel$Data.categoryList.size());
            Iterator<CategoryModel> iterator = categoryParentModel$Data.categoryList.iterator();
            while (iterator .hasNext()) {
                CategoryModel categoryModel = iterator .next();
                if (categoryModel == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeCategoryModel(categoryModel, parcel, flags);
                }
            }
        }
        if (categoryParentModel$Data.imageUrlWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(categoryParentModel$Data.imageUrlWrapper, parcel, flags);
        }
        parcel .writeString(categoryParentModel$Data.title);
        parcel .writeString(categoryParentModel$Data.offerText);
    }

    /**
     * Writes the six image strings in the fixed order that readImageUrl repeats.
     */
    private void writeImageUrl(ImageUrl imageUrl, Parcel parcel, int flags) {
        parcel .writeString(imageUrl.xxxhdpi);
        parcel .writeString(imageUrl.ldpi);
        parcel .writeString(imageUrl.mdpi);
        parcel .writeString(imageUrl.xxhdpi);
        parcel .writeString(imageUrl.hdpi);
        parcel .writeString(imageUrl.xhdpi);
    }

    /**
     * Writes four strings, then the image set behind its own 1 or -1 marker.
     */
    private void writeCategoryModel(CategoryModel categoryModel, Parcel parcel, int flags) {
        parcel .writeString(categoryModel.price);
        parcel .writeString(categoryModel.deeplink);
        parcel .writeString(categoryModel.id);
        parcel .writeString(categoryModel.title);
        if (categoryModel.imageUrlWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(categoryModel.imageUrlWrapper, parcel, flags);
        }
    }

    /**
     * Returns the held model instance, whether it was passed in or decoded.
     */
    @Override
    public CategoryParentModel getParcel() {
        return categoryParentModel$Data;
    }

    private ImageUrl readImageUrl(Parcel parcel) {
        ImageUrl imageUrl = new ImageUrl();
        imageUrl.xxxhdpi = parcel .readString();
        imageUrl.ldpi = parcel .readString();
        imageUrl.mdpi = parcel .readString();
        imageUrl.xxhdpi = parcel .readString();
        imageUrl.hdpi = parcel .readString();
        imageUrl.xhdpi = parcel .readString();
        return imageUrl;
    }

    /**
     * Rebuilds the parent in write order: list, image set, title, offerText.
     */
    private CategoryParentModel readCategoryParentModel(Parcel parcel) {
        ArrayList<CategoryModel> list;
        CategoryParentModel categoryParentModel = new CategoryParentModel();
        // A negative size restores a null list; otherwise it gives the number of entries, each led
        // by its own marker.
        int size = parcel .readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<CategoryModel>();
            for (int i = 0; i <size; i ++) {
                CategoryModel categoryModel;
                if (parcel .readInt() == -1) {
                    categoryModel = null;
                } else {
                    categoryModel = readCategoryModel(parcel);
                }
                list .add(categoryModel);
            }
        }
        categoryParentModel.categoryList = list;
        // -1 means no image set was written; any other marker is followed by the six strings.
        categoryParentModel.imageUrlWrapper = ((parcel .readInt() == -1)?null :readImageUrl(parcel));
        categoryParentModel.title = parcel .readString();
        categoryParentModel.offerText = parcel .readString();
        return categoryParentModel;
    }

    /**
     * Reads the four strings in write order, then the optional image set.
     */
    private CategoryModel readCategoryModel(Parcel parcel) {
        CategoryModel categoryModel = new CategoryModel();
        categoryModel.price = parcel .readString();
        categoryModel.deeplink = parcel .readString();
        categoryModel.id = parcel .readString();
        categoryModel.title = parcel .readString();
        categoryModel.imageUrlWrapper = ((parcel .readInt() == -1)?null :readImageUrl(parcel));
        return categoryModel;
    }

}
