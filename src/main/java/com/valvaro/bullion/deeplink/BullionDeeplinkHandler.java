/*
 * Turns a bullion deep link into an IntentAction for one of the bullion screens. getIntentAction
 * reads the second path segment as a scope and passes the URI and query parameters to a builder
 * for that scope; a missing or unknown scope falls back to defaultAction, the landing screen. Each
 * builder picks the target activity, sometimes from the category parameter, and copies selected
 * query parameters into intent extras, filling source with "notification" when the link has none.
 * Several builders reuse defaultAction or categoryAction, so their clear-top plus single-top flags
 * carry through.
 */
package com.valvaro.bullion.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.activity.BullionBuyOrderReviewActivity;
import com.valvaro.bullion.activity.BullionComingSoonActivity;
import com.valvaro.bullion.activity.BullionDeliveryLandingActivity;
import com.valvaro.bullion.activity.BullionLandingActivity;
import com.valvaro.bullion.activity.BullionLockerActivity;
import com.valvaro.bullion.activity.BullionOrderDetailsActivity;
import com.valvaro.bullion.activity.BullionProductDetailActivity;
import com.valvaro.bullion.activity.BullionSellLandingActivity;
import com.valvaro.bullion.activity.BullionUserOrdersActivity;
import com.valvaro.bullion.model.request.BullionProductDetailRequest;

import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

@DeepLinkPaths(paths = "bullion")
public class BullionDeeplinkHandler implements DeepLinkHandler
{
	private static final String LOG_TAG = BullionDeeplinkHandler.class.getSimpleName();

	@Override
	public IntentAction getIntentAction(Uri uri, List<String> paths, Map<String, String> params)
	{
		IntentAction intentAction;
		// With at most one path segment there is no scope to read, so the landing screen opens.
		if (paths.size() <= 1)
		{
			intentAction = defaultAction(uri);
		}
		else
		{
			// For example, a second segment of ordersummary opens the order details screen; any
			// scope not listed below falls to the default branch.
			String scope = paths.get(1);
			switch (scope)
			{
				case "landing":
					intentAction = landingAction(uri, paths, params);
					break;

				case "locker":
					intentAction = lockerAction(uri, params);
					break;

				case "orders":
					intentAction = ordersAction(uri, params);
					break;

				case "ordersummary":
					intentAction = orderSummaryAction(uri, params);
					break;

				case "coming_soon":
					intentAction = comingSoonAction(uri, params);
					break;

				case "order_review":
					intentAction = orderReviewAction(uri, params);
					break;

				case "product_detail":
					intentAction = productDetailAction(uri, params);
					break;

				default:
					intentAction = defaultAction(uri);
					break;
			}
		}

		return intentAction;
	}

	/**
	 * Opens the landing screen with clear-top and single-top, so an existing landing instance in
	 * the task is brought forward instead of a new one being stacked.
	 */
	private IntentAction defaultAction(Uri uri)
	{
		IntentAction action = DeepLinkIntents.newActionForClass(uri, BullionLandingActivity.class);
		action.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return action;
	}

	@NonNull
	private IntentAction landingAction(Uri uri, List<String> paths, Map<String, String> params)
	{
		// The activity comes from the category query parameter, and the third segment only adds
		// extras. For example, landing/coupons with category=sell opens the sell landing screen
		// with launch_coupons set to true.
		IntentAction action = categoryAction(uri, params);

		if (paths.size() > 2 && !StringUtils.isBlank(paths.get(2)))
		{
			String category = paths.get(2);
			// Only coupons is recognised; any other third segment leaves the action unchanged.
			switch (category)
			{
				case "coupons":
					action.putExtra("launch_coupons", true);
					break;

				default:
					break;
			}
		}

		return action;
	}

	private IntentAction lockerAction(Uri uri, Map<String, String> params)
	{
		IntentAction action = DeepLinkIntents.newActionForClass(uri, BullionLockerActivity.class);
		// The link's own source parameter wins; without it the screen is told it was opened from a
		// notification.
		if (!StringUtils.isEmptyMap(params) && params.containsKey("source"))
		{
			action.putExtra("source", params.get("source"));
		}
		else
		{
			action.putExtra("source", "notification");
		}

		return action;
	}

	private IntentAction ordersAction(Uri uri, Map<String, String> params)
	{
		IntentAction action = DeepLinkIntents.newActionForClass(uri, BullionUserOrdersActivity.class);

		// Same source rule as the locker link.
		if (!StringUtils.isEmptyMap(params) && params.containsKey("source"))
		{
			action.putExtra("source", params.get("source"));
		}
		else
		{
			action.putExtra("source", "notification");
		}

		return action;
	}

