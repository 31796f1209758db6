/*
 * Process-wide entry point: init creates one instance under double-checked locking, and the scope
 * hooks build and drop the Dagger injector. The constructor, and onEnterScope after an exit,
 * subscribe to the app event bus. Each SUCCESS status event starts a permissions observable on the
 * io scheduler, with BooleanCallbackAction as the value callback and an InitializerErrorAction as
 * the error callback. onEnterScope also adds GsonInitializer to the listener list. getInjector
 * returns null before onEnterScope and after onExitScope or clear.
 */
package com.valvaro.outstationv2.core;

import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.scope.BaseScopeProvider;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.log.Logger;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.StatusEvent;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import java.util.List;

public final class OutstationV2InitializerModule implements ScopeListener
{
    /**
     * volatile, so the unlocked first read in init sees a fully built instance.
     */
    private volatile static OutstationV2InitializerModule INSTANCE;

    static final String TAG = OutstationV2InitializerModule.class.getSimpleName();

    private final Logger appHelper;

    private Context context;

    private OutstationV2Component injector;

    /**
     * Package-private so BooleanCallbackAction can read it; each SUCCESS event overwrites it.
     */
    Subscription subscription;

    private Subscription eventSubscription;

    public static class InitializerBuilder extends BaseScopeProvider
    {
        InitializerBuilder(Context context)
        {
            super(context);

        }

        /**
         * Each call builds a new module from the provider's inherited context and logger; it
         * neither returns nor sets INSTANCE.
         */
        @Override
        public ScopeListener createScopeListener()
        {
            return build();
        }

        public OutstationV2InitializerModule build()
        {
            return new OutstationV2InitializerModule(context, logger);
        }
    }

    private OutstationV2InitializerModule(Context context, Logger appHelper)
    {
        this.context = context;
        this.appHelper = appHelper;
        subscribeToEvents();

    }

    private void subscribeToEvents()
    {
        eventSubscription = ZalretoApplication.getInstance().component().getEventBus().subscribe(EventKeys.infoEvent, new Subscriber<StatusEvent>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable th)
            {
            }

            @Override
            public void onNext(StatusEvent statusEvent)
            {
                if(statusEvent!=null && StatusEvent.Status.SUCCESS.equals(statusEvent.status))
                {
                    OutstationV2SearchHelper searchHelper = new OutstationV2SearchHelper();

                    // The field is assigned only after subscribe returns; the success and error
                    // callbacks read the field when they run.
                    subscription = searchHelper.createPermissionsObservable().subscribeOn(Schedulers.io()).subscribe(BooleanCallbackAction.create(OutstationV2InitializerModule.this), InitializerErrorAction.of(OutstationV2InitializerModule.this));
                }
            }
        });
    }

    /**
     * A failed permission request is only logged; the stored subscription is still closed.
     */
    final void handleError(Throwable error)
    {
        appHelper.logException(error);
        closeSubscription(subscription);
    }

     final void closeSubscription(Subscription subscription)
    {
        // Skips null and already unsubscribed subscriptions, so a repeat call, or a call before
        // any request, does nothing.
        if (subscription != null && !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
    }

    public static OutstationV2InitializerModule getInstance()
    {
        return INSTANCE;
    }

    public OutstationV2Component getInjector()
    {
        return injector;
    }

    public void clear()
    {
        injector = null;
    }

    public Context getContext()
    {
        return context;
    }

    /**
     * Only the first call's context is kept. Example: init(a) then init(b) both return the module
     * built with a.
     */
    public static OutstationV2InitializerModule init(Context context)
    {
        if (INSTANCE == null)
        {
            synchronized (OutstationV2InitializerModule.class)
            {
                if (INSTANCE == null)
                {
                    INSTANCE = new InitializerBuilder(context).build();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> moduleInitListeners, MainComponent graph)
    {
        injector = OutstationV2ComponentImpl.builder().graph(graph).build();
        // eventSubscription is null only after onExitScope, so re-entering restores the listener
        // without subscribing twice.
        if (eventSubscription == null)
        {
            subscribeToEvents();
        }
        moduleInitListeners.add(new GsonInitializer());
    }

    @Override
    public void onExitScope()
    {
        injector = null;
        // Setting the field to null after closing lets the next onEnterScope subscribe again.
        closeSubscription(eventSubscription);
        eventSubscription = null;
    }
}
