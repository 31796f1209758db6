package com.zalreto.theme;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import modularity.subscription.WindowStyleUtils;

import rx.Single;

/**
 * Keeps the current theme in a static field and in preferences; saveTheme updates both.
 */
public class ThemeManager
{
	/**
	 * Annotation for different types of window themes
	 */
	@interface ThemeId
	{
	}

	public static final int THEME_VALVARO = 0;
	public static final int THEME_SUBSCRIBED = 1;

	private static final String THEME_ID_KEY = "app_theme_id";
	private static final String TAG = ThemeManager.class.getSimpleName();

	/**
	 * Read once when the class loads; later changes must go through saveTheme to keep the field in
	 * step.
	 */
	private static int currentTheme = loadSavedTheme();

	/**
	 * set theme to {@link #THEME_VALVARO}
	 */
	public static void applyDefaultTheme()
	{
		saveTheme(ThemeManager.THEME_VALVARO);
	}

	public static int getThemeColor()
	{
		return getPrimaryColor();
	}

	/**
	 * is current theme is {@link #THEME_SUBSCRIBED} or not
	 */
	public static boolean isSubscribedTheme()
	{
		return (currentTheme == THEME_SUBSCRIBED);
	}

	/**
	 * gets theme corresponding to current theme id.
	 *
	 * @return resource id of the theme. The application's theme or {@link AppResources.ResourceStyles#SubscribedUserTheme}
	 */
	public static int getThemeId()
	{
		// THEME_VALVARO uses the application's theme id; any other value uses SubscribedUserTheme.
		return (currentTheme == THEME_VALVARO) ? ZalretoApplication.getInstance().getThemeId() : AppResources.ResourceStyles.SubscribedUserTheme;
	}

	/**
	 * The theme of the saved theme id, the one {@link #getThemeId()} gives.
	 */
	public static int getDefaultThemeId()
	{
		return getThemeId();
	}

	/**
	 * Theme for dialogs: the current theme, so that dialogs match the screens.
	 */
	public static int getDialogThemeId()
	{
		return getThemeId();
	}

	/**
	 * Theme for bottom sheets: the current theme, as for dialogs.
	 */
	public static int getBottomSheetThemeId()
	{
		return getThemeId();
	}

	/**
	 * Restarts the given activity. Useful to apply theme changes immediately.
	 *
	 * @param activity the activity to restart
	 */
	public static void restartActivity(Activity activity)
	{
		// Restarting with the same intent makes the new instance call applyTheme with the current
		// theme.
		Logger.log(TAG, " restarting activity " + activity.getLocalClassName() + " with theme  -> " + currentTheme);
		activity.finish();
		activity.startActivity(activity.getIntent());
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * Applies theme on given Activity. Call before call to {@link Activity#setContentView(int)}.
	 *
	 * @param activity the activity to apply theme to.
	 */
	public static void applyTheme(Activity activity)
	{
		// Order: setTheme must run first, because the window and task steps read attributes from
		// the theme it sets.
		applyActivityTheme(activity);
		applyWindowTheme(activity);
		applyTaskDescription(activity);
	}

	/**
	 * Applies task description such as color or icon to be shown in the overview screen.
	 *
	 * @param activity the activity to apply task description
	 */
	private static void applyTaskDescription(Activity activity)
	{
		// TaskDescription with a color needs API 21 or newer; older versions skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			String title = null;
			Bitmap icon = null;
			int colorPrimary = ThemeManager.getPrimaryColor();

			Resources resources = activity.getResources();
			Resources.Theme theme = activity.getTheme();

			// Turns the color resource id into an ARGB value using the activity's theme.
			colorPrimary = ResourcesCompat.getColor(resources, colorPrimary, theme);


			ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(title, icon, colorPrimary);
			activity.setTaskDescription(taskDescription);
		}
	}

	/**
	 * Applies background theme on the given window.
	 *
	 * @param window the window to apply change
	 */
	public static void applyWindowTheme(Activity window)
	{
		applyWindowBackground(window.getWindow());
	}

	/**
	 * Applies the status bar color or the background of the window based on the current theme
	 *
	 * @param window
	 */
	public static void applyWindowBackground(Window window)
	{
		int statusBarColor;

		// Exceptions are only logged, so a styling failure does not stop the activity from
		// starting.
		try
		{
			switch (currentTheme)
			{

			// Ids other than 0 and 1 change nothing here, while applyActivityTheme treats them as
			// the Valvaro theme.
			case ThemeManager.THEME_VALVARO:
				statusBarColor = AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimaryDark, window.getContext());
				WindowStyleUtils.setWindowStatusBarColor(window, statusBarColor);
				break;
			case ThemeManager.THEME_SUBSCRIBED:
				WindowStyleUtils.setWindowBackground(window, AppResources.DrawableRes.tz_subsribe_cta_gradient_bg);
				break;

			}
		}
		catch (Exception e)
		{
			Logger.logObject(e);
		}


	}

