/*
 * Persists explore grid items in the grid_item table and rebuilds them as GridItem objects,
 * optionally grouped under section headers. saveGridItems reads the stored ids, deletes rows whose
 * id is absent from the new list, then writes every item with insert-or-replace and a 1-based
 * _index from its list position. getAllGridItems maps each row through cursorToGridItem, and
 * getSectionedGridItems sorts that result and adds header items where the section id changes.
 * Database handles come fresh from the application's helper on each call, so the class keeps no
 * state.
 */
package com.zalreto.db.grid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.landing.explore.data.GridItem;
import com.zalreto.utilities.CursorUtils;
import com.zalreto.utilities.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridItemStore {
    private static final String TAG = GridItemStore.class.getSimpleName();
    private static final Gson GSON = new Gson( );

    private static SQLiteDatabase getWritableDatabase() {
        return ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();

    }

    private static SQLiteDatabase getReadableDatabase() {
        return ZalretoApplication.getInstance().getDbHelper().getReadableDatabase();

    }

    /**
     * Return {@link List} of all Explore items
     */
    public static List<GridItem> getAllGridItems() {
        Cursor cursor = null;
        List<GridItem> list = new ArrayList<>();
        try {
            // Distinct query over all columns with no selection or ORDER BY, so row order is
            // whatever SQLite returns; callers that need an order sort afterwards.
            cursor = getReadableDatabase().query(true, "grid_item", null, null, null, null, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursorToGridItem(cursor));
                }
                // The finally block only closes a cursor that is still open, so it covers the
                // paths where an exception skips this line.
                cursor.close();
            }
        } catch (SQLException e) {
            // On a query failure the error is logged and the items read so far, possibly none, are
            // returned instead of throwing.
            Log.e(TAG, "Error while fetching data");
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    public static List<GridItem> getSectionedGridItems() {
        List<GridItem> list = getAllGridItems();
        Logger.logMessage("Explore","list: " + list);
        if (0 == list.size()) {
            return list;
        }
        Collections.sort(list, GridItem.GRID_ITEM_COMPARATOR);

        boolean sectionsAvailable = false;

        // Only checks whether at least two different section ids exist after sorting; a list with
        // a single section is returned with no header at all.
        for (int i = 1; i < list.size(); i++) {
            int section1 = list.get(i - 1).sectionId;
            int section2 = list.get(i).sectionId;
            if (section1 != section2) {
                sectionsAvailable = true;
                break;
            }
        }

        Logger.logMessage("Explore","list: " + list);

        if (!sectionsAvailable) {
            return list;
        }

        List<GridItem> newItems = new ArrayList<>();
        // Headers go wherever neighbouring items differ in sectionId, so a section gets one header
        // only if the sort put its items together. Example: sorted section ids 1, 1, 2 give
        // header, item, item, header, item, each header taking the sectionName of the item after
        // it.
        GridItem header = new GridItem(true, list.get(0).sectionName);
        newItems.add(header);
        newItems.add(list.get(0));
        for (int i = 1; i < list.size(); i++) {
            int prevSectionCode = list.get(i - 1).sectionId;
            int currentSectionCode = list.get(i).sectionId;
            if (prevSectionCode != currentSectionCode) {
                header = new GridItem(true, list.get(i).sectionName);
                newItems.add(header);
            }
            newItems.add(list.get(i));
        }

        Logger.logMessage("Explore","list: " + newItems);

        return newItems;
    }

    /**
     * Save the List of GridItems in the database, if the {@link List} contain duplicates, the latest
     * one will override the existing item
     */
    public static void saveGridItems(List<GridItem> list) {
        // Ids to drop are stored ids minus incoming ids, compared by Integer equals. Example:
        // stored 4, 5, 6 and incoming 5, 6, 7 leaves only 4 to delete.
        List<Integer> storedList = getStoredIds();
        List<Integer> newList = extractIds(list);
        List<Integer> dbExtraList = new ArrayList<>(storedList.size());
        dbExtraList.addAll(storedList);
        dbExtraList.removeAll(newList);

        for (int id : dbExtraList) {
            getWritableDatabase().delete("grid_item", "id = ?", new String[]{String.valueOf(id)});
        }

        for (int i = 0; i < list.size(); i++) {
            GridItem item = list.get(i);
            ContentValues cv = new ContentValues();
            cv.put("id", item.id);
            cv.put("display_name", item.displayName);
            // Stored as the text form of companyIds, which cursorToGridItem reads back with Gson
            // as a JSON integer array, so a list of 3 and 7 is stored as [3, 7].
            cv.put("company_id", item.companyIds.toString());
            cv.put("image_url", item.imageUrl);
            cv.put("action_type", item.actionType);
            cv.put("is_visible", item.isVisible);
            cv.put("section_id", item.sectionId);
            cv.put("section_name", item.sectionName);
            cv.put("is_section_visible", item.isSectionVisible);
            cv.put("background_image_url", item.backgroundImageUrl);
            cv.put("background_is_permanent", item.backgroundIsPermanent);
            // Position is saved 1-based, so the first item in the list gets 1.
            cv.put("_index", i + 1);
            cv.put("tile_name", item.tileName);
            cv.put("desc", item.desc);
            // With CONFLICT_REPLACE, a row that breaks a uniqueness constraint replaces the
            // existing row instead of failing.
            getWritableDatabase().insertWithOnConflict("grid_item", null,
                    cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private static List<Integer> extractIds(List<GridItem> list) {
        List<Integer> ids = new ArrayList<>();
        for (GridItem item : list) {
            ids.add(item.id);
        }
        return ids;
    }

    /**
     * Reads the id of every stored row with the same query and error handling as getAllGridItems;
     * after a failed query, what was read so far becomes the stored set for saveGridItems.
     */
    private static List<Integer> getStoredIds() {
        Cursor cursor = null;
        List<Integer> list = new ArrayList<>();
        try {
            cursor = getReadableDatabase().query(true, "grid_item", null, null, null, null, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getInt(cursor.getColumnIndex("id")));
                }
                cursor.close();
            }
        } catch (SQLException e) {
            Log.e(TAG, "Error while fetching data");
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    private static GridItem cursorToGridItem(Cursor c) {
        int id = c.getInt(c.getColumnIndex("id"));
        String displayName = c.getString(c.getColumnIndex("display_name"));
        List<Integer> companyIds = new ArrayList<>();
        String jsonArray = c.getString(c.getColumnIndex("company_id"));
        // An empty or null company_id leaves companyIds as an empty list instead of passing it to
        // Gson.
        if (!TextUtils.isEmpty(jsonArray)) {
            Type type = new TypeToken<ArrayList<Integer>>() {
            }.getType();
            List<Integer> typesList = GSON.fromJson(jsonArray, type);
            companyIds.addAll(typesList);
        }
        String imageUrl = c.getString(c.getColumnIndex("image_url"));
        String actionType = c.getString(c.getColumnIndex("action_type"));
        boolean isVisible = c.getInt(c.getColumnIndex("is_visible")) > 0;
        int sectionId = c.getInt(c.getColumnIndex("section_id"));
        String sectionName = c.getString(c.getColumnIndex("section_name"));
        boolean isSectionVisible = c.getInt(c.getColumnIndex("is_section_visible")) > 0;
        int index = CursorUtils.getInt(c, "_index");
        String backgroundImageUrl = c.getString(c.getColumnIndex("background_image_url"));
        int backgroundIsPermanent = c.getInt(c.getColumnIndex("background_is_permanent"));
        String tileName = CursorUtils.getString(c, "tile_name");
        String desc = "";
        // getColumnIndex returns -1 when the row has no desc column, in which case desc stays an
        // empty string.
        if (c.getColumnIndex("desc") != -1) {
            desc = CursorUtils.getString(c, "desc");
        }
        GridItem item = new GridItem( id,
                displayName,
                companyIds,
                imageUrl,
                actionType,
                isVisible,
                sectionId,
                sectionName,
                isSectionVisible,
                index,
                backgroundImageUrl,
                backgroundIsPermanent,
                tileName,
                desc);

        return item;
    }
}
