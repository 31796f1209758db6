/*
 * An IntentService that runs a one-time cart migration: whatever an intent carries, it checks a
 * FoodPrefs flag and, if the flag is unset, clears the FoodCart singleton and then sets the flag.
 */
package com.valvaro.food.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.valvaro.food.data.FoodCart;
import com.valvaro.food.utils.FoodPrefs;

public class FoodMigrationService extends IntentService {

    private static final String WORKER_NAME = FoodMigrationService.class.getSimpleName();

    public FoodMigrationService() {
        super(WORKER_NAME);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        runMigrationIfNeeded();
    }

    /**
     * Run the data migrations if needed
     */
    private void runMigrationIfNeeded() {
        FoodPrefs foodPrefs = FoodPrefs.getInstance();
        if (!foodPrefs.isCartClearMigrationDone()) {
            FoodCart foodCart = FoodCart.getInstance();
            // The clear runs before the flag is marked, so if clearCart throws, the flag stays
            // unset and the clear is tried again on the next intent.
            foodCart.clearCart();
            /* Mark as migration done  */
            foodPrefs.markCartClearMigrationDone();
        }
    }
}
