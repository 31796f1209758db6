/*
 * Home services list intent data that adds a screenType string to LeadGenerationListIntentModel.
 */
package com.valvaro.homeservices.homeservices.Models;

import com.valvaro.homeservices.homeservices.leadgeneration.model.LeadGenerationListIntentModel;

import org.parceler.Parcel;

@Parcel
public class HomeServicesListIntentModel extends LeadGenerationListIntentModel {

    public String screenType;

}
