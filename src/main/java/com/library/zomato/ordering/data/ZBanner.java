/*
 * Holds the content of one banner: title, subtitle, tagline, images, a deeplink, action text, a
 * type string, an id and an optional Dish. The string fields start empty, so their getters return
 * an empty string rather than null unless a setter passes null. menuItem stays null until
 * setMenuItem is called. Each accessor only stores or returns its field.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;

public class ZBanner implements Serializable {
    private String title = "";
    private String subTitle = "";
    private String bannerImage = "";
    private String bannerBackgroundImage = "";
    private String tagline = "";
    private String deeplink = "";
    private String actionText = "";
    private String bannerType = "";
    /**
     * bannerId has no initialiser and starts at 0. It can be written through setBannerId but has
     * no getter in this class.
     */
    private int bannerId;
    /**
     * menuItem is the only object field without an initialiser, so callers have to check
     * getMenuItem for null before using it.
     */
    private Dish menuItem;

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBannerBackgroundImage() {
        return bannerBackgroundImage;
    }

    public void setBannerBackgroundImage(String bannerBackgroundImage) {
        this.bannerBackgroundImage = bannerBackgroundImage;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public Dish getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(Dish menuItem) {
        this.menuItem = menuItem;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

}
