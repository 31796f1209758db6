/*
 * Four string values for the lead list intent, made parcelable by the @Parcel annotation.
 */
package com.valvaro.homeservices.homeservices.leadgeneration.model;

import org.parceler.Parcel;

@Parcel
public class LeadGenerationListIntentModel {
    public String superCategoryId;
    public String isLanding;
    public String id;
    public String type;
}
