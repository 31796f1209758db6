/*
 * Describes one tab (id, title, active flag) and persists the tab list as JSON. saveTabData pushes
 * the array to the application object and stores its Gson JSON under the "tab_data" preference
 * key; getTabData reads that key back and, when it is empty or missing, parses tab_data.json
 * through FileStore instead. getNewTabData builds a fixed four-tab list, and getItemPosition finds
 * a tab by id in any such array.
 */
package com.zalreto.data;

import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.GsonProvider;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import modularity.core.FileStore;

import org.parceler.Parcel;

@Parcel
public class TabData {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    @android.support.annotation.NonNull
    public String title;

    @SerializedName("is_active")
    public boolean isActive;

    public static void saveTabData(TabData[] tabData) {
        ZalretoApplication.getInstance().setTabData(tabData);
        String json = GsonProvider.getInstance().getGson().toJson(tabData);
        PreferenceStore.getInstance().putString("tab_data", json);
    }

    public static TabData[] getTabData() {
        String json = PreferenceStore.getInstance().getString("tab_data", (String) null);
        // Falls back to the bundled tab definitions when none are stored.
        if (TextUtils.isEmpty(json)) {
            json = FileStore.readFile("tab_data.json");
        }
        // getTabData does not update the application object; only saveTabData does.
        return GsonProvider.getInstance().getGson().fromJson(json, TabData[].class);
    }

    public static TabData[] getNewTabData() {
        TabData[] tabData = new TabData[]{new TabData(), new TabData(), new TabData(), new TabData()};
        tabData[0].title = "News";
        tabData[1].title = "Explore";
        tabData[2].title = "Deals";
        tabData[3].title = "Feed";
        tabData[0].id = TabId.TAB_NEWS;
        tabData[1].id = TabId.TAB_EXPLORE;
        tabData[2].id = TabId.TAB_DEALS;
        tabData[3].id = TabId.TAB_FEED;
        // Deals, at index 2, is the only active tab in this default list.
        tabData[2].isActive = true;
        return tabData;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TabId {

        int TAB_FEED = 1;
        int TAB_EXPLORE = 2;
        int TAB_DEALS = 3;
        int TAB_NEWS = 4;
    }

    /**
     * Linear search by id: with the getNewTabData list, TAB_DEALS (3) returns 2, and an id that is
     * not present returns -1.
     */
    public static int getItemPosition(int tabId, TabData[] tabData) {
        for (int i = 0; i < tabData.length; i++) {
            if (tabId == tabData[i].id) {
                return i;
            }
        }
        return -1;
    }
}
