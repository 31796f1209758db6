package host.provider;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.payments.PaymentsProvider;

import host.provider.common.CommonHeaderProvider;

/**
 * What the host app hands to the core (ZalretoApplication) when it starts it.
 */
public interface HostProvider
{
    CommonHeaderProvider commonHeaderProvider();

    PaymentsProvider paymentsProvider();

    OptionsMenuHandler optionsMenuHandler();

    NavigationHandler navigationHandler();

    StringProvider stringProvider();

    ConfigProvider configProvider();

    JourneyDetailsConfig journeyDetailsConfig();

    ViewMoreConfig viewMoreConfig();

    ViewDecorator viewDecorator();

    ViewDecorator couponViewDecorator();

    ViewDecorator hcCashViewDecorator();

    ViewBinder couponViewBinder();

    ViewBinder trustLayoutProvider();

    ViewAttacher couponIconHelper();

    ActivityInjector cancellationInjector();

    ActivityInjector customerSupportProvider();

    BottomMenuManager bottomMenuManager();

    MenuItemBinder couponMenuProvider();

    MenuItemBinder helpMenuProvider();

    RowProvider couponRowProvider();

    RowProvider cashRowProvider();

    VisibilityHandler couponsVisibilityHandler();

    VisibilityHandler cashVisibilityHandler();

    HighlightManager highlightManager();

    AdService couponsAdService();

    ImageLoader trustLogoLoader();

    TextBinder providerApp();

    TextHelper textHelper();

    CabsUiHelper cabsUiHelper();

    ProviderHelper getProviderHelper();

    ExitGuard exitGuard();

    SsoCapability ssoCapability();

    HamburgerUiProvider hamburgerUiProvider();

    MenuProvider menuProvider();

    Connectivity connectivity();

    IntentProvider intentProvider();

    DeeplinkManager getDeeplinkManager();

    DeepLinkResolver deepLinkResolver();

    GcmController gcmController();

    SignupNotificationHelper signupNotificationHelper();

    CategoryIconProvider getCategoryIconProvider();

    BadgeManager badgeManager();

    SessionManager sessionManager();

    TokenProvider tokenProvider();

    FtueConfig ftueConfig();

    Navigator navigator();

    DeepLinkHandler landingDeeplinkProvider();

    /**
     * A new row for each review screen.
     */
    ValvaroCashController valvaroCashController();

    /**
     * A new row for each review screen.
     */
    ValvaroCouponController valvaroCouponController();
}
