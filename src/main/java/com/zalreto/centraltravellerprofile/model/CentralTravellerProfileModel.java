/*
 * Traveller profile exchanged as JSON: Gson maps each field to its @SerializedName key, and
 * @Parcel lets Parceler move it between Android components. Fields that may be absent are Integer
 * so they can be null, while forCommunication, isChecked and isSelected are primitives that
 * default to 0 or false.
 */
package com.zalreto.centraltravellerprofile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CentralTravellerProfileModel implements Serializable {
    @SerializedName("lastName")
    public String lastName;

    @SerializedName("forCommunication")
    public int forCommunication;

    @SerializedName("gender")
    public Integer gender;

    @SerializedName("documents")
    public List<CentralTravellerDocument> documents;

    @SerializedName("mobile")
    public String mobile;

    /**
     * Several keys differ from field names, namely old_id, information_complete, is_selected and
     * category; renaming a field leaves its JSON key unchanged.
     */
    @SerializedName("old_id")
    public Integer oldId;

    @SerializedName("userId")
    public Integer userId;

    @SerializedName("isChecked")
    public boolean isChecked;

    @SerializedName("salutationDisplay")
    public String salutationDisplay;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("information_complete")
    public Integer informationComplete;

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("dob")
    public String dob;

    @SerializedName("is_selected")
    public boolean isSelected;

    @SerializedName("self")
    public Integer self;

    @SerializedName("id")
    public Integer id;

    @SerializedName("salutation")
    public String salutation;

    @SerializedName("category")
    public Integer categoryId;

    @SerializedName("age")
    public Integer age;

    @SerializedName("email")
    public String email;
}
