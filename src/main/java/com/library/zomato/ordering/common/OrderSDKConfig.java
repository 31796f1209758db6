/*
 * Static, process-wide UI switches and content that the host app sets before opening the ordering
 * screens: a slide-in transition flag, two header action buttons, a location-search toggle and two
 * optional banners. Setters that validate input leave the previous value in place when the input
 * is rejected. The banner setters copy only non-blank text fields into a fresh ZBanner rather than
 * keeping the caller's object.
 */
package com.library.zomato.ordering.common;

import android.graphics.drawable.Drawable;

import com.library.zomato.ordering.data.ZBanner;
import com.library.zomato.ordering.utils.OrderUtils;

public class OrderSDKConfig {

    public static boolean startOnlineOrderingSlideInBottom = false;

    public static Drawable headerActionButton1Icon;
    public static String headerActionButton1Text;
    /**
     * Becomes true only when both an icon and a text were supplied. Nothing in these classes
     * resets it to false.
     */
    public static boolean headerActionButton1Set = false;

    public static Drawable headerActionButton2Icon;
    public static String headerActionButton2Text;
    public static boolean headerActionButton2Set = false;

    /**
     * Starts true. startOnlineOrdering also sets it to true when no coordinates exist.
     */
    public static boolean allowLocationSearch = true;

    public static ZBanner customBanner;

    public static ZBanner customMiniBanner;
    public static boolean showDefaultCustomMiniBanner = true;

    /**
     * Instance getter over the static flag, so every instance returns the same value.
     */
    public boolean isStartOnlineOrderingSlideInBottom() {
        return startOnlineOrderingSlideInBottom;
    }

    public static void setStartOnlineOrderingSlideInBottom(boolean shouldSlideInBottom){
        startOnlineOrderingSlideInBottom = shouldSlideInBottom;
    }

    /**
     * A null icon or text leaves the earlier button values unchanged. Both header button setters
     * follow this rule.
     */
    public static void setHeaderActionButton1(Drawable icon, String text) {
        if (icon != null && text != null) {
            headerActionButton1Set = true;
            headerActionButton1Icon = icon;
            headerActionButton1Text = text;
        }
    }

    public static void setHeaderActionButton2(Drawable icon, String text) {
        if (icon != null && text != null) {
            headerActionButton2Set = true;
            headerActionButton2Icon = icon;
            headerActionButton2Text = text;
        }
    }

    public static void allowLocationSearch(boolean allow) {
        allowLocationSearch = allow;
    }

    public static boolean shouldAllowLocationSearch() {
        return allowLocationSearch;
    }

    /**
     *  set custom banner in tab list page and tab details page's footer
     * @param zBanner object containing the custom banner properties
     * @return boolean, true if custom banner properties are valid else false
     */
    public static boolean setCustomBanner(ZBanner zBanner) {
        // A null banner, or a title that is null or whitespace-only, is rejected and the earlier
        // banner stays. Because the fields go into a new object, later changes to the caller's
        // banner do not reach the stored one.
        if (zBanner != null && zBanner.getTitle() != null && zBanner.getTitle().trim().length() > 0) {
            customBanner = new ZBanner();
            customBanner.setTitle(zBanner.getTitle());
            // Blank optional fields are skipped, so the new banner keeps its own defaults for
            // them.
            if (OrderUtils.isNotBlankText(zBanner.getSubTitle())) {
                customBanner.setSubTitle(zBanner.getSubTitle());
            }
            if (OrderUtils.isNotBlankText(zBanner.getTagline())) {
                customBanner.setTagline(zBanner.getTagline());
            }
            if (OrderUtils.isNotBlankText(zBanner.getActionText())) {
                customBanner.setActionText(zBanner.getActionText());
            }
            if (OrderUtils.isNotBlankText(zBanner.getBannerImage())) {
                customBanner.setBannerImage(zBanner.getBannerImage());
            }
            if(OrderUtils.isNotBlankText(zBanner.getBannerBackgroundImage())) {
                customBanner.setBannerBackgroundImage(zBanner.getBannerBackgroundImage());
            }
            if (OrderUtils.isNotBlankText(zBanner.getDeeplink())) {
                customBanner.setDeeplink(zBanner.getDeeplink());
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean showDefaultCustomMiniBanner(){
        return showDefaultCustomMiniBanner;
    }

    public static void setShowDefaultCustomMiniBanner(boolean showDefaultCustomMiniBanner) {
        OrderSDKConfig.showDefaultCustomMiniBanner = showDefaultCustomMiniBanner;
    }

    /**
     * set custom banner in tab list page and tab details page's main body as mini banner
     * Note: if custom mini banner properties are valid, the default custom mini banner is turned off
     * @param zBanner object containing the custom banner properties
     * @return boolean, true if custom banner properties are valid else false
     */
    public static boolean setCustomMiniBanner(ZBanner zBanner) {
        // Same validation as setCustomBanner, but only the title, subtitle, tagline and image are
        // copied. Action text, background image and deeplink are not carried over.
        if (zBanner != null && zBanner.getTitle() != null && zBanner.getTitle().trim().length() > 0) {
            customMiniBanner = new ZBanner();
            customMiniBanner.setTitle(zBanner.getTitle());
            if (OrderUtils.isNotBlankText(zBanner.getSubTitle())) {
                customMiniBanner.setSubTitle(zBanner.getSubTitle());
            }
            if (OrderUtils.isNotBlankText(zBanner.getTagline())) {
                customMiniBanner.setTagline(zBanner.getTagline());
            }
            if (OrderUtils.isNotBlankText(zBanner.getBannerImage())) {
                customMiniBanner.setBannerImage(zBanner.getBannerImage());
            }

            // A valid mini banner turns the default one off. A rejected banner leaves that flag
            // unchanged.
            setShowDefaultCustomMiniBanner(false);

            return true;
        } else {
            return false;
        }
    }

}
