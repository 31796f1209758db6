/*
 * Lazily created singleton that stores the onboarding-completed flag and checks for saved
 * onboarding messages. Both go through the application's preference helpers under fixed keys.
 * hasOnboardingMessages is true whenever the messages lookup returns non-null.
 */
package com.zalreto.controller;

import com.zalreto.ZalretoApplication;

public class OnboardingManager {

    private static OnboardingManager instance;

    public static OnboardingManager getInstance() {
        if (instance == null) instance = new OnboardingManager();

        return instance;
    }

    public void setOnboardingCompleted(boolean status) {
        ZalretoApplication.getInstance()
                         .storeBooleanValueInPreferences("onboarding_completed",
                                                         status);
    }

    private String getOnboardingMessages() {
        return ZalretoApplication.getInstance()
                                .getStringValueForKeyFromPreferences("zalreto_onboarding_messages");
    }

    public boolean hasOnboardingMessages() {
        return getOnboardingMessages() != null;
    }


}
