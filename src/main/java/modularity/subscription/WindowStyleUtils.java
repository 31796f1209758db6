/*
 * Static helpers that restyle an Android window: one sets a drawable as the window background
 * behind a transparent status bar, the others paint the status bar a solid colour; both paths act
 * only from Lollipop on and do nothing on older versions.
 */
package modularity.subscription;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.zalreto.AppResources;

public class WindowStyleUtils {

	public static void setActivityWindowBackground(AppCompatActivity activity,
	@DrawableRes int drawable) {
		setWindowBackground(activity.getWindow(), drawable);
	}

	public static void setWindowBackground(Window window, @DrawableRes int drawable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Drawable genericActivityBackgroundDrawable = window.getContext().getResources().getDrawable(drawable);
			// The system-bar-backgrounds flag is needed for the window to draw the status bar
			// colour set on the next line.
			window.setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(window.getContext().getResources().getColor(AppResources.ColorRes.transparent));
			window.setBackgroundDrawable(genericActivityBackgroundDrawable);
		}
	}

	public static void setWindowStatusBarColor(Window window,int color){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null) {
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// A translucent status bar would override the colour set on the next line, so that
			// flag is cleared first.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(color);
		}
	}

	public static void setActivityStatusBarColor(AppCompatActivity activity, @ColorInt int color){
		// Looks the value up with getColor on the base context's resources and passes the result
		// to setWindowStatusBarColor.
		setWindowStatusBarColor(activity.getWindow(), activity.getBaseContext().getResources().getColor(color));
	}
}
