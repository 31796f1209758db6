/*
 * Loads the names of the items in the bundled cabs_rsd.json asset into the static items list, and
 * tracks which names have been used by storing preference keys made of a prefix and the name.
 * findFirstUnused, markUsed and isUsed all share that prefix + item key scheme.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.blink.model.BlinkContainer;
import com.zalreto.utilities.blink.model.BlinkItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CabsRsdHelper {

    private static final String CONFIG_FILE_NAME = "cabs_rsd.json";

    /**
     * Filled once by the static block in the order the items appear in the JSON; the list is
     * public and mutable.
     */
    public static List<String> items = new ArrayList<>();

    static {
        // The config is loaded once, when this class is first used.
        String configStr = com.zalreto.utilities.AppUtils.readAssetFile(CONFIG_FILE_NAME);
        // Parsing happens in the class initializer, so the asset is read on first access to any
        // member of this class.
        BlinkContainer blinkContainer = GsonProvider.getInstance().fromJson(configStr, BlinkContainer.class);
        for (BlinkItem blinkItem : blinkContainer.blink.blinkItems) {
            items.add(blinkItem.name);
        }
    }

    /**
     * Returns the first entry in list order whose prefix + item key is absent. For example, with
     * prefix "p_", list ["a","b"] and "p_a" stored, it returns "b"; it returns null when every
     * entry is present or the list is empty.
     */
    @android.support.annotation.Nullable
    public static String findFirstUnused(String prefix, List<String> list) {
        for (String item : list) {
            if (!com.zalreto.PreferenceStore.getInstance().contains(prefix + item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Stores true under prefix + item; after this, findFirstUnused skips the item for that prefix.
     */
    public static void markUsed(@android.support.annotation.NonNull String prefix, @android.support.annotation.NonNull String item) {
        com.zalreto.PreferenceStore.getInstance().putBoolean(prefix + item, true);
    }

    /**
     * Checks only whether the key exists, not its value, so a key stored as false still counts as
     * used.
     */
    public static boolean isUsed(@android.support.annotation.NonNull String prefix, @android.support.annotation.NonNull String item) {
        return com.zalreto.PreferenceStore.getInstance().contains(prefix + item);
    }

}
