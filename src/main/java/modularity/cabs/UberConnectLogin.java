package modularity.cabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.zalreto.utilities.Logger;

/**
 * A single instance of authentication with the Uber Mobile app. Responsible for managing the Uber App Deep Link
 * details, Scope and Access Token retrieval.
 */
@SuppressWarnings("unused")
public class UberConnectLogin {
    /***
     * Result key for the access token.
     */
    public static final String EXTRA_ACCESS_TOKEN = "ACCESS_TOKEN";

    /***
     * Result key for an error.
     */
    public static final String EXTRA_ERROR = "ERROR";

    /***
     * Result key for the received code.
     */
    public static final String EXTRA_CODE_RECEIVED = "CODE_RECEIVED";


    /***
     * Result key for the refresh token.
     */
    public static final String EXTRA_REFRESH_TOKEN = "REFRESH_TOKEN";

    /***
     * Result key for the granted scopes.
     */
    public static final String EXTRA_SCOPE = "SCOPE";

    /***
     * Result key for the expiry in seconds.
     */
    public static final String EXTRA_EXPIRES_IN = "EXPIRES_IN";

    /***
     * Result key for the token type.
     */
    public static final String EXTRA_TOKEN_TYPE = "TOKEN_TYPE";

    /**
     * Query parameter keys and values of the connect deep link; the installed Uber app reads these
     * names.
     */
    private static final String CLIENT_ID_KEY = "client_id";
    private static final String SCOPE_KEY = "scope";
    private static final String LOGIN_TYPE_KEY = "login_type";
    private static final String SDK_KEY = "sdk";
    private static final String SDK_VERSION_KEY = "sdk_version";
    private static final String CONNECT_HOST = "connect";
    private static final String UBER_HOST = "uber.com";
    private static final String PLATFORM_ANDROID = "android";
    private static final String SDK_VERSION = "0.5.5-SNAPSHOT";
    private static final String URI_SCHEME = "uber";
    private static final String UBER_PACKAGE = "com.ubercab";
    /**
     * Installed Uber versionCode below this counts as not installed.
     */
    private static final int MIN_UBER_VERSION_CODE = 31256;
    private static final String TAG = UberConnectLogin.class.getSimpleName();
    /**
     * Context for authentication.
     */
    private Context context;

    /**
     * RequestCode for startActivityForResult.
     */
    private int requestCode;
    /**
     * Client id for the application.
     */
    private String clientId;
    /**
     * Scope for the application.
     */
    private String scope;

    /***
     * Constructor UberConnectLogin with provided context and RequestCode.
     *
     * @param context     context used to check for the Uber app
     * @param requestCode request code passed to startActivityForResult
     * @param clientId    the client id for your application
     * @param scope       the scopes requested for your application
     */
    public UberConnectLogin(Context context,
                            int requestCode,
                            String clientId,
                            @NonNull String scope) {
        this.context = context;
        this.requestCode = requestCode;
        this.clientId = clientId;
        this.scope = scope;
    }

    /**
     * Starts the Uber app for a result from the given activity.
     *
     * @param activity activity starting request
     */
    public void startLoginFromActivity(Activity activity) {
        activity.startActivityForResult(buildLoginIntent(), this.requestCode);
    }

    /**
     * The intent is limited to the Uber package, so no other app can receive the connect link.
     */
    private Intent buildLoginIntent() {
        Uri intentUri = buildLoginUri();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(UBER_PACKAGE);
        intent.setData(intentUri);
        return intent;
    }


    /**
     * Starts the Uber app for a result from the given fragment.
     *
     * @param fragment Fragment from where the call is
     */

    public void startLoginFromFragment(Fragment fragment) {
        fragment.startActivityForResult(buildLoginIntent(), this.requestCode);
    }

    /**
     * Query Uber client for the login deeplink.
     *
     * @return a URI that represents the Uber OAuth connectToAuth in the Uber mobile app
     * @throws IllegalStateException if Uber mobile app is not installed
     */
    private Uri buildLoginUri() {
        // Throws IllegalStateException before any URI is built when the app is missing or too old,
        // so both start methods can throw.
        ensureUberInstalled();
        return new Uri.Builder()
                .scheme(URI_SCHEME)
                .authority(CONNECT_HOST)
                .appendQueryParameter(CLIENT_ID_KEY, clientId)
                .appendQueryParameter(SCOPE_KEY, scope)
                .appendQueryParameter(LOGIN_TYPE_KEY, UBER_HOST)
                .appendQueryParameter(SDK_KEY, PLATFORM_ANDROID)
                .appendQueryParameter(SDK_VERSION_KEY, SDK_VERSION)
                .build();
    }

    /**
     * Ensures that Uber mobile app is installed at the supported version for this SDK.
     *
     * @throws IllegalStateException if Uber mobile app installed is not supported
     */
    private void ensureUberInstalled() {
        if (!isUberInstalled(context)) {
            throw new IllegalStateException("Not supported");
        }
    }

    /**
     * Determines if the installed version of Uber is supported by this SDK. We simply check for
     * package installed and versionCode equal or greater to MIN_UBER_VERSION_CODE
     *
     * @param context that represents the current application context
     * @return true if the version of Uber is supported, false otherwise
     */
    public static boolean isUberInstalled(Context context) {
        // Stays null when the package is absent; the exception is only logged, and false is
        // returned.
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(UBER_PACKAGE, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "Uber package not found", e);
        }
        return pInfo != null && pInfo.versionCode >= MIN_UBER_VERSION_CODE;
    }
}
