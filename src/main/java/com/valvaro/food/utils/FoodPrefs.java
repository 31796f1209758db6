package com.valvaro.food.utils;

import android.content.SharedPreferences;

import com.zalreto.ZalretoApplication;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.LabeledFlag;

/**
 * Define Food preferences
 */
public class FoodPrefs
{
    private static final String FOOD_PREFS_KEY = "food_prefs";

    private static final String FOOD_CART_PRICE_SHOW_KEY = "food_is_cart_price_show";

    private static final String FOOD_PREFS_FILE_NAME = "food_prefs_file";

    private static final String RESTAURANT_LOCATION_KEY = "restaurant_user_location";

    private static final String FIRST_TIME_USER_KEY = "food_first_time_user";

    private static final String BOTTOM_BAR_PREFS_KEY = "bottom_bar_prefs";

    /**
     * Holds the same key string as BOTTOM_BAR_PREFS_KEY, so both bottom bar method pairs read and
     * write the same entry.
     */
    private static final String BOTTOM_BAR_PREFS_KEY_ALT = "bottom_bar_prefs";

    private static final String CART_CLEAR_MIGRATION_KEY = "is_cart_clear_migration_done";

    private Gson gson;

    private SharedPreferences preferences;

    private static FoodPrefs instance;

    private void initGson()
    {
        gson = new Gson();
    }

    /**
     * Creates the instance lazily without synchronization, so the first call should come from a
     * single thread.
     */
    public static FoodPrefs getInstance()
    {
        if (instance == null)
        {
            instance = new FoodPrefs();
            instance.initGson();
        }
        return instance;
    }

    private SharedPreferences getPreferences()
    {
        if (preferences == null)
        {
            // Mode 0 is MODE_PRIVATE.
            preferences = ZalretoApplication.getInstanceContext()
                    .getSharedPreferences(FOOD_PREFS_FILE_NAME, 0);
        }
        return preferences;
    }

    public void saveFoodSession(FoodCart foodCart)
    {
        try
        {
            SharedPreferences.Editor editor = getPreferences().edit();
            // The whole cart is stored as one JSON string, so every save replaces the previous
            // session.
            editor.putString(FOOD_PREFS_KEY, gson.toJson(foodCart));
            editor.apply();
        }
        catch (Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    public FoodCart loadFoodSession()
    {
        FoodCart foodCart = null;
        try
        {
            String cartString = getPreferences().getString(FOOD_PREFS_KEY, "");
            // An empty string parses to null with Gson, which is handled below as a missing cart.
            foodCart = gson.fromJson(cartString, FoodCart.class);
            // If there is no food cart in preferences, return a new food cart
            if (foodCart == null) {
                foodCart = new FoodCart();
            }
        } catch (Exception ex){
            ThrowableExtension.printStackTrace(ex);
            // Return a new food cart
            foodCart = new FoodCart();
        }
        return foodCart;
    }

    /**
     * If it's the first time, make flag true.
     * If not, leave the flag as is.....
     *
     * @return Whether first time user or not.
     */
    public boolean checkAndMarkFirstTimeUser() {
        // Returns true only on the first call ever, since the first call stores the flag.
        boolean isFirstTime = true;
        boolean flag = getPreferences().getBoolean(FIRST_TIME_USER_KEY, false);
        if(!flag) {
            getPreferences().edit()
                    .putBoolean(FIRST_TIME_USER_KEY, true).apply();
        } else {
            isFirstTime = false;
        }
        return isFirstTime;
    }

    public void saveBottomBarData(LabeledFlag labeledFlag) {
        try {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString(BOTTOM_BAR_PREFS_KEY, gson.toJson(labeledFlag));
            editor.apply();
        }catch (Exception ex){
            ThrowableExtension.printStackTrace(ex);
        }
    }
    /**
     * A stored label that differs from defaultLabel, ignoring case, resets the flag to false under
     * the new label, so each new default starts unset.
     */
    public LabeledFlag loadBottomBarData(String defaultLabel) {
        LabeledFlag labeledFlag = null;
        try {
            String shopingCartPrefs = getPreferences().getString(BOTTOM_BAR_PREFS_KEY, "");
            labeledFlag = gson.fromJson(shopingCartPrefs,LabeledFlag.class);
            if(labeledFlag == null){
                labeledFlag = new LabeledFlag(defaultLabel,false);
                saveBottomBarData(labeledFlag);
            } else if (!labeledFlag.label.equalsIgnoreCase(defaultLabel)) {
                // Check if the flag is having the same default as submitted
                // If not, update flag and use the latest default
                labeledFlag = new LabeledFlag(defaultLabel,false);
                saveBottomBarData(labeledFlag);
            }
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
            // A corrupt stored value is overwritten with a fresh default, so the same error is not
            // hit on the next load.
            labeledFlag = new LabeledFlag(defaultLabel,false);
            saveBottomBarData(labeledFlag);
        }
        return labeledFlag;
    }

    /**
     * Save data.
     *
     * @param data to be saved
     */
    public void persistBottomBarData(LabeledFlag data) {
        try {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString(BOTTOM_BAR_PREFS_KEY_ALT, gson.toJson(data));
            editor.apply();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Fetch existing data from preference. If not available save the given data and return that.
     *
     * @param defaultData If no existing data available this will be used as default.
     * @return Existing or created data.
     */
    public LabeledFlag loadBottomBarDataOrCreate(String defaultData) {
        LabeledFlag existingData = null;
        try {
            String shopingCartPrefs = getPreferences().getString(BOTTOM_BAR_PREFS_KEY_ALT, "");
            existingData = gson.fromJson(shopingCartPrefs,LabeledFlag.class);
            if(existingData == null){
                existingData = new LabeledFlag(defaultData,false);
                persistBottomBarData(existingData);
            } else if (!existingData.label.equalsIgnoreCase(defaultData)) {
                // Check if the flag is having the same default as submitted
                // If not, update flag and use the latest default
                existingData = new LabeledFlag(defaultData,false);
                persistBottomBarData(existingData);
            }
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
            existingData = new LabeledFlag(defaultData, false);
            persistBottomBarData(existingData);
        }
        return existingData;
    }


    /**
    * To check whether the migration is done from old cart items to a new version
    * */
    public boolean isCartClearMigrationDone(){
        // Defaults to false, so a fresh install also runs the cart clear once.
        boolean migrationDone = getPreferences().getBoolean(CART_CLEAR_MIGRATION_KEY, false);
        return migrationDone;
    }

    public void markCartClearMigrationDone(){
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(CART_CLEAR_MIGRATION_KEY, true);
        // apply writes in the background; a process death right after can lose the flag and rerun
        // the clear.
        editor.apply();
    }
}
