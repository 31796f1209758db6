/*
 * Starts optional feature modules by reflection and records, under one string key each, whether
 * the start succeeded. loadModules calls a static initialize(List) on a first series of classes.
 * It then calls a static init(Context) on a second series and enters the returned ScopeListener
 * with the shared listener list and the MainComponent. After that it sets up crash reporting and a
 * referral library, and calls startDependencies last. Every attempt catches its own failure, so
 * one broken module does not stop the rest.
 */
package com.zalreto.init;

import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.valvaro.crashlytics.CrashReportingSetup;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ModuleLoader {

    private static ModuleLoader instance;
    private List<ModuleInitListener> modules;

    /**
     * A key maps to false when its attempt threw and is absent when it was never attempted. The
     * map is created with the first instance in getInstance, so callers go through getInstance
     * first.
     */
    public static HashMap<String, Boolean> moduleStatus;

    public static ModuleLoader getInstance() {
        if (instance == null) {
            instance = new ModuleLoader();
            moduleStatus = new HashMap<>();
        }
        return instance;
    }

    public void loadModules() {
        // The registry's own list object, not a copy; every initializer gets this same list.
        modules = ModuleRegistry.getInstance().getModules();
        // Read once and handed to every scoped module's onEnterScope.
        MainComponent appComponent = ZalretoApplication.getInstance().appComponent;

        initializeModule("com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application", "homeservicesv2");
        initializeModule("com.valvaro.homeservices.homeservices.HomeServicesApplication", "homeservices");
        initializeModule("com.valvaro.hotels.HotelsApplication", "hotels");
        initializeModule("com.valvaro.affiliate.financialservices.FinancialServicesApplication", "financialservices");
        initializeModule("com.valvaro.cabs.CabsApplication", "cabs");
        initializeModule("com.valvaro.newfeed.FeedApplication", "feed");
        initializeModule("com.valvaro.food.FoodApplication", "food");
        initializeModule("com.valvaro.cricket.CricketApplication", "cricket");
        initializeModule("com.valvaro.news.NewsApplication", "news");
        initializeModule("com.valvaro.horoscope.HoroscopeApplication", "horoscope");
        initializeModule("com.valvaro.flightsv2.FlightsApplication", "flights");
        initializeModule("com.valvaro.deals_v2.DealsApplication", "deals");
        initializeModule("com.valvaro.affiliate.affiliate.AffiliateApplication", "affiliate");

        // Scoped modules require context
        initializeScopedModule("com.valvaro.recharge.core.RechargeModule", ZalretoApplication.getInstanceContext(), appComponent, "recharge");
        initializeScopedModule("com.valvaro.bills.core.BillPaymentModule", ZalretoApplication.getInstanceContext(), appComponent, "billpayment");
        initializeScopedModule("com.valvaro.subscription.core.SubscriptionModule", ZalretoApplication.getInstanceContext(), appComponent, "subscription");
        initializeScopedModule("com.valvaro.bus.core.BusModule", ZalretoApplication.getInstanceContext(), appComponent, "bus");
        initializeScopedModule("com.valvaro.core.PaymentModule", ZalretoApplication.getInstanceContext(), appComponent, "payment");
        initializeScopedModule("com.valvaro.zomato.ZomatoModule", ZalretoApplication.getInstanceContext(), appComponent, "zomato");
        initializeScopedModule("com.valvaro.onboarding.core.OnboardingModule", ZalretoApplication.getInstanceContext(), appComponent, "onboarding");
        initializeScopedModule("com.valvaro.outstationv2.core.OutstationV2InitializerModule", ZalretoApplication.getInstanceContext(), appComponent, "outstationv2");
        initializeScopedModule("com.valvaro.bullion.core.BullionModule", ZalretoApplication.getInstanceContext(), appComponent, "bullion");

        // initialize fabric
        initFabric();
        initCyveRia();

        ZalretoApplication applicationInstance = ZalretoApplication.getInstance();
        // Runs last, after every module attempt has written its moduleStatus entry.
        applicationInstance.startDependencies();
    }

    private void initializeModule(String moduleClassName, String moduleKey) {
        try {
            Class<?> scopedModuleClass = Class.forName(moduleClassName);
            // Matches only a method declared on that exact class with one List parameter;
            // inherited methods are not found.
            Method method = scopedModuleClass.getDeclaredMethod("initialize", List.class);
            // A null receiver suits a static method; exceptions thrown inside initialize arrive
            // wrapped in InvocationTargetException.
            method.invoke(null, modules);
            moduleStatus.put(moduleKey, true);
        }
        catch (Exception e) {
            // Only Exception subclasses are caught, so an Error raised while Class.forName loads
            // and initializes the class propagates out of loadModules.
            moduleStatus.put(moduleKey, false);
        }
    }

    private void initializeScopedModule(String moduleClassName, Context context, MainComponent appComponent, String moduleKey) {
        try {
            Class<?> module = Class.forName(moduleClassName);
            Method method = module.getDeclaredMethod("init", Context.class);
            // A ClassCastException if init returns something other than a ScopeListener, or a
            // NullPointerException if it returns null, lands in the catch and records false.
            ScopeListener moduleInitScopeListener = (ScopeListener) method.invoke(null, context);
            moduleInitScopeListener.onEnterScope(modules, appComponent);
            moduleStatus.put(moduleKey, true);
        }
        catch (Exception e) {
            moduleStatus.put(moduleKey, false);
        }
    }

    /**
     * CrashReportingSetup is linked directly, not looked up by name, so its absence at run time
     * shows up as NoClassDefFoundError, an Error that catch(Exception) misses; hence the separate
     * catch.
     */
    private void initFabric() {
        try {
            CrashReportingSetup.initialize(ZalretoApplication.getInstanceContext());
            moduleStatus.put("fabric", true);
        }
        catch(NoClassDefFoundError error) {
            moduleStatus.put("fabric", false);
        }
        catch(Exception error) {
            moduleStatus.put("fabric", false);
        }
    }

    private void initCyveRia() {
        try {
            com.cyveria.ReferralLauncher.init(ZalretoApplication.getInstanceContext());
            moduleStatus.put("cyveria", true);
        }
        catch(NoClassDefFoundError error) {
            moduleStatus.put("cyveria", false);
        }
        catch(Exception error) {
            moduleStatus.put("cyveria", false);
        }
    }

    public boolean isModuleLoaded(String moduleKey) {
        Boolean value = moduleStatus.get(moduleKey);
        // A missing key reads as false instead of unboxing null. E.g. an unknown key, or "hotels"
        // after a failed initialize, both give false.
        return (value == null) ? false : value;
    }
}
