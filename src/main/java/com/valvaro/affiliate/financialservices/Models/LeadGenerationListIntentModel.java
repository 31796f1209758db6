/*
 * Four string values passed between components through Parceler, with no Gson name mapping.
 */
package com.valvaro.affiliate.financialservices.Models;

import org.parceler.Parcel;

@Parcel
public class LeadGenerationListIntentModel {

    public String superCategoryId;
    public String isLanding;
    public String id;
    public String type;
}
