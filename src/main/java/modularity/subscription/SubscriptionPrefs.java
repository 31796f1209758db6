/*
 * Static helpers over PreferenceStore that keep two boolean flags, whether the user is subscribed
 * and whether the order summary was already shown, and open that summary after a purchase.
 */
package modularity.subscription;

import android.app.Activity;

import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.theme.ThemeManager;

public class SubscriptionPrefs {

	private static final String SUBSCRIBED_KEY = "is_subscribed";
	private static final String PURCHASE_SUCCESSFUL_KEY = "is_subscription_purchase_successful";

	public static void clearPurchaseSuccess(){
		PreferenceStore.getInstance().putBoolean(PURCHASE_SUCCESSFUL_KEY, false);
	}

	/**
	 * Always marks the user subscribed; the theme is saved first only when the caller asks for it.
	 */
	public static void openOrderSummary(Activity activity, boolean switchToSubscribedTheme){
		if(switchToSubscribedTheme) {
			ThemeManager.saveTheme(1);
		}
		setSubscribed(true);
		// The order summary is shown only once until the flag is cleared
		if (!PreferenceStore.getInstance().getBoolean(PURCHASE_SUCCESSFUL_KEY, false)) {
			// The flag is written before the screen starts, so a second call opens nothing until
			// clearPurchaseSuccess resets it.
			PreferenceStore.getInstance().putBoolean(PURCHASE_SUCCESSFUL_KEY, true);
			activity.startActivity(DeepLinkRouter.resolveUrlIntent("appdesk://appdesk.example/user/subscription/ordersummary").getIntent());
			// Called right after startActivity so the enter and exit animations apply to this
			// transition.
			activity.overridePendingTransition(AppResources.AnimRes.tz_dialog_enter_animation, AppResources.AnimRes.tz_fade_out);
		}
	}

	public static void setSubscribed(boolean isSubscribed) {
		PreferenceStore.getInstance().putBoolean(SUBSCRIBED_KEY, isSubscribed);
	}


	public static boolean isSubscribed(){
		// Reads false when the key was never written.
		return PreferenceStore.getInstance().getBoolean(SUBSCRIBED_KEY, false);
	}
}
