/*
 * Wraps a single CategoryModel for passing through an Android Parcel. writeToParcel emits a
 * marker, then the four strings, then the optional image set. The Parcel constructor, reached
 * through CREATOR, reads the same sequence back in the same order, so the write and read helpers
 * must stay in step.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

// Parcel layout: -1 marks a null object, otherwise 1 precedes the data.
public class CategoryModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryModel>
{

    /**
     * The wrapped category; null is encoded as a lone -1.
     */
    private CategoryModel categoryModel$Data;
    public final static Parcelable.Creator<CategoryModel$$Parcelable> CREATOR = new Creator<CategoryModel$$Parcelable>() {


        @Override
        public CategoryModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CategoryModel$$Parcelable(parcel);
        }

        @Override
        public CategoryModel$$Parcelable[] newArray(int size) {
            return new CategoryModel$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Stores the given model by reference; it is encoded only when writeToParcel runs.
     */
    public CategoryModel$$Parcelable(CategoryModel categoryModel$Data) {
        this.categoryModel$Data = categoryModel$Data;
    }

    /**
     * A leading -1 gives a null model and consumes nothing more; any other value means the fields
     * follow.
     */
    public CategoryModel$$Parcelable(Parcel parcel) {
        CategoryModel categoryModel;
        if (parcel .readInt() == -1) {
            categoryModel = null;
        } else {
            categoryModel = readCategoryModel(parcel);
        }
        categoryModel$Data = categoryModel;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (categoryModel$Data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeCategoryModel(categoryModel$Data, parcel, flags);
        }
    }

    /**
     * Writes price, deeplink, id and title, then 1 and the image set, or -1 if imageUrlWrapper is
     * null.
     */
    private void writeCategoryModel(CategoryModel categoryModel$Data, Parcel parcel, int flags) {
        parcel .writeString(categoryModel$Data.price);
        parcel .writeString(categoryModel$Data.deeplink);
        parcel .writeString(categoryModel$Data.id);
        parcel .writeString(categoryModel$Data.title);
        if (categoryModel$Data.imageUrlWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(categoryModel$Data.imageUrlWrapper, parcel, flags);
        }
    }

    /**
     * Writes the six strings in a fixed order that readImageUrl relies on.
     */
    private void writeImageUrl(ImageUrl imageUrl, Parcel parcel, int flags) {
        parcel .writeString(imageUrl.xxxhdpi);
        parcel .writeString(imageUrl.ldpi);
        parcel .writeString(imageUrl.mdpi);
        parcel .writeString(imageUrl.xxhdpi);
        parcel .writeString(imageUrl.hdpi);
        parcel .writeString(imageUrl.xhdpi);
    }

    @Override
    public CategoryModel getParcel() {
        return categoryModel$Data;
    }

    /**
     * Must read price, deeplink, id and title in write order before the image marker, or the
     * strings land in the wrong fields.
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

    /**
     * Restores the six strings in writeImageUrl's order.
     */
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

}
