package com.zalreto.utilities.volley.userprofile.usersignup;

import com.google.gson.annotations.SerializedName;
import com.zalreto.utilities.volley.userprofile.UserInfo;

import java.io.Serializable;

/**
 * Reply to a sign-up or sign-in: the user, the access code and the profile survey to show.
 */
public class SignUpResponse {

    @SerializedName("data")
    private UserData userData;

    @SerializedName("accessCode")
    private String zalretoAccessCode;

    @SerializedName("surveyOptions")
    private SurveyOption[] surveyOptions;

    /** A deeplink to open once the new user has signed in (from the install's referral). */
    @SerializedName("deferredDeeplink")
    public String deferredDeeplink;

    public UserData getUserData() {
        return userData;
    }

    public String getZalretoAccessCode() {
        return zalretoAccessCode;
    }

    public SurveyOption[] getSurveyOptions() {
        return surveyOptions;
    }

    /** The signed-in user and whether the account was just created. */
    public static class UserData {

        @SerializedName("user")
        private UserInfo userInfo;

        @SerializedName("newUser")
        private boolean newUser;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public String getMobileNumber() {
            return userInfo == null ? null : userInfo.getMobileNumber();
        }
    }

    /** One answer of the profile survey. */
    public static class SurveyOption implements Serializable {

        @SerializedName("name")
        public String name;

        @SerializedName("show")
        public boolean isShow;
    }
}
