/*
 * Gives code in other packages access to IntentAction's component type, custom action, intent and
 * deep link fields through static getters and setters. The setters change the given action in
 * place without checks, and newIntentAction returns an action built by the no-argument constructor
 * for callers to fill in.
 */
package com.zalreto.activity.deeplink;

import android.content.Intent;

/**
 * Create and access action outside the package
 */
public class IntentActionAccessors {
    public static IntentAction newIntentAction() {
        return new IntentAction();
    }

    public static int getComponentType(IntentAction action) {
        return action.componentType;
    }

    public static IntentAction.CustomIntentAction getCustomAction(IntentAction action) {
        return action.intentAction;
    }

    public static Intent getIntent(IntentAction action) {
        return action.intent;
    }

    public static String getDeeplink(IntentAction action) {
        return action.deeplink;
    }

    public static void setComponentType(IntentAction action, int componentType) {
        action.componentType = componentType;
    }

    public static void setCustomAction(IntentAction action,
                                       IntentAction.CustomIntentAction intentAction) {
        action.intentAction = intentAction;
    }

    public static void setIntent(IntentAction action, Intent intent) {
        action.intent = intent;
    }

    public static void setDeeplink(IntentAction action, String deeplink) {
        action.deeplink = deeplink;
    }
}
