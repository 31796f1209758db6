/*
 * A singleton that holds the module's dependency component and clears HomeServicesV2Helper caches
 * when a successful status event arrives. getInstance returns null until initialize has run. The
 * first initialize call creates the instance, which builds the component and subscribes to the app
 * event bus, then adds an InitCallback to the given list. Later calls do nothing. The scope hooks
 * are empty.
 */
package com.valvaro.homeservices.homeservicesv2;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.rx.eventbus.EventBusKeys;
import com.zalreto.utilities.rx.eventbus.events.StatusEvent;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesV2Component;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;

import rx.Subscriber;

import java.util.List;

public class HomeServicesV2Application implements ScopeListener {

    private HomeServicesV2Component homeServicesComponent;

    public static void initialize(List<ModuleInitListener> dependencies) {
        // Only the first call creates the instance and registers the callback, so repeated calls
        // leave the dependencies list unchanged.
        if (instance == null)
        {
            instance = new HomeServicesV2Application();
            dependencies.add(new InitCallback());
        }
    }

    private static HomeServicesV2Application instance;

    public static HomeServicesV2Application getInstance() {
        return instance;
    }

    private HomeServicesV2Application() {
        // The component is built before the subscription, so it exists before any event can clear
        // caches.
        homeServicesComponent = HomeServicesV2Component.Factory.create();
        subscribeToLoginEvents();
    }

    private void subscribeToLoginEvents()
    {
        // Listens on the infoEvent key for as long as the app's event bus keeps the subscriber,
        // and bus errors are ignored.
        ZalretoApplication.getInstance().component().getEventBus().subscribe(EventBusKeys.infoEvent, new Subscriber<StatusEvent>() {
            @Override
            public void onError(Throwable e)
            {
            }

            @Override
            public void onNext(StatusEvent infoEvent)
            {
                // Any successful StatusEvent clears the HomeServicesV2Helper caches, so data cached
                // for a previous session is not reused after login.
                if(infoEvent != null && infoEvent.status.equals(StatusEvent.Status.SUCCESS))
                {
                    new HomeServicesV2Helper().clearCaches();
                }
            }

            @Override
            public void onCompleted()
            {

            }
        });
    }

    /**
     * Returns the single component built in the constructor.
     */
    public HomeServicesV2Component component() {
        return homeServicesComponent;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> dependencies, MainComponent mainComponent) {

    }

    @Override
    public void onExitScope() {

    }
}
