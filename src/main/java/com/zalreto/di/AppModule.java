/*
 * Dagger module that keeps the Application passed to its constructor and supplies it as both
 * Context and Application. It also supplies single shared instances of the event bus, type
 * registry and click logger. The two payment bindings are unscoped and go to the running
 * application's payments provider each time.
 */
package com.zalreto.di;

import android.app.Application;
import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.TypedRegistry;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.analytics.DefaultClickLogger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module to provide application dependencies.
 */
@Module
public class AppModule {
    /**
     * The only state here; every Context, Application and ClickHandler this module produces comes
     * from it.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    Context getContext() {
        return application;
    }

    @Provides @Singleton
    Application getApplication() {
        return application;
    }

    @Provides @Singleton
    public EventBus provideEventBus() {
        // Gives the bus RxJava's computation scheduler, the shared pool meant for CPU-bound work.
        return new RxEventBus(rx.schedulers.Schedulers.computation());
    }

    @Provides @Singleton
    public TypedRegistry provideTypedRegistry() {
        return new TypedRegistry();
    }

    @Provides @Singleton
    public ClickHandler provideFileStore() {
        return new DefaultClickLogger(application);
    }

    @Provides
    public PaymentInterface providePaymentInterface() {
        return ZalretoApplication.getInstance().getPaymentsProvider().providePaymentInterface();
    }

    @Provides
    public PaymentPageLifeCycleObserver providePaymentPageLifeCycleObserver() {
        return ZalretoApplication.getInstance().getPaymentsProvider().paymentPageLifeCycleObserver();
    }
}
