/*
 * Stateless helpers for the home-services v2 flow. They check slot, intent, landing, address and
 * search models for validity or emptiness, and resolve the current coordinates. They also map
 * parameter-type codes to query names and address types to icons, build the slot-time view items
 * and clear cached data. The deep-link handler reads SINGLE_VALUE from here as the index of its
 * screen-type segment.
 */
package com.valvaro.homeservices.homeservicesv2.helpers;

import com.zalreto.dfp.AdCache;
import com.zalreto.utilities.StringUtils;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridModelWrapper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridModelWrapperList;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2LandingModelWrapper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData;
import com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import java.util.ArrayList;
import java.util.List;

public class HomeServicesV2Helper {

    public static final String GRID_CATEGORY_TYPE = "GRID_CATEGORY";
    public static final String GRID_COLLECTION_TYPE = "GRID_COLLECTION";
    public static final String EMPTY_DEEP_LINK_MESSAGE = "Empty item deep link";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String MONTH_FORMAT = "MMM";
    public static final String WEEKDAY_FORMAT = "EEE";
    /**
     * The deep-link handler uses this both as the segment index of the screen type and, through
     * size <= SINGLE_VALUE, as the length at or below which a link is rejected.
     */
    public static final int SINGLE_VALUE = 1;
    private static final String ZERO_STRING = "0";
    public static final String HOME_ADDRESS_TYPE = "home";
    public static final String WORK_ADDRESS_TYPE = "work";
    public static final String OTHER_ADDRESS_TYPE = "other";

    /**
     * Codes accepted by getParamName; any other int maps to an empty name.
     */
    public static final int PARAM_TYPE_PRODUCT = 1;
    public static final int PARAM_TYPE_VENDOR = 2;
    public static final int PARAM_TYPE_LATITUDE = 3;
    public static final int PARAM_TYPE_LONGITUDE = 4;

    /**
     * Valid only when the model exists, its isValid flag is set and it has at least one slot date.
     */
    public boolean isSlotsValid(HomeServicesV2Slots slots) {
        return slots != null
                && slots.isValid
                && !StringUtils.isEmptyList(slots.homeServicesV2SlotDateList);
    }

    /**
     * Requires both an item id and a vendor id that are not blank.
     */
    public boolean isValidIntentModel(HomeServicesV2IntentModel intentModel) {
        return (intentModel != null)
                && !StringUtils.isBlank(intentModel.itemId)
                && !StringUtils.isBlank(intentModel.vendorId);
    }

    /**
     * Starts from 0.0, 0.0 and then overwrites both values: with the saved location when the store
     * reports it valid, and otherwise with the profile location from StringUtils.
     */
    public LocationModel getCurrentLocation() {
        final LocationModel currentLocModel = new LocationModel();
        currentLocModel.latitude = 0.0;
        currentLocModel.longitude = 0.0;
        final SavedLocationStore locationStore = new SavedLocationStore();
        if (locationStore.isValidLocation(locationStore.get())) {
            currentLocModel.latitude = locationStore.get().latitude;
            currentLocModel.longitude = locationStore.get().longitude;
        } else {//grab from profile location.
            currentLocModel.latitude = StringUtils.getUserLocation().lat;
            currentLocModel.longitude = StringUtils.getUserLocation().lon;
        }
        return currentLocModel;
    }

    /**
     * The landing counts as empty when the wrapper or its grid list is missing, when the list has
     * no entries, or when no entry passes getLandingGridWrapperSize. Example: one GRID_COLLECTION
     * entry plus one GRID_CATEGORY entry with an empty collection list gives a count of 0, so the
     * landing is empty.
     */
    public boolean isLandingEmpty(HomeServicesV2LandingModelWrapper landingModelWrapper) {
        return landingModelWrapper == null
                || (landingModelWrapper.homeServicesV2GridModelWrapperList == null
                || StringUtils.isEmptyList(landingModelWrapper
                .homeServicesV2GridModelWrapperList
                .gridModelWrapperList))
                || (getLandingGridWrapperSize(landingModelWrapper
                .homeServicesV2GridModelWrapperList) == 0);
    }

    public boolean isAddressListEmpty(HomeServicesV2UserAddressData addressData) {
        return addressData == null || StringUtils.isEmptyList(addressData.categoryAddresses);
    }

