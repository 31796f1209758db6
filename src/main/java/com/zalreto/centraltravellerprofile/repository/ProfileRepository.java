/*
 * Wraps the traveller-profile calls of ApiService in observables and reports analytics events.
 * updateProfile, createProfile and deleteProfile each take the API observable, pass it through the
 * app's main-thread scheduler helper, and apply throttleFirst with one second, so only the first
 * item in any one-second window reaches subscribers. The two tracking methods fill a
 * ClickEventBuilder, send it through the injected ClickHandler, and then log the same values under
 * logTag. The API service and the analytics handler are set once in the constructor and never
 * replaced.
 */
package com.zalreto.centraltravellerprofile.repository;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;

import rx.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Central traveller profile repository
 */

public class ProfileRepository
{
    private final ApiService api;
    private final ClickHandler analytics;
    /**
     * Built once per instance from "generic" and this object; both tracking methods log under it.
     */
    private final String logTag = AppUtils.appendClassName("generic", this);

    public ProfileRepository(ApiService api, ClickHandler analytics)
    {
        this.api = api;
        this.analytics = analytics;
    }

    /**
     * model.id selects the profile and the whole model is passed as well; any further item emitted
     * within one second of the last one let through is dropped.
     */
    public Observable<CentralTravellerUpdateResponse> updateProfile(CentralTravellerProfileModel model)
    {
        return ObservableSchedulers.applyMainThreadSchedulers(api.updateTravellerProfile(model.id, model))
                .throttleFirst(1, TimeUnit.SECONDS);
    }

    public Observable<CentralTravellerUpdateResponse> createProfile(CentralTravellerProfileModel model)
    {
        return ObservableSchedulers.applyMainThreadSchedulers(api.createTravellerProfile(model))
                .throttleFirst(1, TimeUnit.SECONDS);
    }

    /**
     * profileIdParams takes an int, so a null profileId throws NullPointerException on unboxing
     * before the API method is reached.
     */
    public Observable<Void> deleteProfile(Integer profileId)
    {
        return ObservableSchedulers.applyMainThreadSchedulers(api.deleteTravellerProfiles(profileIdParams(profileId)))
                .throttleFirst(1, TimeUnit.SECONDS);
    }

    /**
     * For id 42 this builds the single-entry map {profile_ids=42}.
     */
    private HashMap<String, Integer> profileIdParams(int profileId)
    {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("profile_ids", profileId);

        return params;
    }

    /**
     * desc2 and desc3 each join a document type with its expiry text; for example, type "A" and
     * expiry "E" give "A expires on: E", and a null part shows as "null".
     */
    public void trackDocumentEvent(String CategoryStr, String eventDescStr, String screenName, String DESC1, String doc1Type,
                                   String doc1ExpiryDateString, String doc2Type, String DOC2_EXPIRY_DATESTRING)
    {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
        clickEventBuilder.setEventCategory(CategoryStr)
                .setEventDesc(eventDescStr)
                .setScreen(screenName)
                .setDesc1(DESC1)
                .setDesc2(doc1Type + " expires on: " + doc1ExpiryDateString)
                .setDesc3(doc2Type + " expires on: " + DOC2_EXPIRY_DATESTRING);
        // The event is sent first, and the log line then repeats the same values with readable
        // labels.
        analytics.onAdvancedClick(clickEventBuilder);

        Logger.log(logTag, "CategoryName:" + CategoryStr + " eventDesString:" + eventDescStr + " screenName:" + screenName + " addEditOrDelete:" + DESC1 +
                " doc1Type:" + doc1Type + " doc1Type + expires on: doc1Expiry:" + doc1Type + " expires on: " + doc1ExpiryDateString + " doc2Type + expires on: doc2Expiry:" + doc2Type + " expires on: " + DOC2_EXPIRY_DATESTRING);
    }

    /**
     * The three desc values pass through unchanged; the log labels them apiName, errType and
     * errMsgForUser.
     */
    public void trackErrorEvent(String eventCategory, String eventDesc, String screenName, String DESC1,
                                String DESC2, String DESC3)
    {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
        clickEventBuilder.setEventCategory(eventCategory)
                .setEventDesc(eventDesc)
                .setScreen(screenName)
                .setDesc1(DESC1)
                .setDesc2(DESC2)
                .setDesc3(DESC3);
        analytics.onAdvancedClick(clickEventBuilder);

        Logger.log(logTag, "CategoryName:" + eventCategory + " eventDesString:" + eventDesc + " screenName:" + screenName + " apiName:" + DESC1 +
                " errType:" + DESC2 + " errMsgForUser:" + DESC3);
    }

}
