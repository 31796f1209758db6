package com.zalreto.utilities.volley.userprofile.updateuserprofile;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a profile update (PUT users/me): the fields the profile screens collect. Gson leaves
 * out the ones that are null.
 */
public class UpdateUserProfileRequest {

    @SerializedName("name")
    public String name;

    @SerializedName("gender")
    public String gender;

    @SerializedName("age")
    public Integer age;
}
