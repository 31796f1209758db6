package com.zalreto.activity.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.ZalretoApplication;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Action taken when deep link is routed
 */
@Parcel
public class IntentAction {

    /**
     * One of the ComponentType values; it picks how performAction fires the intent.
     */
    @ComponentType
    int componentType;

    @Nullable
    String deeplink;

    Intent intent;

    CustomIntentAction intentAction;


    /**
     * Instantiates a new Intent action.
     */
    @ParcelConstructor
    IntentAction() {
    }

    /**
     * Instantiates a new Intent action.
     *
     * @param intentAction custom action to perform
     */
    public IntentAction(@NonNull CustomIntentAction intentAction) {
        // A custom action still gets an empty intent, so putExtra and flag calls on it do not fail
        // on a null intent.
        componentType = ComponentType.COMPONENT_CUSTOM;
        intent = new Intent();
        this.intentAction = intentAction;
    }

    /**
     * Instantiates a new Intent action.
     *
     * @param componentType the component type
     * @param deeplink      deeplink for this action
     */
    public IntentAction(@ComponentType int componentType, @NonNull String deeplink) {
        // This constructor leaves intent null, so putExtra, setFlags, addFlags and performAction
        // for intent types would fail on it.
        this.componentType = componentType;
        this.deeplink = deeplink;
    }

    /**
     * Instantiates a new Intent action.
     *
     * @param componentType the component type
     * @param intent        the intent
     */
    public IntentAction(@ComponentType int componentType, @NonNull Intent intent) {
        this(componentType, null, intent);
    }

    /**
     * Instantiates a new Intent action.
     *
     * @param componentType the component type
     * @param deeplink      the deeplink
     * @param intent        the intent
     */
    public IntentAction(@ComponentType int componentType, @Nullable String deeplink, @NonNull Intent intent) {
        this.componentType = componentType;
        this.deeplink = deeplink;
        this.intent = intent;
    }

    /**
     * Sets deeplink.
     *
     * @param deeplink the deeplink
     */
    public void setDeeplink(@Nullable String deeplink) {
        this.deeplink = deeplink;
    }

    /**
     * Perform action in context
     *
     * @param context context to fire the intent from
     */
    public void performAction(Context context) {
        // COMPONENT_NONE, COMPONENT_RESERVED and unknown types do nothing.
        switch (componentType) {
            case ComponentType.COMPONENT_SERVICE:
                context.startService(intent);
                break;
            case ComponentType.COMPONENT_BROADCAST:
                context.sendBroadcast(intent);
                break;
            case ComponentType.COMPONENT_ACTIVITY:
                context.startActivity(intent);
                break;

            case ComponentType.COMPONENT_CUSTOM:
                // Falls through to default, which does nothing, so the missing break has no
                // effect.
                intentAction.performCustomAction(context);
            default:
                //do nothing
        }
    }

    /**
     * Perform action.
     */
    public void performAction() {
        // Uses the application context, so an activity intent here may need
        // FLAG_ACTIVITY_NEW_TASK.
        performAction(ZalretoApplication.getInstanceContext());
    }

    /**
     * Put extra.
     *
     * @param key   the key
     * @param value the value
     */
    public void putExtra(@NonNull String key, @NonNull String value) {
        intent.putExtra(key, value);
    }

    /**
     * Put extra.
     *
     * @param key   the key
     * @param value the value
     */
    public void putExtra(@NonNull String key, int value) {
        intent.putExtra(key, value);
    }

    /**
     * Put extra.
     *
     * @param key   the key
     * @param value the value
     */
    public void putExtra(@NonNull String key, boolean value) {
        intent.putExtra(key, value);
    }

    /**
     * Put extra.
     *
     * @param key   the key
     * @param value the value
     */
    public void putExtra(@NonNull String key, @NonNull Parcelable value) {
        intent.putExtra(key, value);
    }

    /**
     * Put extra.
     *
     * @param key   the key
     * @param value the value
     */
    public void putExtra(@NonNull String key, long value) {
        intent.putExtra(key, value);
    }

    /**
     * Put extra.
     *
     * @param key   the key
     * @param value the value
     */
    public void putExtra(@NonNull String key, double value) {
        intent.putExtra(key, value);
    }

    /**
     * Put extra.
     *
     * @param key   the key
     * @param value the value
     */
    public void putExtra(@NonNull String key, Serializable value) {
        intent.putExtra(key, value);
    }

    /**
     * Set flags.
     *
     * @param flags the flags
     */
    public void setFlags(int flags) {
        // Replaces every flag already set, including any NEW_TASK added earlier; addFlags keeps
        // them.
        intent.setFlags(flags);
    }

    /**
     * Add flags.
     *
     * @param flags the flags
     */
    public void addFlags(int flags) {
        intent.addFlags(flags);
    }

    /**
     * Gets intent.
     *
     * @return the intent
     */
    public Intent getIntent() {
        return intent;
    }

    /**
     * Gets deeplink.
     *
     * @return the deeplink
     */
    public String getDeeplink() {
        return deeplink;
    }

    @Parcel
    public static class CustomIntentAction {
        public void performCustomAction(Context context) {
        }
    }

    @IntDef({ComponentType.COMPONENT_NONE,
            ComponentType.COMPONENT_SERVICE,
            ComponentType.COMPONENT_BROADCAST,
            ComponentType.COMPONENT_ACTIVITY,
            ComponentType.COMPONENT_CUSTOM,
            ComponentType.COMPONENT_RESERVED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ComponentType {
        // Values are stored in parcels as plain ints, so changing a number changes how saved
        // actions replay.
        public static final int COMPONENT_NONE = -1;
        public static final int COMPONENT_SERVICE = 1;
        public static final int COMPONENT_BROADCAST = 2;
        public static final int COMPONENT_ACTIVITY = 3;
        public static final int COMPONENT_CUSTOM = 4;
        public static final int COMPONENT_RESERVED = 5;
    }
}
