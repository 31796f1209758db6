package com.zalreto.controller;

import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.UserLocation;

/**
 * The name that the older screens use for the signed-in user's store; every call is answered by
 * {@link UserManager}, which keeps the user info, the app version and the last location.
 */
public class UserController {

    private static UserController instance;

    public static UserController getInstance() {
        if (instance == null) {
            instance = new UserController();
        }
        return instance;
    }

    public static boolean isUserLoggedIn() {
        return getInstance().isLoggedIn();
    }

    private UserManager manager() {
        return UserManager.getInstance();
    }

    public boolean isLoggedIn() {
        return manager().hasUserInfo();
    }

    public UserInfo getUserInfo() {
        return manager().getUserInfo();
    }

    public UserInfo getUser() {
        return manager().getUserInfo();
    }

    public UserInfo getUserProfile() {
        return manager().getUserInfo();
    }

    public UserInfo getChannel() {
        return manager().getUserInfo();
    }

    public void setUserInfo(UserInfo userInfo) {
        manager().saveUserInfo(userInfo);
    }

    public void saveUser(UserInfo userInfo, String authToken) {
        manager().saveLogin(userInfo, authToken);
    }

    public void clearSession() {
        manager().logout();
    }

    /** True when a sign-in on an earlier version stored its version (a fresh install has none). */
    public boolean isAppUpdated() {
        return UserManager.getStoredAppVersion() != UserManager.INVALID_VERSION && UserManager.isAppVersionChanged();
    }

    public UserLocation getUserLocation() {
        return manager().getLocation();
    }

    public UserLocation getLastLocation() {
        return manager().getLocation();
    }

    public int getSuspiciousActivityCount() {
        return manager().getSuspiciousUserCount();
    }

    public int getSuspiciousCount() {
        return manager().getSuspiciousUserCount();
    }
}
