package com.zalreto.activity.init;

import com.zalreto.data.TabData;

/**
 * The app's init answer: the home tabs and the onboarding texts and flags (read from JSON by Gson).
 */
public class InitResponse {

    public TabData[] tabsData;

    public InitConfig config;

    /** Texts and flags of the onboarding screens (What's New, update, sign-in). */
    public static class InitConfig {
        public boolean isExistingUser;
        public boolean trueCallerEnabled;
        public String mobileNumber;
        public String defaultMobile;
        public String channelId;
        public String deviceId;
        public String payload;
        public String defaultPayload;
        public String title;
        public String content;
        public String buttonText;
        public String updatedMessage;
        public String existingUserMessage;
        public String newUserMessage;
    }
}