	private IntentAction orderSummaryAction(Uri uri, Map<String, String> params)
	{
		IntentAction action = DeepLinkIntents.newActionForClass(uri, BullionOrderDetailsActivity.class);

		// order_id is attached as a Long, so 12345 becomes 12345L; a missing or blank id adds no
		// extra.
		if (params.containsKey("order_id") && !StringUtils.isBlank(params.get("order_id")))
		{
			action.putExtra("order_id", Long.valueOf(params.get("order_id")));
		}

		return action;
	}

	private IntentAction comingSoonAction(Uri uri, Map<String, String> params)
	{
		IntentAction action = DeepLinkIntents.newActionForClass(uri, BullionComingSoonActivity.class);

		// Without any query parameters the coming-soon action built above is discarded and the
		// landing screen opens instead.
		if (StringUtils.isEmptyMap(params))
		{
			action = defaultAction(uri);
		}
		else
		{
			// category and image are copied independently, so a link may carry either one, both or
			// neither.
			if (params.containsKey("category"))
			{
				action.putExtra("category", params.get("category"));
			}
			if (params.containsKey("image"))
			{
				action.putExtra("image", params.get("image"));
			}
		}

		return action;
	}

	private IntentAction orderReviewAction(Uri uri, Map<String, String> params)
	{
		IntentAction action;

		// Only a category parameter makes this a review link; without it the landing screen opens
		// with no extras.
		if (!StringUtils.isEmptyMap(params) && params.containsKey("category"))
		{
			String category = params.get("category");
			// buy and sell share the review screen; any other category still opens landing, but it
			// keeps the extras and flags set below.
			switch (category)
			{
				case "buy":
				case "sell":
					action = DeepLinkIntents.newActionForClass(uri, BullionBuyOrderReviewActivity.class);
					break;

				default:
					action = DeepLinkIntents.newActionForClass(uri, BullionLandingActivity.class);
					break;
			}

			if (params.containsKey("order_code_id") && !StringUtils.isBlank(params.get("order_code_id")))
			{
				action.putExtra("order_code_id", String.valueOf(params.get("order_code_id")));
			}
			if (params.containsKey("remittance_reference") && !StringUtils.isBlank(params.get("remittance_reference")))
			{
				action.putExtra("remittance_reference", String.valueOf(params.get("remittance_reference")));
			}
			if (params.containsKey("payment_session_expired") && !StringUtils.isBlank(params.get("payment_session_expired")))
			{
				// Boolean.valueOf yields true only for the text true in any letter case; any other
				// non-blank value becomes false.
				action.putExtra("payment_session_expired", Boolean.valueOf(params.get("payment_session_expired")));
			}
			action.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		else
		{
			action = defaultAction(uri);
		}

		return action;
	}

	private IntentAction categoryAction(Uri uri, Map<String, String> params)
	{
		IntentAction action;
		// Used by landing links. buy and unknown categories open the landing screen, while sell
		// and deliver open their own screens. A missing category falls back to defaultAction,
		// which sets the same flags.
		if (!StringUtils.isEmptyMap(params) && params.containsKey("category"))
		{
			String category = params.get("category");
			switch (category)
			{
				case "buy":
					action = DeepLinkIntents.newActionForClass(uri, BullionLandingActivity.class);
					break;

				case "sell":
					action = DeepLinkIntents.newActionForClass(uri, BullionSellLandingActivity.class);
					break;

				case "deliver":
					action = DeepLinkIntents.newActionForClass(uri, BullionDeliveryLandingActivity.class);
					break;

				default:
					action = DeepLinkIntents.newActionForClass(uri, BullionLandingActivity.class);
					break;
			}
			action.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		else
		{
			action = defaultAction(uri);
		}

		return action;
	}

	private IntentAction productDetailAction(Uri uri, Map<String, String> params)
	{
		IntentAction action = DeepLinkIntents.newActionForClass(uri, BullionProductDetailActivity.class);

		// Same source rule as the locker and orders links.
		if (!StringUtils.isEmptyMap(params) && params.containsKey("source"))
		{
			action.putExtra("source", params.get("source"));
		}
		else
		{
			action.putExtra("source", "notification");
		}

		// The product request is attached only when both ids are present, so a link with just one
		// of them opens the screen without it. Parceler wraps it so it can travel as a Parcelable
		// extra.
		if (!StringUtils.isEmptyMap(params) && params.containsKey("company_id") && params.containsKey("product_id"))
		{
			BullionProductDetailRequest request = new BullionProductDetailRequest();
			request.companyId = params.get("company_id");
			request.productId = params.get("product_id");
			action.putExtra("product_detail_request", Parcels.wrap(BullionProductDetailRequest.class, request));
		}

		return action;
	}
}
