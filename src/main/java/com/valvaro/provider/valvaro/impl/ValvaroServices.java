package com.valvaro.provider.valvaro.impl;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalreto.PreferenceStore;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.init.AppConfig;
import com.zalreto.controller.UserManager;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.PingConfigLoader;

import host.provider.BadgeManager;
import host.provider.CategoryIconProvider;
import host.provider.ConfigProvider;
import host.provider.Connectivity;
import host.provider.DeepLinkResolver;
import host.provider.DeeplinkManager;
import host.provider.ExitGuard;
import host.provider.FtueConfig;
import host.provider.GcmController;
import host.provider.IntentProvider;
import host.provider.Navigator;
import host.provider.ProviderHelper;
import host.provider.SessionManager;
import host.provider.SignupNotificationHelper;
import host.provider.SsoCapability;
import host.provider.StringProvider;
import host.provider.TokenProvider;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The Valvaro app's services for the core: texts and config, links (unknown links open the home
 * screen), the signed-in session, the push token and the device's connection. Valvaro has no
 * partner single sign-on and no launcher badge.
 */
public class ValvaroServices implements StringProvider, ConfigProvider, ProviderHelper, ExitGuard,
        SsoCapability, Connectivity, IntentProvider, DeeplinkManager, DeepLinkResolver, GcmController,
        SignupNotificationHelper, CategoryIconProvider, BadgeManager, SessionManager, TokenProvider,
        FtueConfig, Navigator, DeepLinkHandler
{
    static final String PENDING_DEEPLINK = "pending_deeplink";
    static final String REGISTRATION_ID = "registration_id";

    private static Context context()
    {
        return ZalretoApplication.getInstanceContext();
    }

    @Override
    public String getString(Context context, String name)
    {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : "";
    }

    @Override
    public String getString(String key)
    {
        return getString(context(), key);
    }

    @Override
    public Observable<AppConfig> loadConfig()
    {
        return PingConfigLoader.loadInitConfig();
    }

    @Override
    public void bindCouponViews(TextView couponCodeView, TextView labelView)
    {
        for (View view : new View[]{couponCodeView, labelView})
        {
            if (view != null)
            {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Puts the code on the clipboard, where the partner's screen that the link opens can take it.
     */
    @Override
    public void saveCouponCode(String couponCode)
    {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null)
        {
            clipboard.setPrimaryClip(ClipData.newPlainText("coupon", couponCode));
        }
    }

    @Override
    public Intent buildIntent(String link)
    {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    @Override
    public boolean shouldConfirmExit()
    {
        return true;
    }

    @Override
    public boolean isSsoAvailable()
    {
        return false;
    }

    @Override
    public boolean isOnline()
    {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public Intent getHomeIntent()
    {
        return new Intent(context(), LandingActivity.class);
    }

    @Override
    public boolean isReady()
    {
        return ZalretoApplication.getInstance() != null;
    }

    @Override
    public void saveDeeplink(String link)
    {
        PreferenceStore.getInstance().putString(PENDING_DEEPLINK, link);
    }

    @Override
    public IntentAction defaultAction(Uri uri)
    {
        return DeepLinkIntents.newActionForClass(uri, LandingActivity.class);
    }

    @Override
    public List<String> mapPathSegments(List<String> pathSegments)
    {
        return pathSegments;
    }

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> paths, Map<String, String> params)
    {
        return defaultAction(uri);
    }

    @Override
    public boolean isGcmAvailable()
    {
        return !TextUtils.isEmpty(getToken(0));
    }

    @Override
    public boolean shouldStartService()
    {
        return !UserManager.getInstance().hasUserInfo();
    }

    @Override
    public boolean shouldNotify()
    {
        return !UserManager.getInstance().hasUserInfo();
    }

    @Override
    public int getIconRes(int type)
    {
        return R.drawable.ic_notification;
    }

    @Override
    public void updateBadge(String text)
    {
    }

    @Override
    public void clearBadge()
    {
    }

    @Override
    public void logout()
    {
        UserManager.getInstance().logout();
    }

    /**
     * The current push token, or the last one that was registered.
     */
    @Override
    public String getToken(int kind)
    {
        String token = FirebaseInstanceId.getInstance().getToken();
        return token != null ? token : PreferenceStore.getInstance().getString(REGISTRATION_ID, "");
    }

    @Override
    public boolean isFtueEnabled()
    {
        return true;
    }

    @Override
    public void open(Activity from)
    {
        from.startActivity(getHomeIntent());
    }
}
