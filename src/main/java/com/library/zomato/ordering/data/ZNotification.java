/*
 * Holds one notification entry: grouping id, time, action and summary text, read state, target
 * object, deep link, icon, image and tab fields. Most strings start empty, while icon starts null.
 * setDeepLinkUri ignores null, so it never leaves deepLinkUri null. getTabIdFromDeeplink parses
 * that link with Android's Uri and extracts a tab id only from links whose scheme and host match
 * fixed values. In every other case it returns an empty string.
 */
package com.library.zomato.ordering.data;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;

public class ZNotification implements Serializable {
    String groupId = "";
    String time = "";
    String action = "";
    String summary = "";
    boolean unread = false;
    String objectId = "";
    String deepLinkUri = "";
    boolean notToBeGrouped = false;
    /**
     * icon, valid and deliveryStatus have no initialiser, so they start as null, false and 0.
     */
    String icon;
    boolean valid;
    int deliveryStatus;
    boolean newTab = false;
    String tabType = "";
    int tabStatus = 0;
    String imageUrl = "";

    public boolean isNotToBeGrouped() {
        return notToBeGrouped;
    }

    public void setNotToBeGrouped(boolean notToBeGrouped) {
        this.notToBeGrouped = notToBeGrouped;
    }

    public String getDeepLinkUri() {
        return deepLinkUri;
    }

    public void setDeepLinkUri(String deepLinkUri) {
        // A null argument is dropped and the previous value kept. An empty or blank string is
        // still stored.
        if (deepLinkUri != null) {
            this.deepLinkUri = deepLinkUri;
        }
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public boolean isUnread() {
        return unread;
    }

    public String getTime() {
        return time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getTabStatus() {
        return tabStatus;
    }

    public void setTabStatus(int tabStatus) {
        this.tabStatus = tabStatus;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isValid() {
        return valid;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isNewTab() {
        return newTab;
    }

    public void setNewTab(boolean newTab) {
        this.newTab = newTab;
    }

    // Returns the first path segment of a delivery deep link, or "" if there is none.
    public String getTabIdFromDeeplink() {
        String MOBILE_DELIVERY = "delivery";

        // A blank or whitespace-only link returns an empty string without being parsed.
        if (this != null && this.getDeepLinkUri() != null && this.getDeepLinkUri().trim().length() > 0) {
            Uri data = Uri.parse(this.getDeepLinkUri());
            // Both the scheme and the host must match one of two fixed values. For example, a link
            // with an accepted scheme, host "t" and path "/42/details" passes, while the same link
            // with host "orders" falls through to the empty result.
            if (data != null &&
                    ("zomato".equals(data.getScheme()) || "zomatodelivery".equals(data.getScheme())) &&
                    (MOBILE_DELIVERY.equals(data.getHost()) || "t".equals(data.getHost()))) {
                List<String> params = data.getPathSegments();
                // The tab id is the first path segment. For the path "/42/details",
                // getPathSegments gives ["42", "details"], and "42" is returned. A segment made
                // only of spaces is rejected, but a non-blank segment is returned untrimmed.
                if (params != null && params.size() > 0) {
                    String tabId = params.get(0);
                    if (tabId != null && tabId.trim().length() > 0) {
                        return tabId;
                    }
                }
            }
        }
        return "";
    }
}
