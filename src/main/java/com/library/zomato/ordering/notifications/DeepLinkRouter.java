/*
 * Activity that turns a deep link into a screen: it takes the URI either from extras set by an
 * in-app notification or from a VIEW intent's data, opens the matching tab screen when the URI
 * names one, and otherwise opens the ordering home. The routed flag records whether a target was
 * started; onCreate checks it after handleUri and falls back to home, and the activity finishes
 * itself on both paths.
 */
package com.library.zomato.ordering.notifications;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.order.ZFragmentContainerActivity;
import com.library.zomato.ordering.order.ZomatoOrderingHome;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.List;

public class DeepLinkRouter extends Activity {
	public static String TAG = "DeepLinkRouter";

	int userId;
	private SharedPreferences prefs;
	boolean isSourceInApp = false;
	String uri = "";
	String groupId = "";
	boolean isZPush = false;
	boolean routed = false;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.ordering_router);
		prefs = OrderSDK.getInstance().getSharedPreferences();
		userId = prefs.getInt("uid", 0);
		
		Bundle extras = getIntent().getExtras();
		// Notification intents mark themselves with isSourceInApp and carry uri, group_id and
		// zpush as extras; other launches take the URI from the intent data below.
		if (extras != null && extras.containsKey("isSourceInApp")) {
			isSourceInApp = extras.getBoolean("isSourceInApp", false);
		}
		if (isSourceInApp) {
			if (extras.containsKey("uri")) {
				uri = extras.getString("uri");
			}
			if (extras.containsKey("group_id")) {
				groupId = extras.getString("group_id");
			}
			if (extras.containsKey("zpush")) {
				isZPush = extras.getBoolean("zpush", false);
			}
		} else if (getIntent() != null && getIntent().getAction() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
			uri = getIntent().getData().toString();
		}
		// A null or blank URI skips parsing and leads straight to home.
		if (uri != null && uri.trim().length() > 0) {
			handleUri(uri);
		}
		if (!routed) {
			openHome();
			finish();
		}
	}

	private void handleUri(String s) {

		try {
			// Only the two accepted schemes are handled; with host delivery or t, the first path
			// segment becomes the tab id, so a link with host delivery and path /42 opens tab 42.
			// Other hosts and a blank host are only logged, and any parse error is swallowed; all
			// of these leave routed false, so onCreate opens home.
			Uri uri = Uri.parse(s);

			String s1 = uri.getScheme();
			if ("zomato".equals(s1)||"zomatodelivery".equals(s1)) {
				String s2 = uri.getHost();
				if (s2 != null && s2.trim().length() > 0) {
					if ("delivery".equals(s2)||"t".equals(s2)) {
						List list = uri.getPathSegments();
						if (list != null && list.size() > 0) {
							String s3 = (String) list.get(0);
							if (s3 != null && s3.trim().length() > 0) {
								openTab(s3);
							}
						}
					} else {
						OrderUtils.logMessage("DeepLinkRouter SDK","no Host");
					}
				} else {
					OrderUtils.logMessage("DeepLinkRouter SDK","fallback");
				}
			}
		} catch (Exception ex) {
		}
	}

	private void openTab(String s1) {
		Intent intent = new Intent(getApplicationContext(), ZFragmentContainerActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing container activity in the task and clears
		// those above it, instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("tabId", s1);
		intent.putExtra("TabDetailsFragment", true);
		if (groupId != null && groupId.trim().length() > 0) {
			intent.putExtra("group_id", groupId);
		}
		routed = true;
		startActivity(intent);
		finish();
	}

	private void openHome() {
		routed = true;
		Intent intent = new Intent(getApplicationContext(), ZomatoOrderingHome.class);
		intent.putExtra("Source", "Router");
		
		// If home would need a new task, or this router is the only activity in its task, a fresh
		// back stack with home's declared parents is built; otherwise the existing task navigates
		// up to home.
		if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot()) {
			TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
		} else {
			NavUtils.navigateUpTo(this, intent);
		}
	}
}
