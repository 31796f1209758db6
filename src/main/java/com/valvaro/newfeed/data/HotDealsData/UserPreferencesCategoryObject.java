package com.valvaro.newfeed.data.HotDealsData;

import com.google.gson.annotations.SerializedName;
import com.zalreto.data.UserCategoryPreferences;

import java.util.List;

import org.parceler.Parcel;

/**
 * A deal category the user has preferences for, with the category's deal list from DealListWrapper.
 */
@Parcel
public class UserPreferencesCategoryObject extends DealListWrapper {
    @SerializedName("preferences") public List<UserCategoryPreferences> preferencesList;
    @SerializedName("img_uri") public String imgUri;
    @SerializedName("subtitle") public String subtitle;
    @SerializedName("category") public String type;
    @SerializedName("title") public String title;
}