	/**
	 * Applies theme to given activity based on current theme applied.
	 *
	 * @param activity the activity to apply theme.
	 */
	private static void applyActivityTheme(Activity activity)
	{
		Logger.log(TAG, " setting theme on activity create  -> " + activity.getLocalClassName() + " to theme with id -> " + currentTheme);

		switch (currentTheme)
		{
		case ThemeManager.THEME_SUBSCRIBED:
			activity.setTheme(AppResources.ResourceStyles.SubscribedUserTheme);
			break;
		default:
			activity.setTheme(AppResources.ResourceStyles.ValvaroSDKTheme);
			break;
		}
	}

	/**
	 * updates current theme
	 *
	 * @param themeId theme id chosen. {@value #THEME_VALVARO} , {@value #THEME_SUBSCRIBED}
	 */
	private static void updateTheme(int themeId)
	{
		Logger.log(TAG, " setting theme with id -> " + themeId);
		// Listeners are notified only on an actual change, so saving the same id again posts no
		// event.
		if (currentTheme != themeId)
		{
			currentTheme = themeId;
			notifyThemeChanged();
		}
	}

	/**
	 * Posts an event on the event bus so listeners can refresh the theme.
	 */
	public static void notifyThemeChanged()
	{
		ZalretoApplication.getInstance().component().getEventBus().post(EventKeys.THEME_CHANGED, true);
	}

	/**
	 * Saves the theme to preference. Use this method to save theme.
	 *
	 * @param themeId the theme id to be saved, {@value #THEME_VALVARO} , {@value #THEME_SUBSCRIBED}
	 */
	public static void saveTheme(@ThemeId int themeId)
	{
		PreferenceStore.getInstance().putInt(THEME_ID_KEY, themeId);
		updateTheme(themeId);
	}

	/**
	 * Load theme from preference store.
	 *
	 * @return loaded theme id. {@value #THEME_VALVARO} , {@value #THEME_SUBSCRIBED}
	 */
	public static int loadSavedTheme()
	{
		// Falls back to THEME_VALVARO when nothing has been saved.
		return PreferenceStore.getInstance().getInt(THEME_ID_KEY, THEME_VALVARO);
	}

	/**
	 * gets app primary color from loaded theme
	 *
	 * @return the color resource of primary color based on current theme.
	 */
	private static int getPrimaryColor()
	{
		// Reads the preference, not currentTheme, so it matches what saveTheme last wrote.
		int loadedThemeId = loadSavedTheme();
		int color;
		color = (loadedThemeId == THEME_VALVARO) ? AppResources.ColorRes.valvaroColorPrimary : AppResources.ColorRes.black;
		return color;
	}

	public static final void unlockSubscribedTheme()
	{
		// Emits true on the main thread, because the toast has to be shown from there.
		Single.just(true).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Boolean>()
		{
			@Override
			public void call(Boolean aBoolean)
			{
				ThemeManager.showUnlockToast(aBoolean);
			}
		}, new rx.functions.Action1<Throwable>()
		{
			@Override
			public void call(Throwable throwable)
			{
				Logger.logError(throwable);
			}
		});
	}

	/**
	 * The flag is not used; the same unlocked toast is always shown.
	 */
	static void showUnlockToast(Boolean aBoolean)
	{
		Toast toast = new Toast(ZalretoApplication.getInstanceContext());
		toast.setDuration(Toast.LENGTH_LONG);
		LayoutInflater inflater = LayoutInflater.from(ZalretoApplication.getInstanceContext());
		View view = inflater.inflate(AppResources.LayoutRes.tz_toast_theme_unlocked, null);
		toast.setView(view);
		toast.show();
	}
}
