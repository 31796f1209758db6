/*
 * Keeps all tile menus in one static array, loaded from "tile_menus.json" when the first
 * getInstance call creates the store. Loading prefers the app's internal file and falls back to
 * the bundled asset when that file is absent or empty. findMenu and observeMenu look a menu up by
 * tile name. saveMenu replaces the entry with the same tile name, or appends a new one, then
 * writes the whole array back to the internal file asynchronously, so a later load reads the saved
 * menus.
 */
package com.zalreto.landing;

import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.CallableObservables;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public class TileMenuStore {
    private static String TAG = TileMenuStore.class.getName();

    private static TileMenuStore instance;
    /**
     * This field is static, yet it is filled only by the constructor. saveMenu therefore needs
     * getInstance to have run first.
     */
    private static TileMenu[] menus;

    public static TileMenuStore getInstance() {
        if (instance == null) {
            instance = new TileMenuStore();
        }
        return instance;
    }

    private TileMenuStore() {
        loadMenus();
    }

    // Reads the saved menus, falling back to the bundled asset
    private void loadMenus() {
        try {
            String input = null;
            // An internal file that exists but is empty also falls through to the asset copy.
            if (AppUtils.isInternalFileExists("tile_menus.json")) {
                FileInputStream is = ZalretoApplication.getInstanceContext().openFileInput("tile_menus.json");
                input = AppUtils.readStream(is);
            }
            if (TextUtils.isEmpty(input)) {
                input = AppUtils.readStream(ZalretoApplication.getInstanceContext().getAssets().open("tile_menus.json"));
            }

            menus = GsonProvider.getInstance().fromJson(input, TileMenu[].class);
        } catch (IOException ex) {
            Logger.log(TAG, ex);
        }
    }

    public TileMenu findMenu(String tileName) {
        for (TileMenu menu : menus) {
            // The first match wins. Matching is exact and case-sensitive.
            if (menu.getTileName().equals(tileName)) {
                return menu;
            }
        }
        return null;
    }

    public rx.Observable<TileMenu> observeMenu (String tileName) {
        return CallableObservables.fromCallable(MenuLookupCallable.create(this, tileName));
    }

    public static void saveMenu(TileMenu menu) {
        boolean isSaved = false;
        // The scan replaces an entry in place, so the order of existing tiles is kept.
        for (int index = 0; index < menus.length; index ++) {
            if (menus[index].getTileName().equals(menu.getTileName())) {
                menus[index] = menu;
                isSaved = true;
                break;
            }
        }
        if (!isSaved) {
            // For example, with 3 menus and a new tile name, the array grows to 4 with the new
            // menu last.
            menus = appendElement(menus, menu);
        }
        // The whole array is written, not just the changed menu, because loadMenus reads the file
        // back as a complete TileMenu[].
        String json = new Gson().toJson(menus);
        // The write runs on a scheduler from rx.schedulers.Schedulers, and its result is ignored by SaveMenuAction.
        AppUtils.writeInternalFileAsync("tile_menus.json", json)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(SaveMenuAction.getInstance());
    }

    /**
     * Copies into a new array one element longer; the array passed in is not changed. For example,
     * [a, b] with c gives [a, b, c].
     */
    static <T> T[] appendElement(T[] array, T element) {
        final int N = array.length;
        array = Arrays.copyOf(array, N + 1);
        array[N] = element;
        return array;
    }

    static void onMenusSaved(Boolean result) {

    }
}
