/*
 * A plain holder, annotated with Parceler's @Parcel, that pairs a list of traveller profile models
 * with an Integer-to-Integer map. Either field may be null.
 */
package com.zalreto.bottomsheet.models;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BaseTravellerBottomSheetDataAndMapWrapper {

    public List<CentralTravellerProfileModel> responseModelList;
    public HashMap<Integer, Integer> map;

}
