/*
 * Holds the food module's process-wide singleton. initialize creates it once, registers a Gson
 * adapter registrar with the caller's init listeners, and starts the migration service. Creating
 * the instance builds the FoodComponent and subscribes to the shared event bus, so the food cart
 * is emptied whenever a success status event arrives. getInstance returns null until initialize
 * has run.
 */
package com.valvaro.food;

import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.StatusEvent;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.network.FoodComponent;
import com.valvaro.food.service.FoodMigrationService;

import java.util.List;

/**
 * Singleton holding the food module's component.
 */
public class FoodApplication implements ScopeListener {
    private static FoodApplication instance;
    private FoodComponent foodComponent;

    /**
     * Later calls do nothing, so the registrar is added and the service is started only on the
     * first call; initListeners must be a mutable list.
     */
    public static void initialize(List<ModuleInitListener> initListeners) {
        if (instance == null) {
            instance = new FoodApplication();
            initListeners.add(new GsonAdapterRegistrar());
            startMigrationService();
        }
    }

    private static void startMigrationService() {
        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), FoodMigrationService.class);
        ZalretoApplication.getInstanceContext().startService(intent);
    }

    public static FoodApplication getInstance() {
        return instance;
    }

    private FoodApplication() {
        // The component is built before the bus subscription, so component() is ready as soon as
        // initialize returns.
        foodComponent = FoodComponent.Initializer.init();
        subscribeToSuccessEvents();
    }

    // clears the food cart whenever a success status event is published
    private void subscribeToSuccessEvents() {
        ZalretoApplication.getInstance().component().getEventBus().subscribe(EventKeys.infoEvent, new rx.Subscriber<StatusEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(StatusEvent statusEvent) {
                // Only SUCCESS statuses clear the cart; null events and any other status are
                // ignored.
                if (statusEvent != null && statusEvent.status.equals(StatusEvent.Status.SUCCESS)) {
                    FoodCart.getInstance().clearCart();
                }
            }
        });
    }

    public FoodComponent component() {
        return foodComponent;
    }


    @Override
    public void onEnterScope(List<ModuleInitListener> initListeners, MainComponent parent) {

    }

    @Override
    public void onExitScope() {

    }
}
