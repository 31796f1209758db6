/*
 * Holds one process-wide payment module and the payment component built for the current scope.
 * init(context) creates the instance lazily, so getInstance() returns null until init has run.
 * Each onEnterScope stores the graph, builds the component, starts watching logout events and
 * registers the wallet web view initializer. A successful logout triggers a wallet disconnect, and
 * its outcome is handled on the Android main thread. onExitScope or clear() drop the component, so
 * component() returns null until the next scope entry.
 */
package com.valvaro.core;

import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.StatusEvent;
import com.amazon.identity.auth.device.AuthError;

import java.util.List;

public class PaymentModule implements ScopeListener {

    private static final String TAG = PaymentModule.class.getSimpleName();

    /**
     * volatile makes an instance written inside the synchronized block visible to threads that
     * read it in the unsynchronized first check.
     */
    private static volatile PaymentModule instance;
    private MainComponent graph;
    private PaymentCoreComponent coreComponent;
    private final Context context;

    protected PaymentModule(Context context) {
        this.context = context;
    }

    public static PaymentModule getInstance() {
        return instance;
    }

    public PaymentCoreComponent component() {
        return coreComponent;
    }


    public void clear() {
        coreComponent = null;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static PaymentModule init(Context context) {
        if (instance == null) {
            synchronized (PaymentModule.class) {
                if (instance == null) {
                    instance = new PaymentModule(context);
                }
            }
        }
        return instance;
    }


    /**
     * Disconnects the Amazon Pay wallet; the outcome is handled on the main thread.
     */
    private void disconnectAmazonWallet() {
        try {
            // The anonymous callback routes a(Object) to the error handler by casting to
            // AuthError, and b(Object) to the success handler by casting to Void.
            com.amazon.identity.auth.device.a.a.b_2.a(getContext(), new com.amazon.identity.auth.device.a.b_2() {
                @Override
                public void a(Object o) {
                    onDisconnectError((AuthError) o);
                }

                @Override
                public void b(Object o) {
                    onDisconnectSuccess((Void) o);
                }

                public void onDisconnectSuccess(Void aVoid) {
                    // just(true) moves the work onto the main thread, so the event post and the
                    // log line run there; its onError is empty.
                    rx.Observable.just(true)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // Relies on graph having been set by onEnterScope before any
                                    // logout is observed.
                                    graph.eventBus().post(EventKeys.AMAZON_WALLET_DISCONNECTED, "");
                                    Logger.log(TAG, "Disconnect Amazon pay wallet while logout");
                                }
                            });
                }

                public void onDisconnectError(AuthError authError) {
                    rx.Observable.just(true)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    Logger.log(TAG, "Cannot disconnect Amazon pay wallet while logout");
                                }
                            });
                }
            });
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException thrown while starting the disconnect is logged and not
            // rethrown to the logout subscriber.
            Logger.logException(e);
        }
    }


    @Override
    public void onEnterScope(List<ModuleInitListener> initListenerList, MainComponent graph) {
        this.graph = graph;
        // The component is rebuilt from the new graph on each scope entry and replaces any
        // previous one.
        coreComponent = DaggerPaymentCoreComponent.builder().graph(graph).build();
        observeLogoutSuccess();
        // The initializer is appended to the caller's list; this module never invokes it itself.
        initListenerList.add(new WalletWebViewInitializer());
    }

    private void observeLogoutSuccess() {
        ZalretoApplication.getInstance().component().eventBus()
                .subscribe(EventKeys.LOGOUT, new rx.Subscriber<StatusEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(e);
                    }

                    @Override
                    public void onNext(StatusEvent statusEvent) {
                        // Only a non-null event with SUCCESS status disconnects the wallet; every
                        // other status is ignored.
                        if (statusEvent != null && statusEvent.status.equals(StatusEvent.Status.SUCCESS)) {
                            disconnectAmazonWallet();
                        }
                    }
                });
    }

    @Override
    public void onExitScope() {
        coreComponent = null;
    }
}
