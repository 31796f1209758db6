/*
 * Lets a LeadGenerationBannerModel travel through an Android Parcel. It writes a presence marker
 * and then the model's eight string fields in a fixed order. The Parcel constructor reads them
 * back in that same order: actionText, tagLine, deeplink, bannerImageUrl, bannerText, bannerName,
 * bannerIcon, bannerCategory. Reordering only one side shifts every later field into the wrong
 * slot. CREATOR rebuilds the wrapper through that constructor, and getParcel hands back the model.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LeadGenerationBannerModel$$Parcelable implements Parcelable, ParcelWrapper<LeadGenerationBannerModel> {

    /**
     * Android finds this public static CREATOR field to unmarshal the type; newArray only
     * allocates an empty array.
     */
    public static final LeadGenerationBannerModel$$Parcelable.LeadBannerParcelableCreator CREATOR = new LeadGenerationBannerModel$$Parcelable.LeadBannerParcelableCreator();
    private LeadGenerationBannerModel leadGenerationBannerModel;

    public LeadGenerationBannerModel$$Parcelable(Parcel parcel) {
        // A leading -1 means a null model was written and nothing else follows; any other int is
        // followed by the eight strings.
        leadGenerationBannerModel = parcel.readInt() == -1?null:this.readLeadGenerationBannerModel(parcel);
    }

    public LeadGenerationBannerModel$$Parcelable(LeadGenerationBannerModel model) {
        leadGenerationBannerModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(leadGenerationBannerModel == null) {
            // Writes -1 for a null model, which is the exact value the reading constructor checks
            // for before skipping the field reads.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeLeadGenerationBannerModel(leadGenerationBannerModel, parcel, flags);
        }
    }

    /**
     * Builds a fresh model and fills it in the same order that writeLeadGenerationBannerModel
     * writes, so the two methods must change together.
     */
    private LeadGenerationBannerModel readLeadGenerationBannerModel(Parcel parcel) {
        LeadGenerationBannerModel model = new LeadGenerationBannerModel();
        model.actionText = parcel.readString();
        model.tagLine = parcel.readString();
        model.deeplink = parcel.readString();
        model.bannerImageUrl = parcel.readString();
        model.bannerText = parcel.readString();
        model.bannerName = parcel.readString();
        model.bannerIcon = parcel.readString();
        model.bannerCategory = parcel.readString();
        return model;
    }

    private void writeLeadGenerationBannerModel(LeadGenerationBannerModel model, Parcel parcel, int flags) {
        parcel.writeString(model.actionText);
        parcel.writeString(model.tagLine);
        parcel.writeString(model.deeplink);
        parcel.writeString(model.bannerImageUrl);
        parcel.writeString(model.bannerText);
        parcel.writeString(model.bannerName);
        parcel.writeString(model.bannerIcon);
        parcel.writeString(model.bannerCategory);
    }

    public int describeContents() {
        // The contents carry no file descriptors, so the flag mask is 0.
        return 0;
    }

    public LeadGenerationBannerModel getParcel() {
        return leadGenerationBannerModel;
    }

    public static final class LeadBannerParcelableCreator implements Creator<LeadGenerationBannerModel$$Parcelable> {

        public LeadBannerParcelableCreator() {
        }

        public LeadGenerationBannerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LeadGenerationBannerModel$$Parcelable(parcel);
        }

        public LeadGenerationBannerModel$$Parcelable[] newArray(int size) {
            return new LeadGenerationBannerModel$$Parcelable[size];
        }
    }
}
