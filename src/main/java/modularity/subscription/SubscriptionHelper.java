package modularity.subscription;

/**
 * Subscription state for modules outside the subscription feature; it reads the stored state that
 * SubscriptionPrefs keeps.
 */
public final class SubscriptionHelper {

    private SubscriptionHelper() {
    }

    public static boolean isSubscribed() {
        return SubscriptionPrefs.isSubscribed();
    }
}
