/*
 * Maps module names to category IDs and category IDs to screen IDs for surfacing requests, and
 * mounts a surfacing view in its host layout. The three annotation types only group int constants.
 */
package com.zalreto.surfacing.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalreto.surfacing.view.SurfacingContainerView;

public class SurfacingUtils {

    /**
     * Unmapped categories, including every CATEGORY_ constant and 0 itself, return 0. For example,
     * toScreenId(toCategoryId("food")) gets FOOD, 7, which maps to SCREEN_8, so it returns 8.
     */
    public static int toScreenId(int categoryId) {
        switch (categoryId) {
            case CategoryId.RECHARGE:
                return ScreenId.SCREEN_3;
            case CategoryId.FOOD:
                return ScreenId.SCREEN_8;
            case CategoryId.TRANSIT:
                return ScreenId.SCREEN_2;
            case CategoryId.HOME_SERVICES:
                return ScreenId.SCREEN_14;
            case CategoryId.VALVARO_WALLET:
                return ScreenId.SCREEN_9;
            case CategoryId.DEALS:
                return ScreenId.SCREEN_11;
            case CategoryId.UTILITY:
                return ScreenId.SCREEN_6;
            default:
                return 0;
        }
    }

    public static int toCategoryId(String module) {
        // A switch on a null String throws NullPointerException; unknown names return 0, which
        // toScreenId also turns into 0.
        switch (module) {
            case "recharge":
                return CategoryId.RECHARGE;
            case "food":
                return CategoryId.FOOD;
            case "transit":
                return CategoryId.TRANSIT;
            case "homeservices":
                return CategoryId.HOME_SERVICES;
            case "valvaro_wallet":
                return CategoryId.VALVARO_WALLET;
            case "deals":
                return CategoryId.DEALS;
            case "utility":
                return CategoryId.UTILITY;
            default:
                return 0;
        }
    }

    /**
     * Makes the host visible and appends the container at full width and content height; existing
     * children are kept, so each call adds another view.
     */
    public static void addSurfacingView(FrameLayout surfacingLayout, SurfacingContainerView surfacingContainerView) {
        surfacingLayout.setVisibility(View.VISIBLE);
        surfacingLayout.addView(surfacingContainerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The values are not consecutive. Seven of them have both a module name and a screen mapping
     * above; the five CATEGORY_ constants have neither.
     */
    public @interface CategoryId {
        int RECHARGE = 1;
        int FOOD = 7;
        int TRANSIT = 22;
        int HOME_SERVICES = 37;
        int VALVARO_WALLET = 100;
        int DEALS = 24;
        int CATEGORY_23 = 23;
        int UTILITY = 28;
        int CATEGORY_42 = 42;
        int CATEGORY_36 = 36;
        int CATEGORY_29 = 29;
        int CATEGORY_53 = 53;
    }

    /**
     * Only seven of these eighteen values can be returned by toScreenId.
     */
    public @interface ScreenId {
        int SCREEN_1 = 1;
        int SCREEN_2 = 2;
        int SCREEN_3 = 3;
        int SCREEN_4 = 4;
        int SCREEN_5 = 5;
        int SCREEN_6 = 6;
        int SCREEN_7 = 7;
        int SCREEN_8 = 8;
        int SCREEN_9 = 9;
        int SCREEN_10 = 10;
        int SCREEN_11 = 11;
        int SCREEN_12 = 12;
        int SCREEN_13 = 13;
        int SCREEN_14 = 14;
        int SCREEN_15 = 15;
        int SCREEN_16 = 16;
        int SCREEN_17 = 17;
        int SCREEN_18 = 18;
    }

    public @interface SurfacingType {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
    }
}
