package com.valvaro.provider.valvaro.impl;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.valvaro.payments.core.ValvaroPaymentsProvider;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.payments.PaymentsProvider;

import host.provider.ActivityInjector;
import host.provider.AdService;
import host.provider.BadgeManager;
import host.provider.BottomMenuManager;
import host.provider.CabsUiHelper;
import host.provider.CategoryIconProvider;
import host.provider.ConfigProvider;
import host.provider.Connectivity;
import host.provider.DeepLinkResolver;
import host.provider.DeeplinkManager;
import host.provider.ExitGuard;
import host.provider.FtueConfig;
import host.provider.GcmController;
import host.provider.HamburgerUiProvider;
import host.provider.HighlightManager;
import host.provider.HostProvider;
import host.provider.ImageLoader;
import host.provider.IntentProvider;
import host.provider.JourneyDetailsConfig;
import host.provider.MenuItemBinder;
import host.provider.MenuProvider;
import host.provider.Navigator;
import host.provider.ProviderHelper;
import host.provider.RowProvider;
import host.provider.SessionManager;
import host.provider.SignupNotificationHelper;
import host.provider.SsoCapability;
import host.provider.StringProvider;
import host.provider.TextBinder;
import host.provider.TextHelper;
import host.provider.TokenProvider;
import host.provider.ValvaroCashController;
import host.provider.ValvaroCouponController;
import host.provider.ViewAttacher;
import host.provider.ViewBinder;
import host.provider.ViewDecorator;
import host.provider.ViewMoreConfig;
import host.provider.VisibilityHandler;
import host.provider.NavigationHandler;
import host.provider.OptionsMenuHandler;
import host.provider.common.CommonHeaderProvider;

/**
 * The Valvaro app's objects for the core: its request headers and labels, its payments module,
 * plain menu and back handling (no menu items of its own; back navigates up to the parent
 * screen), its parts of the core's screens and its services.
 */
public class ProviderFactory implements HostProvider
{
    private final ValvaroUiParts uiParts = new ValvaroUiParts();
    private final ValvaroServices services = new ValvaroServices();

    @Override
    public CommonHeaderProvider commonHeaderProvider()
    {
        return new ValvaroHeaderProvider();
    }

    @Override
    public PaymentsProvider paymentsProvider()
    {
        return new ValvaroPaymentsProvider();
    }

    @Override
    public OptionsMenuHandler optionsMenuHandler()
    {
        return new OptionsMenuHandler()
        {
            @Override
            public void onCreateOptionsMenu(Menu menu, Activity activity)
            {
            }

            @Override
            public void onOptionsItemSelected(MenuItem item)
            {
            }
        };
    }

    @Override
    public NavigationHandler navigationHandler()
    {
        return new NavigationHandler()
        {
            @Override
            public void onActivityCreated()
            {
            }

            @Override
            public boolean canGoBack(Activity activity)
            {
                return false;
            }
        };
    }

    @Override
    public StringProvider stringProvider()
    {
        return services;
    }

    @Override
    public ConfigProvider configProvider()
    {
        return services;
    }

    @Override
    public JourneyDetailsConfig journeyDetailsConfig()
    {
        return uiParts;
    }

    @Override
    public ViewMoreConfig viewMoreConfig()
    {
        return uiParts;
    }

    @Override
    public ViewDecorator viewDecorator()
    {
        return uiParts;
    }

    @Override
    public ViewDecorator couponViewDecorator()
    {
        return uiParts;
    }

    @Override
    public ViewDecorator hcCashViewDecorator()
    {
        return uiParts;
    }

    @Override
    public ViewBinder couponViewBinder()
    {
        return uiParts;
    }

    @Override
    public ViewBinder trustLayoutProvider()
    {
        return uiParts;
    }

    @Override
    public ViewAttacher couponIconHelper()
    {
        return uiParts;
    }

    @Override
    public ActivityInjector cancellationInjector()
    {
        return uiParts;
    }

    @Override
    public ActivityInjector customerSupportProvider()
    {
        return uiParts;
    }

    @Override
    public BottomMenuManager bottomMenuManager()
    {
        return uiParts;
    }

    @Override
    public MenuItemBinder couponMenuProvider()
    {
        return uiParts;
    }

    @Override
    public MenuItemBinder helpMenuProvider()
    {
        return uiParts;
    }

    @Override
    public RowProvider couponRowProvider()
    {
        return uiParts;
    }

    @Override
    public RowProvider cashRowProvider()
    {
        return uiParts;
    }

    @Override
    public VisibilityHandler couponsVisibilityHandler()
    {
        return uiParts;
    }

    @Override
    public VisibilityHandler cashVisibilityHandler()
    {
        return uiParts;
    }

    @Override
    public HighlightManager highlightManager()
    {
        return uiParts;
    }

    @Override
    public AdService couponsAdService()
    {
        return uiParts;
    }

    @Override
    public ImageLoader trustLogoLoader()
    {
        return uiParts;
    }

    @Override
    public TextBinder providerApp()
    {
        return uiParts;
    }

    @Override
    public TextHelper textHelper()
    {
        return uiParts;
    }

    @Override
    public CabsUiHelper cabsUiHelper()
    {
        return uiParts;
    }

    @Override
    public ProviderHelper getProviderHelper()
    {
        return services;
    }

    @Override
    public ExitGuard exitGuard()
    {
        return services;
    }

    @Override
    public SsoCapability ssoCapability()
    {
        return services;
    }

    @Override
    public HamburgerUiProvider hamburgerUiProvider()
    {
        return uiParts;
    }

    @Override
    public MenuProvider menuProvider()
    {
        return uiParts;
    }

    @Override
    public Connectivity connectivity()
    {
        return services;
    }

    @Override
    public IntentProvider intentProvider()
    {
        return services;
    }

    @Override
    public DeeplinkManager getDeeplinkManager()
    {
        return services;
    }

    @Override
    public DeepLinkResolver deepLinkResolver()
    {
        return services;
    }

    @Override
    public GcmController gcmController()
    {
        return services;
    }

    @Override
    public SignupNotificationHelper signupNotificationHelper()
    {
        return services;
    }

    @Override
    public CategoryIconProvider getCategoryIconProvider()
    {
        return services;
    }

    @Override
    public BadgeManager badgeManager()
    {
        return services;
    }

    @Override
    public SessionManager sessionManager()
    {
        return services;
    }

    @Override
    public TokenProvider tokenProvider()
    {
        return services;
    }

    @Override
    public FtueConfig ftueConfig()
    {
        return services;
    }

    @Override
    public Navigator navigator()
    {
        return services;
    }

    @Override
    public DeepLinkHandler landingDeeplinkProvider()
    {
        return services;
    }

    @Override
    public ValvaroCashController valvaroCashController()
    {
        return new ValvaroCashWidget();
    }

    @Override
    public ValvaroCouponController valvaroCouponController()
    {
        return new ValvaroCouponWidget();
    }
}
