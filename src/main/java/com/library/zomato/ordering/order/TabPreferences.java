/*
 * Persists order tabs in a private SharedPreferences file, with one key per field per tab and a
 * string set listing the registered tab ids. saveTab registers the id and only then writes the
 * fields; loadTab rebuilds a ZTab and its restaurant from those keys; removeTab deletes the fields
 * and unregisters the id. The status getters and setters each touch one field, and every write
 * uses commit, so it reaches storage before the method returns.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabPreferences
{
    private final String prefix = "Ordering";
    /**
     * Mode 0 is MODE_PRIVATE; every key for every tab lives in this one file.
     */
    private final SharedPreferences prefs;

    public TabPreferences(Context context)
    {
        prefs = context.getSharedPreferences("ZOMATO_ORDERING_TABS", 0);
    }

    /**
     * Returns null unless resId and status are stored and the name is non-empty; -999 marks a
     * missing int, so a stored -999 reads as missing too. Delivery status is passed through as
     * -999 when absent.
     */
    public ZTab loadTab(String tabId)
    {
        ZTab ztab = null;

        int status = prefs.getInt(buildKey(tabId, "com.library.zomato.ordering.KEY_STATUS"), -999);
        int orderStatus = prefs.getInt(buildKey(tabId, "com.library.zomato.ordering.KEY_ORDERING_STATUS"), -999);
        int resId = prefs.getInt(buildKey(tabId, "com.library.zomato.ordering.KEY_RESID"), -999);
        String resName = prefs.getString(buildKey(tabId, "com.library.zomato.ordering.KEY_RESNAME"), "");
        String label = prefs.getString(buildKey(tabId, "com.library.zomato.ordering.KEY_TAB_LABEL"), "");
        String thumbnail = prefs.getString(buildKey(tabId, "com.library.zomato.ordering.KEY_RESTHUMB"), "");

        if (resId != -999 && status!= -999 && !resName.equals(""))
        {
            ztab = new ZTab();
            Restaurant r = new Restaurant();
            r.setId(resId);
            r.setName(resName);
            r.setThumbimage(thumbnail);
            ztab.setId(tabId);
            ztab.setStatus(status);
            ztab.setRestaurant(r);
            ztab.setDeliveryStatus(orderStatus);
            ztab.setDeliveryLabel(label);
        }
        return ztab;
    }

    /**
     * Writes nothing for a null tab, a blank id or an id that registerTabId failed to record.
     */
    public void saveTab(ZTab tab)
    {
        if (tab != null)
        {
            String tabId = tab.getId();
            if(tabId != null && tabId.trim().length()!=0 && registerTabId(tabId))
            {
                SharedPreferences.Editor edit = prefs.edit();
                // Restaurant fields are written only when a restaurant is present; a tab saved
                // without one loads as null unless earlier saves stored them.
                if (tab.getRestaurant() != null)
                {
                    edit.putInt(buildKey(tabId, "com.library.zomato.ordering.KEY_RESID"), tab.getRestaurant().getId());
                    edit.putString(buildKey(tabId, "com.library.zomato.ordering.KEY_RESNAME"), tab.getRestaurant().getName());
                    edit.putString(buildKey(tabId, "com.library.zomato.ordering.KEY_RESTHUMB"), tab.getRestaurant().getThumbimage());
                }
                edit.putString(buildKey(tabId, "com.library.zomato.ordering.KEY_ID"), tab.getId());
                edit.putInt(buildKey(tabId, "com.library.zomato.ordering.KEY_ORDERING_STATUS"), tab.getDeliveryStatus());
                edit.putInt(buildKey(tabId, "com.library.zomato.ordering.KEY_STATUS"), tab.getStatus());
                // A null label leaves any previously stored label in place.
                if (tab.getDeliveryLabel() != null)
                    edit.putString(buildKey(tabId, "com.library.zomato.ordering.KEY_TAB_LABEL"), tab.getDeliveryLabel());
                // Registration is committed separately inside registerTabId, so a failure here can
                // leave an id listed without fields.
                edit.commit();
                OrderUtils.logMessage("TabCollection", "TabSaved");
            }
        }
    }

    /**
     * Deletes the seven field keys of the tab and drops its id from the registered set in one
     * commit; any exception is printed and nothing is rethrown.
     */
    public void removeTab(String tabId)
    {
        try
        {
            Set<String> allTabsSet = this.prefs.getStringSet("com.library.zomato.ordering.ALL_TAB_KEY", new HashSet());
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove(buildKey(tabId, "com.library.zomato.ordering.KEY_ID"));
            edit.remove(buildKey(tabId, "com.library.zomato.ordering.KEY_RESID"));
            edit.remove(buildKey(tabId, "com.library.zomato.ordering.KEY_RESNAME"));
            edit.remove(buildKey(tabId, "com.library.zomato.ordering.KEY_RESTHUMB"));
            edit.remove(buildKey(tabId, "com.library.zomato.ordering.KEY_STATUS"));
            edit.remove(buildKey(tabId, "com.library.zomato.ordering.KEY_ORDERING_STATUS"));
            edit.remove(buildKey(tabId, "com.library.zomato.ordering.KEY_TAB_LABEL"));

            // Works on copies, because Android says the set returned by getStringSet must not be
            // modified.
            List<String> tabIdsList = new ArrayList<>(allTabsSet);
            if(tabIdsList.contains(tabId))
                tabIdsList.remove(tabId);

            Set<String> set = new HashSet<>();
            set.addAll(tabIdsList);
            edit.putStringSet("com.library.zomato.ordering.ALL_TAB_KEY", set);
            edit.commit();
        }
        catch(Exception e)
        {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Clears the whole file, including the registered id set, so getTabIds is empty afterwards.
     */
    public void clearAll()
    {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Returns 0 for a null or blank id or when no status is stored, so 0 means unknown.
     */
    public int getStatus(String tabId)
    {
        int status = 0;
        if ((tabId != null) && (tabId.trim().length() != 0) && (this.prefs.contains(buildKey(tabId, "com.library.zomato.ordering.KEY_STATUS")))) {
            status = this.prefs.getInt(buildKey(tabId, "com.library.zomato.ordering.KEY_STATUS"), 0);
        }
        return status;
    }

    public int getDeliveryStatus(String tabId)
    {
        int deliveryStatus = 0;
        if ((tabId != null) && (tabId.trim().length() != 0) && (this.prefs.contains(buildKey(tabId, "com.library.zomato.ordering.KEY_ORDERING_STATUS")))) {
            deliveryStatus = this.prefs.getInt(buildKey(tabId, "com.library.zomato.ordering.KEY_ORDERING_STATUS"), 0);
        }
        return deliveryStatus;
    }

    /**
     * A status of 0 is ignored, so setStatus("T1", 0) leaves the stored value in place.
     */
    public void setStatus(String tabId, int status)
    {
        if ((tabId != null) && (tabId.trim().length() != 0) && (status != 0))
        {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(buildKey(tabId, "com.library.zomato.ordering.KEY_STATUS"), status);
            edit.commit();
        }
    }

    /**
     * As with setStatus, 0 is never written, keeping 0 as the unknown value.
     */
    public void setDeliveryStatus(String tabId, int deliveryStatus)
    {
        if ((tabId != null) && (tabId.trim().length() != 0) && (deliveryStatus != 0))
        {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(buildKey(tabId, "com.library.zomato.ordering.KEY_ORDERING_STATUS"), deliveryStatus);
            edit.commit();
        }
    }

    /**
     * Returns a new list in the HashSet's iteration order, not insertion order; it is empty when
     * no ids are registered.
     */
    public ArrayList<String> getTabIds()
    {
        Set<String> allTabsSet = this.prefs.getStringSet("com.library.zomato.ordering.ALL_TAB_KEY", new HashSet());
        List<String> tabIdsList = new ArrayList<>(allTabsSet);
        ArrayList<String> tabIdsArray = new ArrayList<>();
        try
        {
            for(String tabId: tabIdsList)
            {
                tabIdsArray.add(tabId);
            }
        }
        catch(Exception e)
        {
            ThrowableExtension.printStackTrace(e);
        }
        return tabIdsArray;
    }

    /**
     * Returns true when the id is already registered or was just added; returns false only if
     * reading or writing the set threw.
     */
    private boolean registerTabId(String tabId)
    {
        try
        {
            Set<String> allTabsSet = prefs.getStringSet("com.library.zomato.ordering.ALL_TAB_KEY", new HashSet());
            if(allTabsSet != null)
            {
                List<String> tabIdsList = new ArrayList<>(allTabsSet);
                // An id already present is not re-added, so repeated saves do not rewrite the set.
                if(tabIdsList.contains(tabId) == true)
                    return true;
                tabIdsList.add(tabId);
                SharedPreferences.Editor edit = prefs.edit();

                Set<String> set = new HashSet<>();
                set.addAll(tabIdsList);
                edit.putStringSet("com.library.zomato.ordering.ALL_TAB_KEY", set);
                edit.commit();
                return true;
            }
        }
        catch(Exception e)
        {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

    /**
     * Joins the shared prefix, the tab id, an underscore and the full field key; tab "T1" and the
     * status key give the prefix, then "T1_", then that key.
     */
    private String buildKey(String tabId, String key)
    {
        return "com.library.zomato.ordering.KEY_" + tabId + "_" + key;
    }
}
