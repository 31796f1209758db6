/*
 * Static helpers that each turn a set of strings into one analytics event. Each method fills a new
 * ClickHandler.ClickEventBuilder and hands it to the given ClickHandler's onBasicClick. The
 * builder has slots for screen, three descriptions, an experiment number, content and an event
 * description, and each helper maps its parameters onto some of them. Slots follow each method's
 * own mapping, not the parameter names, so callers must go by position. The helpers keep no state.
 */
package com.valvaro.bullion.helpers;

import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.R;
import com.valvaro.bullion.constants.PageName;

public class AnalyticsTracker {
    /**
     * For error events, the event description is always the shared error string, read through the
     * application context. The code, screen name and content description go to descriptions one to
     * three.
     */
    public static void reportErrorWithCode(ClickHandler clickHandler, String intent_type, String code, @PageName String screenName, String contentDesc) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(code)
                .setDesc2(screenName)
                .setDesc3(contentDesc)
                .setEventDesc(ZalretoApplication.getInstanceContext().getString(R.string.tz_analytics_error)));
    }

    /**
     * Puts status in the experiment-number slot and content in the event description.
     */
    public static void trackEventBasic(ClickHandler clickHandler, String intent_type, String status, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setExperimentNo(status)
                .setEventDesc(content));
    }

    /**
     * Same layout as trackEventBasic, with code in the experiment-number slot.
     */
    public static void trackEventOrigin(ClickHandler clickHandler, String intent_type, String code, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setExperimentNo(code)
                .setEventDesc(content));
    }

    /**
     * The order code goes to description one and the status to the experiment number.
     */
    public static void trackEventWithStatus(ClickHandler clickHandler, String intent_type, String orderCode, String status, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(orderCode)
                .setExperimentNo(status)
                .setEventDesc(content));
    }

    /**
     * Same slots as trackEventWithStatus, with source in description one.
     */
    public static void trackEventWithSource(ClickHandler clickHandler, String intent_type, String source, String experimentNumber, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(source)
                .setExperimentNo(experimentNumber)
                .setEventDesc(content));
    }

    /**
     * Remarks go to description three and the gold-or-money tag to description two, the reverse of
     * their parameter order. Source becomes the event description.
     */
    public static void trackEventFull(ClickHandler clickHandler, String intent_type, String orderCode, String remarks, String goldOrMoneyTag, String status, String source) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(orderCode)
                .setDesc2(goldOrMoneyTag)
                .setDesc3(remarks)
                .setExperimentNo(status)
                .setEventDesc(source));
    }

    /**
     * Same as trackEventFull without remarks, leaving description three unset.
     */
    public static void trackEventDetailed(ClickHandler clickHandler, String intent_type, String orderCode, String goldOrMoneyTag, String status, String source) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(orderCode)
                .setDesc2(goldOrMoneyTag)
                .setExperimentNo(status)
                .setEventDesc(source));
    }

    /**
     * Here remarks take description two, the slot that trackEventDetailed gives to the tag.
     */
    public static void trackEventDetailedAlt(ClickHandler clickHandler, String intent_type, String orderCode, String remarks, String status, String source) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(orderCode)
                .setDesc2(remarks)
                .setExperimentNo(status)
                .setEventDesc(source));
    }

    /**
     * Skips description two: the experiment number goes to description one, remarks go to
     * description three, and no experiment-number slot is set.
     */
    public static void trackEventIntent(ClickHandler clickHandler, String intent_type, String experimentNumber, String remarks, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(experimentNumber)
                .setDesc3(remarks)
                .setEventDesc(content));
    }

    /**
     * No screen is set; intent_type is sent as description one instead.
     */
    public static void trackScreen(ClickHandler clickHandler, String intent_type, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setDesc1(intent_type)
                .setEventDesc(content));
    }

    /**
     * The int is turned into its decimal text, so 42 becomes "42" in description one.
     */
    public static void trackEventWithValue(ClickHandler clickHandler, String intent_type, @NonNull String content, int distance) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setEventDesc(content)
                .setDesc1(String.valueOf(distance)));
    }

    /**
     * The sell order review uses this for session-expiry events, with status in description one
     * and type in description two.
     */
    public static void trackEventWithDetails(ClickHandler clickHandler, String intent_type, String status, String type, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(status)
                .setDesc2(type)
                .setEventDesc(content));
    }

    /**
     * Same slots as trackEventWithDetails; the sell order review uses it for page refresh events.
     */
    public static void trackEventWithAction(ClickHandler clickHandler, String intent_type, String origin, String action, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(origin)
                .setDesc2(action)
                .setEventDesc(content));
    }

    /**
     * Sets no screen, only the event description and the code in description one.
     */
    public static void trackEventCodeOnly(ClickHandler clickHandler, String content, String code) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setEventDesc(content)
                .setDesc1(code));
    }

    /**
     * The error code and channel fill descriptions one and two.
     */
    public static void trackEventWithInfo(ClickHandler clickHandler, String intent_type, String errorCode, String channel, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(errorCode)
                .setDesc2(channel)
                .setEventDesc(content));
    }

    /**
     * Leaves description one unset and puts the package name in description two.
     */
    public static void trackEventWithHint(ClickHandler clickHandler, String intent_type, String packageName, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc2(packageName)
                .setEventDesc(content));
    }

    /**
     * Spreads six values over the screen, all three descriptions, the experiment number and the
     * event description, with event as the screen and imei as the event description.
     */
    public static void trackEventWithFullInfo(ClickHandler clickHandler, String event, String appPackage, String appVersion, String deviceId, String advertisingId, String imei) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(event)
                .setDesc1(appPackage)
                .setDesc2(appVersion)
                .setDesc3(deviceId)
                .setExperimentNo(advertisingId)
                .setEventDesc(imei));
    }

    /**
     * The offer id goes to description one.
     */
    public static void trackEventWithCategory(ClickHandler clickHandler, String intent_type, String offerId, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(offerId)
                .setEventDesc(content));
    }

    /**
     * Sends only the screen and the event description.
     */
    public static void trackEventMinimal(ClickHandler clickHandler, String screen, String experimentNumber, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(screen)
                .setEventDesc(content));
    }

    /**
     * The order code, source code and category fill descriptions one to three, in that order.
     */
    public static void trackEventWithIdentifiers(ClickHandler clickHandler, String intent_type, String orderCode, String sourceCode, String category, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(orderCode)
                .setDesc2(sourceCode)
                .setDesc3(category)
                .setEventDesc(content));
    }

    /**
     * The order code and package id fill descriptions one and two.
     */
    public static void trackEventWithChain(ClickHandler clickHandler, String intent_type, String orderCode, String packageId, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(orderCode)
                .setDesc2(packageId)
                .setEventDesc(content));
    }

    /**
     * Origin is used as the screen and destination as description one.
     */
    public static void trackEventWithOrigin(ClickHandler clickHandler, String origin, String destination, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(origin)
                .setDesc1(destination)
                .setEventDesc(content));
    }

    /**
     * One of two helpers that set the content slot, here from version; orderCode is used as the
     * screen.
     */
    public static void trackEventWithSourceFull(ClickHandler clickHandler, String orderCode, String source, String severity, String details, String version, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(orderCode)
                .setDesc1(source)
                .setDesc2(severity)
                .setDesc3(details)
                .setContent(version)
                .setEventDesc(content));
    }

    /**
     * Category, offer id and session id fill descriptions one to three.
     */
    public static void trackEventWithSessionInfo(ClickHandler clickHandler, String intent_type, String category, String offerId, String sessionId, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(category)
                .setDesc2(offerId)
                .setDesc3(sessionId)
                .setEventDesc(content));
    }

    /**
     * Fills the same slots from the same parameters as trackEventWithSessionInfo.
     */
    public static void trackEventWithSessionDetails(ClickHandler clickHandler, String intent_type, String category, String offerId, String sessionId, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(category)
                .setDesc2(offerId)
                .setDesc3(sessionId)
                .setEventDesc(content));
    }

    /**
     * Content is the second parameter here but still becomes the event description. Session id
     * goes to the content slot and detail to description three.
     */
    public static void trackEventWithSessionAlt(ClickHandler clickHandler, String intent_type, String content, String category, String offerId, String detail, String sessionId) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(intent_type)
                .setDesc1(category)
                .setDesc2(offerId)
                .setDesc3(detail)
                .setContent(sessionId)
                .setEventDesc(content));
    }

    /**
     * The execution result is sent as the screen and the stack trace as description two.
     */
    public static void trackEventWithTrace(ClickHandler clickHandler, String execResult, String packageName, String stackTrace, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(execResult)
                .setDesc1(packageName)
                .setDesc2(stackTrace)
                .setEventDesc(content));
    }

    /**
     * Slots differ from parameter order: content becomes the screen, errorMessage description one,
     * and event the event description.
     */
    public static void trackEventWithSecondary(ClickHandler clickHandler, String content, String event, String errorMessage) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(content)
                .setDesc1(errorMessage)
                .setEventDesc(event));
    }

    /**
     * Content goes to description one and messageId to the event description, with
     * validationStatus as the screen.
     */
    public static void trackEventWithTertiary(ClickHandler clickHandler, String validationStatus, String messageId, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(validationStatus)
                .setDesc1(content)
                .setEventDesc(messageId));
    }

    /**
     * Sets only the screen; no event description is given.
     */
    public static void trackEventNameOnly(ClickHandler clickHandler, String content) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(content));
    }

    /**
     * Fills the screen, all three descriptions, the experiment number and the event description,
     * with id as the event description.
     */
    public static void trackEventWithDeepDetails(ClickHandler clickHandler, String source, String eventData, String content, String label, String value, String id) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(source)
                .setDesc1(eventData)
                .setDesc2(content)
                .setDesc3(label)
                .setExperimentNo(value)
                .setEventDesc(id));
    }

    /**
     * Same six slots as trackEventWithDeepDetails, with id as the screen and value as the event
     * description.
     */
    public static void trackEventWithDeepAction(ClickHandler clickHandler, String id, String entityType, String action, String viewType, String label, String value) {
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen(id)
                .setDesc1(entityType)
                .setDesc2(action)
                .setDesc3(viewType)
                .setExperimentNo(label)
                .setEventDesc(value));
    }
}
