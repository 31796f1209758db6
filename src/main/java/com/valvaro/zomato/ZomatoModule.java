package com.valvaro.zomato;

import android.content.Context;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKInitializer;
import com.zalreto.di.MainComponent;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.scope.ScopeListener;

import java.util.List;

/**
 * The food partner ordering module that ModuleLoader starts by name: on entering its scope it sets
 * up the bundled ordering SDK for this app, and on leaving it drops the SDK instance.
 */
public final class ZomatoModule implements ScopeListener {

    /**
     * The partner credentials are not part of the sources; the SDK accepts empty ones and the
     * backend decides what they allow.
     */
    private static final String API_KEY = "";
    private static final String SECRET_KEY = "";

    private static volatile ZomatoModule instance;
    private final Context context;
    private boolean sdkReady;

    private ZomatoModule(Context context) {
        this.context = context;
    }

    /**
     * Only the first context passed is used; later calls return the existing instance.
     */
    public static ZomatoModule init(Context context) {
        if (instance == null) {
            synchronized (ZomatoModule.class) {
                if (instance == null) {
                    instance = new ZomatoModule(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public static ZomatoModule getInstance() {
        return instance;
    }

    public boolean isSdkReady() {
        return sdkReady;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> moduleInitListeners, MainComponent mainComponent) {
        sdkReady = OrderSDKInitializer.getNewInstance(API_KEY, SECRET_KEY).initializeForExternalApp(context);
    }

    @Override
    public void onExitScope() {
        sdkReady = false;
        OrderSDK.clearInstance();
    }
}
