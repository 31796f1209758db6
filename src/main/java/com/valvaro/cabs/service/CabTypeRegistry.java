/*
 * Registers twelve concrete CabBase subclasses with a MultiTypeBuilder keyed on the "type" field,
 * each under its own string label, and returns the builder; CabsApi.getCyveRiaData returns arrays
 * of this same base type.
 */
package com.valvaro.cabs.service;

import com.zalreto.utilities.MultiTypeBuilder;
import com.valvaro.cabs.data.AutoCab;
import com.valvaro.cabs.data.CabBase;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CabScanner;
import com.valvaro.cabs.data.CheaperCabResponse;
import com.valvaro.cabs.data.ErrorResponse;
import com.valvaro.cabs.data.InfoItem;
import com.valvaro.cabs.data.ListingInfoResponse;
import com.valvaro.cabs.data.NoCabItem;
import com.valvaro.cabs.data.NoOlaUberItem;
import com.valvaro.cabs.data.Offer;
import com.valvaro.cabs.data.OfferBannerData;
import com.valvaro.cabs.data.UnavailableCab;

public class CabTypeRegistry {
    public MultiTypeBuilder<CabBase> createTypeAdapterFactory() {
        // String.valueOf on a String returns that same string, so the labels are exactly these
        // literals, all distinct here; adding a subtype means another registerSubtype call with a
        // new label.
        return MultiTypeBuilder.of(CabBase.class, "type").registerSubtype(CabData.class, String.valueOf("cab")).registerSubtype(CabScanner.class, String.valueOf("new_cab_scanner")).registerSubtype(UnavailableCab.class, String.valueOf("not_available")).registerSubtype(AutoCab.class, String.valueOf("auto")).registerSubtype(Offer.class, String.valueOf("offer")).registerSubtype(OfferBannerData.class, String.valueOf("offer_banner")).registerSubtype(InfoItem.class, String.valueOf("info")).registerSubtype(ErrorResponse.class, String.valueOf("error")).registerSubtype(NoCabItem.class, String.valueOf("no_cab")).registerSubtype(NoOlaUberItem.class, String.valueOf("no_ola_uber")).registerSubtype(CheaperCabResponse.class, String.valueOf("cheaper_cab")).registerSubtype(ListingInfoResponse.class, String.valueOf("listing_info"));
    }
}
