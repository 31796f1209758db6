package host.provider;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.payments.PaymentsProvider;

import dagger.internal.ScopedProvider;

import host.provider.common.CommonHeaderProvider;

import javax.inject.Provider;

/**
 * The ProviderComponent built from a ProviderModule; every object of the module is made once, on
 * first use, and the host's other parts are asked of the host on each call.
 */
public final class DaggerProviderComponent implements ProviderComponent
{
    private final Provider<CommonHeaderProvider> commonHeaderProvider;
    private final Provider<PaymentsProvider> paymentsProvider;
    private final Provider<OptionsMenuHandler> optionsMenuHandler;
    private final Provider<NavigationHandler> navigationHandler;
    private final HostProvider host;

    private DaggerProviderComponent(Builder builder)
    {
        final ProviderModule module = builder.providerModule;
        host = module.host();
        commonHeaderProvider = ScopedProvider.create(new dagger.internal.Factory<CommonHeaderProvider>()
        {
            @Override
            public CommonHeaderProvider get()
            {
                return module.provideCommonHeaderProvider();
            }
        });
        paymentsProvider = ScopedProvider.create(new dagger.internal.Factory<PaymentsProvider>()
        {
            @Override
            public PaymentsProvider get()
            {
                return module.providePaymentsProvider();
            }
        });
        optionsMenuHandler = ScopedProvider.create(new dagger.internal.Factory<OptionsMenuHandler>()
        {
            @Override
            public OptionsMenuHandler get()
            {
                return module.provideOptionsMenuHandler();
            }
        });
        navigationHandler = ScopedProvider.create(new dagger.internal.Factory<NavigationHandler>()
        {
            @Override
            public NavigationHandler get()
            {
                return module.provideNavigationHandler();
            }
        });
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public CommonHeaderProvider commonHeaderProvider()
    {
        return commonHeaderProvider.get();
    }

    @Override
    public PaymentsProvider paymentsProvider()
    {
        return paymentsProvider.get();
    }

    @Override
    public OptionsMenuHandler optionsMenuHandler()
    {
        return optionsMenuHandler.get();
    }

    @Override
    public NavigationHandler navigationHandler()
    {
        return navigationHandler.get();
    }

    @Override
    public StringProvider stringProvider()
    {
        return host.stringProvider();
    }

    @Override
    public ConfigProvider configProvider()
    {
        return host.configProvider();
    }

    @Override
    public JourneyDetailsConfig journeyDetailsConfig()
    {
        return host.journeyDetailsConfig();
    }

    @Override
    public ViewMoreConfig viewMoreConfig()
    {
        return host.viewMoreConfig();
    }

    @Override
    public ViewDecorator viewDecorator()
    {
        return host.viewDecorator();
    }

    @Override
    public ViewDecorator couponViewDecorator()
    {
        return host.couponViewDecorator();
    }

    @Override
    public ViewDecorator hcCashViewDecorator()
    {
        return host.hcCashViewDecorator();
    }

    @Override
    public ViewBinder couponViewBinder()
    {
        return host.couponViewBinder();
    }

    @Override
    public ViewBinder trustLayoutProvider()
    {
        return host.trustLayoutProvider();
    }

    @Override
    public ViewAttacher couponIconHelper()
    {
        return host.couponIconHelper();
    }

    @Override
    public ActivityInjector cancellationInjector()
    {
        return host.cancellationInjector();
    }

    @Override
    public ActivityInjector customerSupportProvider()
    {
        return host.customerSupportProvider();
    }

    @Override
    public BottomMenuManager bottomMenuManager()
    {
        return host.bottomMenuManager();
    }

    @Override
    public MenuItemBinder couponMenuProvider()
    {
        return host.couponMenuProvider();
    }

    @Override
    public MenuItemBinder helpMenuProvider()
    {
        return host.helpMenuProvider();
    }

    @Override
    public RowProvider couponRowProvider()
    {
        return host.couponRowProvider();
    }

    @Override
    public RowProvider cashRowProvider()
    {
        return host.cashRowProvider();
    }

    @Override
    public VisibilityHandler couponsVisibilityHandler()
    {
        return host.couponsVisibilityHandler();
    }

    @Override
    public VisibilityHandler cashVisibilityHandler()
    {
        return host.cashVisibilityHandler();
    }

    @Override
    public HighlightManager highlightManager()
    {
        return host.highlightManager();
    }

    @Override
    public AdService couponsAdService()
    {
        return host.couponsAdService();
    }

    @Override
    public ImageLoader trustLogoLoader()
    {
        return host.trustLogoLoader();
    }

    @Override
    public TextBinder providerApp()
    {
        return host.providerApp();
    }

    @Override
    public TextHelper textHelper()
    {
        return host.textHelper();
    }

    @Override
    public CabsUiHelper cabsUiHelper()
    {
        return host.cabsUiHelper();
    }

    @Override
    public ProviderHelper getProviderHelper()
    {
        return host.getProviderHelper();
    }

    @Override
    public ExitGuard exitGuard()
    {
        return host.exitGuard();
    }

    @Override
    public SsoCapability ssoCapability()
    {
        return host.ssoCapability();
    }

    @Override
    public HamburgerUiProvider hamburgerUiProvider()
    {
        return host.hamburgerUiProvider();
    }

    @Override
    public MenuProvider menuProvider()
    {
        return host.menuProvider();
    }

    @Override
    public Connectivity connectivity()
    {
        return host.connectivity();
    }

    @Override
    public IntentProvider intentProvider()
    {
        return host.intentProvider();
    }

    @Override
    public DeeplinkManager getDeeplinkManager()
    {
        return host.getDeeplinkManager();
    }

    @Override
    public DeepLinkResolver deepLinkResolver()
    {
        return host.deepLinkResolver();
    }

    @Override
    public GcmController gcmController()
    {
        return host.gcmController();
    }

    @Override
    public SignupNotificationHelper signupNotificationHelper()
    {
        return host.signupNotificationHelper();
    }

    @Override
    public CategoryIconProvider getCategoryIconProvider()
    {
        return host.getCategoryIconProvider();
    }

    @Override
    public BadgeManager badgeManager()
    {
        return host.badgeManager();
    }

    @Override
    public SessionManager sessionManager()
    {
        return host.sessionManager();
    }

    @Override
    public TokenProvider tokenProvider()
    {
        return host.tokenProvider();
    }

    @Override
    public FtueConfig ftueConfig()
    {
        return host.ftueConfig();
    }

    @Override
    public Navigator navigator()
    {
        return host.navigator();
    }

    @Override
    public DeepLinkHandler landingDeeplinkProvider()
    {
        return host.landingDeeplinkProvider();
    }

    @Override
    public ValvaroCashController valvaroCashController()
    {
        return host.valvaroCashController();
    }

    @Override
    public ValvaroCouponController valvaroCouponController()
    {
        return host.valvaroCouponController();
    }

    public static final class Builder
    {
        private ProviderModule providerModule;

        private Builder()
        {
        }

        public Builder providerModule(ProviderModule providerModule)
        {
            if (providerModule == null)
            {
                throw new NullPointerException("providerModule");
            }
            this.providerModule = providerModule;
            return this;
        }

        public ProviderComponent build()
        {
            if (providerModule == null)
            {
                throw new IllegalStateException("providerModule must be set");
            }
            return new DaggerProviderComponent(this);
        }
    }
}