    /**
     * Counts only GRID_CATEGORY entries, matched case-insensitively, that carry a non-empty
     * collection list; GRID_COLLECTION and other grid types never add to the count. Its only
     * caller reaches it after the list has been shown to be non-null and non-empty.
     */
    private int getLandingGridWrapperSize(HomeServicesV2GridModelWrapperList landingGridModels) {
        int count = 0;
        for (HomeServicesV2GridModelWrapper iterator : landingGridModels.gridModelWrapperList) {
            if (GRID_CATEGORY_TYPE.equalsIgnoreCase(iterator.gridType)) {
                if (!StringUtils.isEmptyList(iterator.gridData.homeServicesV2CollectionDataModelList)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Unknown codes return the initial empty string.
     */
    public String getParamName(int paramType) {
        String paramName = "";
        switch (paramType) {
            case PARAM_TYPE_PRODUCT:
                paramName = "productId";
                break;
            case PARAM_TYPE_VENDOR:
                paramName = "vendorId";
                break;
            case PARAM_TYPE_LATITUDE:
                paramName = "lat";
                break;
            case PARAM_TYPE_LONGITUDE:
                paramName = "long";
                break;
        }

        return paramName;
    }

    public String getServiceVersion() {
        return "11";
    }

    /**
     * Matching ignores case. Null, "other" and any unrecognised type all get the others icon.
     */
    public int getAddressIcon(String addressType) {
        int addressIcon;
        if(HOME_ADDRESS_TYPE.equalsIgnoreCase(addressType)){
            addressIcon = AppResources.DrawableResources.tz_address_home_icon_small;
        }else if(WORK_ADDRESS_TYPE.equalsIgnoreCase(addressType)){
            addressIcon = AppResources.DrawableResources.tz_address_office_icon_small;
        }else{
            addressIcon = AppResources.DrawableResources.tz_address_others_icon_small;
        }
        return addressIcon;
    }

    /**
     * Keeps only divisions that have time values, wraps each one as a view item of view type 5,
     * and flags the last kept division with isLastSlotDivision. Example: divisions A and B with
     * values and C without give items for A and B, and B is flagged. The flag is written on the
     * input objects themselves. A null or empty input gives an empty list.
     */
    public List<ViewItemModel> buildSlotTimeItems(List<HomeServicesV2SlotTimeDivision> timeDivisionList) {
        List<ViewItemModel> viewItemModelList = new ArrayList<>();
        if(!StringUtils.isEmptyList(timeDivisionList)){
            for(int i = 0; i < timeDivisionList.size(); i++){
                if(!StringUtils.isEmptyList(timeDivisionList.get(i).homeServicesV2SlotTimeValueModelList)) {
                    final ViewItemModel viewItemModel = new ViewItemModel();
                    viewItemModel.viewType = 5;
                    viewItemModel.viewData = timeDivisionList.get(i);
                    viewItemModelList.add(viewItemModel);
                }
            }
            if(!StringUtils.isEmptyList(viewItemModelList)){
                // The cast holds because every item added above stores a
                // HomeServicesV2SlotTimeDivision as its viewData.
                HomeServicesV2SlotTimeDivision lastDivision = (HomeServicesV2SlotTimeDivision)(viewItemModelList.get(viewItemModelList.size() - 1)).viewData;
                lastDivision.isLastSlotDivision = true;
            }
        }
        return viewItemModelList;
    }

    public boolean hasSearchResults(SearchResponseModel searchResponseModel) {
        return searchResponseModel != null && !StringUtils.isEmptyList(searchResponseModel.searchResult);
    }

    /**
     * Wipes the saved location, the recent searches and the cached landing banner ad entry.
     */
    public void clearCaches() {
        new SavedLocationStore().clear();
        new RecentSearchStore().clearRecentSearches();
        AdCache.remove("dfp_cache_hs_v2_landing_banner");
    }

    /**
     * Treats null, blank and the exact text "0" as empty; "0.0" and "00" are not treated as empty.
     */
    public boolean isEmptyOrZero(String data){
        return StringUtils.isBlank(data) || ZERO_STRING.equalsIgnoreCase(data);
    }

}
