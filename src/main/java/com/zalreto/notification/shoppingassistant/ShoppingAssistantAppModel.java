package com.zalreto.notification.shoppingassistant;

import java.util.Date;

/**
 * One row of the shopping_assistant_foreground_app table.
 */
public class ShoppingAssistantAppModel {

    private final String packageName;
    private final Date lastOpened;
    private final String websiteUrl;
    private final String iconImgUrl;
    private final String title;

    public ShoppingAssistantAppModel(String packageName, Date lastOpened, String websiteUrl, String iconImgUrl, String title) {
        this.packageName = packageName;
        this.lastOpened = lastOpened;
        this.websiteUrl = websiteUrl;
        this.iconImgUrl = iconImgUrl;
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public Date getLastOpened() {
        return lastOpened;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getIconImgUrl() {
        return iconImgUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return packageName + " : " + lastOpened + " : " + websiteUrl + " : " + title;
    }
}
