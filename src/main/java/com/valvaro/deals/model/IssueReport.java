/*
 * Gson-mapped issue report naming the issue, its type, the offer and a contact; userContact uses
 * the user_contact key.
 */
package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

public class IssueReport {

    @SerializedName("issue")
    public String issue;

    @SerializedName("type")
    public String type;

    @SerializedName("offer")
    public String offer;

    @SerializedName("user_contact")
    public String userContact;
}
