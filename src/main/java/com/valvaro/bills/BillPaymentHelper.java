/*
 * Static helpers for the bill payment screens. One starts the landing activity. One checks a
 * fetched bill for an error message. Two read and update a list of biller categories kept as one
 * JSON string in a private SharedPreferences file. findCategory and markCategoryShown both parse
 * that stored string with the shared Gson instance. markCategoryShown then writes the whole list
 * back through saveCategoryData, so the stored JSON is replaced as one value rather than edited in
 * place.
 */
package com.valvaro.bills;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bills.activity.BillPaymentLandingActivity;
import com.valvaro.bills.data.BillPaymentDetails;
import com.valvaro.bills.data.BillerCategory;
import com.valvaro.bills.data.CategoryGridItem;

import java.util.ArrayList;

public class BillPaymentHelper {

    /**
     * Every read and write in this class uses this file and key, so changing either makes category
     * data stored under the old names unreachable.
     */
    public static final String BILLER_CATEGORY_DATA_PREF_FILE = "biller_category_data_pref_file";
    public static final String BILLER_CATEGORY_DATA = "biller_category_data";

    public static void openBillPayment(Context c) {
        Intent intent = new Intent(c, BillPaymentLandingActivity.class);
        c.startActivity(intent);
    }

    /**
     * True only when a billFetchError object exists and its message is non-empty; an error object
     * with a null or empty message counts as no error.
     */
    public static boolean hasError(BillPaymentDetails billPaymentDetails) {
        if (billPaymentDetails.billFetchError != null && !TextUtils.isEmpty(billPaymentDetails.billFetchError.message)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the stored category that equals categoryToMatch under BillerCategory.equals, or a
     * fresh empty BillerCategory when nothing is stored or nothing matches, so the result is not
     * null.
     */
    public static BillerCategory findCategory(Context c, BillerCategory categoryToMatch) {
        SharedPreferences sharedPreferences = c.getSharedPreferences(BILLER_CATEGORY_DATA_PREF_FILE, Context.MODE_PRIVATE);
        // When nothing was stored, the "{}" default is parsed instead, and the list check below
        // covers the absent list.
        CategoryGridItem categoryGridItem = GsonProvider.getInstance().getGson().fromJson(sharedPreferences.getString(BILLER_CATEGORY_DATA, "{}"), CategoryGridItem.class);
        BillerCategory me = new BillerCategory();
        if (!StringUtils.isEmptyList(categoryGridItem.billerCategoryList)) {
            for (BillerCategory category : categoryGridItem.billerCategoryList) {
                if (category.equals(categoryToMatch)) {
                    me = category;
                    break;
                }
            }
        }
        return me;
    }

    /**
     * Sets hasShownNew on the stored entry equal to categoryToMatch; when no entry matches, it
     * sets the flag on categoryToMatch itself and appends that object, so the caller's object is
     * modified in that case.
     */
    public static void markCategoryShown(Context c, BillerCategory categoryToMatch, int shown) {
        SharedPreferences sharedPreferences = c.getSharedPreferences(BILLER_CATEGORY_DATA_PREF_FILE, Context.MODE_PRIVATE);
        String categoryGridItemStr = sharedPreferences.getString(BILLER_CATEGORY_DATA, "{}");
        CategoryGridItem categoryGridItem = GsonProvider.getInstance().getGson().fromJson(categoryGridItemStr, CategoryGridItem.class);
        // Supplies a list when none was stored, so the append in the not-found branch has a list
        // to add to.
        if (StringUtils.isEmptyList(categoryGridItem.billerCategoryList)) {
            categoryGridItem.billerCategoryList = new ArrayList<>();
        }

        boolean found = false;
        for (BillerCategory category : categoryGridItem.billerCategoryList) {
            if (category.equals(categoryToMatch)) {
                category.hasShownNew = shown;
                found = true;
                // The list is saved once per call, either here for a match or in the not-found
                // branch below.
                saveCategoryData(c, categoryGridItem);
                break;
            }
        }

        if(!found) {
            categoryToMatch.hasShownNew = shown;
            categoryGridItem.billerCategoryList.add(categoryToMatch);
            saveCategoryData(c, categoryGridItem);
        }

    }

    private static void saveCategoryData(Context c, CategoryGridItem categoryGridItem) {
        SharedPreferences sharedPreferences = c.getSharedPreferences(BILLER_CATEGORY_DATA_PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following findCategory already sees the new value.
        editor.putString(BILLER_CATEGORY_DATA, GsonProvider.getInstance().getGson().toJson(categoryGridItem)).apply();
    }
}
