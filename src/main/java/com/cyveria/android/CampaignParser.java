package com.cyveria.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CampaignParser {
	protected static boolean enabled = false;

	/**
	 * Returns the rank of the first contact whose email matches the share target for the package
	 * name, compared case-insensitively. 1000 is returned when nothing matches or any lookup
	 * throws, so unmatched targets sort after ranked ones.
	 */
	public static int getDisplayOrder(List<InviteContact> inviteContacts, String name) {
		try {
			for (int i = 0; i < inviteContacts.size(); i++) {
				if (inviteContacts.get(i).email
						.equalsIgnoreCase(SdkUtils.ShareTarget.fromPackageName(name).name())) {
					return inviteContacts.get(i).rank;
				}
			}
			return 1000;
		} catch (Exception e) {
			return 1000;
		}

	}

	/**
	 * Parse the campaign details from API response. If response is null, the
	 * given JSON object is parsed instead.
	 */
	protected static CampaignDetails parseCampaign(String response,
			JSONObject jsonObject, String campaignName, Context context, boolean IsNewCampaignFormat) {
		// Returns null when the object lacks "CampaignId" or "campaignsocialactions", or when any
		// required key is absent, since getString throws and the catch falls through to the final
		// return.
		try {
			if (response != null) {
				jsonObject = new JSONObject(response);
			}
			// check for response validity.
			if (jsonObject != null
					&& jsonObject.getString("CampaignId") != null
					&& jsonObject.getString("campaignsocialactions") != null) {

				// Build the campaign instance.
				CampaignDetails campaigndetails = new CampaignDetails();
				campaigndetails.name = jsonObject.getString("CampaignId");
				String logoUrl = jsonObject.getString("CampaignImage");
				String bannerUrl = jsonObject.getString("CampaignBGImage");
				// "No-Image.png" marks a missing image; it becomes null so the bitmap loading
				// below skips it.
				logoUrl = (logoUrl != null && !logoUrl.equals("No-Image.png")) ? logoUrl
						: null;
				bannerUrl = (bannerUrl != null && !bannerUrl
						.equals("No-Image.png")) ? bannerUrl : null;
				campaigndetails.title = logoUrl;
				campaigndetails.description = bannerUrl;
				// Set only when "iscustom" is present; otherwise the field keeps its default.
				if(jsonObject.has("iscustom")) campaigndetails.hasPendingReward = jsonObject.getString("iscustom").equals("1") ? true : false;
				// The old format fills only the name, image URLs and the four share image URLs,
				// and returns before any of the offer, launch or social action fields are read.
				if(!IsNewCampaignFormat)
				{
					campaigndetails.emailBody = getShareImageUrl(jsonObject.getJSONArray("socialactions"), SdkUtils.ShareTarget.Instagram.toString());
					campaigndetails.emailSubject = getShareImageUrl(jsonObject.getJSONArray("socialactions"), SdkUtils.ShareTarget.Pinterest.toString());
					campaigndetails.twitterText = getShareImageUrl(jsonObject.getJSONArray("socialactions"), SdkUtils.ShareTarget.Twitter.toString());
					campaigndetails.smsText = getShareImageUrl(jsonObject.getJSONArray("socialactions"), SdkUtils.ShareTarget.WhatsApp.toString());
					return campaigndetails;
				}
					
				campaigndetails.headline = urlDecode(jsonObject
						.getString("CampaignName"));

				campaigndetails.footer = replacePlaceholders(
						urlDecode(jsonObject.getString("OfferTitle")), context);
				campaigndetails.rewardAmount = replacePlaceholders(
						urlDecode(jsonObject.getString("OfferDescription")),
						context);
				campaigndetails.userName = jsonObject
						.getString("OfferDescriptionColor");
				campaigndetails.rewardTitle = jsonObject
						.getString("OfferTitleColor");
				campaigndetails.ctaText = replacePlaceholders(
						urlDecode(jsonObject.getString("LaunchMessage")),
						context);
				campaigndetails.shareCount = parseLevel(jsonObject
						.getString("LaunchIconId"));
				campaigndetails.termsUrl = jsonObject
						.getString("LaunchBGColor");
				campaigndetails.expiry = jsonObject.getString("LaunchMsgColor");
				campaigndetails.privacyUrl = jsonObject
						.getString("LaunchButtonBGColor");
				String locale = urlDecode(jsonObject
						.getString("LaunchButtonText"));
				// The literal text "null" is treated as absent, as is an empty string.
				locale = (TextUtils.isEmpty(locale) || locale.equals("null")) ? null
						: locale;
				campaigndetails.locale = locale;
				campaigndetails.deepLink = jsonObject
						.getString("LaunchButtonTextColor");
				campaigndetails.userEmail = jsonObject
						.getString("CampaignBGColor");
				campaigndetails.phone = urlDecode(jsonObject
						.getString("CampaignTerms"));
				campaigndetails.isDirect = (jsonObject
						.getString("anonymoussharing") == null) ? false
						: jsonObject.getString("anonymoussharing").equals("1") ? true
								: false;
				campaigndetails.secondaryText = jsonObject
						.getString("customdomain");
				String currency = urlDecode(jsonObject
						.getString("RemindButtonText"));
				currency = (TextUtils.isEmpty(currency) || currency
						.equals("null")) ? null : currency;
				campaigndetails.currency = currency;
				// A missing, empty or "null" custom domain falls back to SdkUtils.shortLinkUrl.
				String customDomain = (TextUtils
						.isEmpty(campaigndetails.secondaryText) 
						|| campaigndetails.secondaryText.equals("null")) ? null
						: campaigndetails.secondaryText;
				campaigndetails.isRequired = jsonObject.getString("EnableMini").equalsIgnoreCase("True") ? 
						true : false;
				campaigndetails.isEnabled = jsonObject.getString("EnablePopup").equalsIgnoreCase("True") ?
						true : false;
				String customUrl;
				if (customDomain == null) {
					customUrl = SdkUtils.shortLinkUrl;
				} else {
					customUrl = customDomain.trim();
					if (!customUrl.startsWith("http")) {
						customUrl = "http://" + customUrl;
					}
					// Keep only the scheme and host of the custom domain.
					if ((customUrl.length() > 9 && customUrl.indexOf("/", 8) != -1)) {
						customUrl = customUrl.substring(0,
								customUrl.indexOf("/", 8)) + "/";
					} else if (!customUrl.endsWith("/")) {
						customUrl = customUrl + "/";
					}
				}
				// Each action's id is built from customUrl, so customUrl must already end in "/"
				// at this point.
				campaigndetails.inviteContacts = parseSocialActions(
						jsonObject.getJSONArray("socialactions"),
						jsonObject.getString("shortcode"), context, customUrl);
				campaigndetails.campaignId = jsonObject.getString("lastmodifieddate"); 
				// Overwrites the URL-decoded terms set above with the raw value.
				campaigndetails.phone = jsonObject.getString("CampaignTerms");
				campaigndetails.token = jsonObject.getString("couponsperuser");
				campaigndetails.signature = jsonObject.getString("showcampaignafter");
				campaigndetails.tertiaryText = jsonObject.getString("shortcode");
				campaigndetails.tag = jsonObject.getString("referralcode");
				// Throws if campaignName is null, which the catch turns into a null result;
				// cacheCampaignImages avoids this path only by passing false for the new format.
				if (campaignName
						.equals(CyveriaEnums.ShareChannel.Word_of_Mouth.toString())) {
					if (SdkUtils.isValidValue(jsonObject.get("campaignusertargettingdetails"))) {
						campaigndetails = parseTargetingDetails(
								jsonObject
										.getJSONArray("campaignusertargettingdetails"),
								campaigndetails);
					}
				}
				// The returned value is used only as a presence check for the custom link action.
				String customShareUrl = parseCustomLink(campaigndetails.inviteContacts);
				campaigndetails.sender = customUrl + campaigndetails.tertiaryText;
				// A custom link social action is present.
				if (customShareUrl != null) {
					campaigndetails.showPopup = true;
				}

				Bitmap logoBitmap = null, bannerBitmap = null;
				if (!TextUtils.isEmpty(logoUrl)) {
					logoBitmap = loadCachedImage("CampaignImage", logoUrl,
							campaigndetails.name, context);
				}
				if (!TextUtils.isEmpty(bannerUrl)) {
					bannerBitmap = loadCachedImage("CampaignBGImage",
							bannerUrl, campaigndetails.name, context);
				}

				// When a URL is given but no bitmap loads, the field is left unset and only a log
				// line is written.
				if (!TextUtils.isEmpty(logoUrl) && logoBitmap == null) {
					SdkUtils.logDebug("CyveriaSDK", "Sorry, campaign images are not available.");
				} else {
					campaigndetails.logoBitmap = logoBitmap;
				}
				if (!TextUtils.isEmpty(bannerUrl) && bannerBitmap == null) {
					SdkUtils.logDebug("CyveriaSDK", "Sorry, campaign images are not available.");
				} else {
					campaigndetails.bannerBitmap = bannerBitmap;
				}
				String rewardType =  jsonObject.getString("RewardType");
				// Missing, empty, "null" or "0" reward types give false; any other value gives
				// true.
				campaigndetails.isSocial = (TextUtils.isEmpty(rewardType) || rewardType.equals("null") || rewardType.equals("0")) ? 
						false : true;
				return campaigndetails;
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}

		return null;
	}


	/**
	 * Parse the targeting details from the JSON response
	 */
	private static CampaignDetails parseTargetingDetails(JSONArray jsonArray,
			CampaignDetails campaigndetails) {
		// An exception part-way stops the loop; fields already set are kept and the object is
		// still returned.
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String targetName = jsonObject.getString("targetName");
				String targetValue = jsonObject.getString("TargetValue");
				// Each value is stored as "TargetValue-TargetvalueCondition", so readers must
				// split on the last "-".
				targetValue += "-"
						+ jsonObject.getString("TargetvalueCondition");
				if (targetName.equalsIgnoreCase("Days_After_launch")) {
					campaigndetails.daysAfterLaunch = targetValue;
				}
				if (targetName.equalsIgnoreCase("Number_of_Launches")) {
					campaigndetails.numberOfLaunches = targetValue;
				}
				if (targetName.equalsIgnoreCase("For_Every_NDays")) {
					campaigndetails.forEveryNDays = targetValue;
				}
				if (targetName.equalsIgnoreCase("On_RemindMeLater")) {
					campaigndetails.onRemindMeLater = targetValue;
				}
				if (targetName.equalsIgnoreCase("Show_Campaign_For")) {
					campaigndetails.showCampaignFor = targetValue;
				}
				if (targetName.equalsIgnoreCase("Limit_for_RemindMeLater")) {
					campaigndetails.limitForRemindMeLater = targetValue;
				}
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return campaigndetails;
	}

	/**
	 * Decode the string using UTF-8 standard.
	 */
	protected static String urlDecode(String str) {
		try {
			return URLDecoder.decode(str, "UTF-8");
		} catch (Exception e) {
			return str;
		}
	}

	/**
	 * Replace the placeholders present in the String with its value.
	 */
	private static String replacePlaceholders(String str, Context context) {
		String ret = str;
		try {
			if (TextUtils.isEmpty(str) || str.equals("null")) return str;
			if (ret.contains("#" + SdkUtils.Placeholder.ProductName + "#")) {
				ret = ret.replaceAll("#" + SdkUtils.Placeholder.ProductName + "#", (CyveriaAPI.appSecret != null ? CyveriaAPI.appSecret : ""));
			}
			if (ret.contains("#" + SdkUtils.Placeholder.StoreName + "#")) {
				ret = ret.replaceAll("#" + SdkUtils.Placeholder.StoreName + "#", (CyveriaAPI.lastName != null ? CyveriaAPI.lastName : ""));
			}
			// App name lookup failures are swallowed separately so the earlier replacements are
			// kept.
			try {
				if (ret.contains("#" + SdkUtils.Placeholder.AppName + "#")) {
					ret = ret.replaceAll("#" + SdkUtils.Placeholder.AppName + "#",
							SdkUtils.getAppName(context));
				}
			} catch (Exception e) {}

		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Returns the name of the first custom link action, or null. Throws on a null list.
	 */
	public static String parseCustomLink(List<InviteContact> inviteContacts) {
		for (int i = 0; i < inviteContacts.size(); i++) {
			if (inviteContacts.get(i).email
					.equalsIgnoreCase(SdkUtils.ShareTarget.CustomLink.name())) {
				return inviteContacts.get(i).name;
			}
		}
		return null;
	}

	/**
	 * Returns the share image URL of the first action whose name matches, compared
	 * case-insensitively. Returns null when a matching entry has "No-Image.png", since the loop
	 * goes on to later entries.
	 */
	private static String getShareImageUrl(JSONArray jsonArray,
			String targettype) {
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				if (jsonArray.getJSONObject(i).getString("socialActionName")
						.equalsIgnoreCase(targettype)) {
					if (!jsonArray.getJSONObject(i).getString("shareImageUrl")
							.equalsIgnoreCase("No-Image.png"))
						return jsonArray.getJSONObject(i).getString(
								"shareImageUrl");
				}
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return null;
	}


	/**
	 * Parse the list of campaigns from the response or the given array.
	 */
	protected static List<CampaignHack> parseCampaignList(String response,
			JSONArray responseArray) {
		List<CampaignHack> campaignHacks = new ArrayList<CampaignHack>();
		try {
			if (responseArray == null) {
				if (response == null) {
					return campaignHacks;
				} else {
					responseArray = new JSONArray(response);
				}
			}
			for (int i = 0; i < responseArray.length(); i++) {
				CampaignHack campaignHack = new CampaignHack();
				campaignHack.campaignId = responseArray.getJSONObject(i)
						.getString("campaignid");
				campaignHack.growthHackType = responseArray.getJSONObject(i).getString("growthhacktype");
				campaignHacks.add(campaignHack);
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return campaignHacks;
	}

	/**
	 * Parse the social actions from the API response.
	 * 
	 * @param jSONArray
	 *            JSONArray response having the social actions
	 * @return List of social actions
	 */
	private static List<InviteContact> parseSocialActions(JSONArray jSONArray,
			String shortcode, Context context, String customLink) {
		List<InviteContact> socialActions = new ArrayList<InviteContact>();
		try {
			for (int index = 0; index < jSONArray.length(); index++) {
				JSONObject jSONObject = jSONArray.getJSONObject(index);
				InviteContact inviteContact = new InviteContact();
				inviteContact.name = jSONObject.getString("socialActionId");
				inviteContact.phone = replacePlaceholders(
						urlDecode(jSONObject.getString("shareMessage")), context);
				inviteContact.email = jSONObject.getString("socialActionName");
				inviteContact.avatarUrl = replacePlaceholders(
						urlDecode(jSONObject.getString("shareTitle")), context);
				inviteContact.label = jSONObject.getString("shareImageUrl");
				inviteContact.rank = Integer.parseInt(jSONObject.getString("displayOrder"));
				inviteContact.id = customLink + shortcode + "/"
						+ inviteContact.name;
				// Selected is true only when confirmation is explicitly "false".
				inviteContact.selected = jSONObject.getString("isActionConfirmedReqired").equalsIgnoreCase("false") ? 
						true : false;
				inviteContact.label = (inviteContact.label != null && (inviteContact.label
						.equals("null") || inviteContact.label
						.equals("No-Image.png"))) ? null : inviteContact.label;
						socialActions.add(inviteContact);
			}

			// Add a GMail entry copied from the Mail action.
			InviteContact pref = CyveriaManager.findCampaignByName(
					socialActions, SdkUtils.ShareTarget.Mail.toString());
			// The GMail copy shares the Mail action's id, rank and texts, so both targets resolve
			// to the same share link.
			if (pref != null) {
				InviteContact clone = new InviteContact();
				clone.email = SdkUtils.ShareTarget.GMail.toString();
				clone.name = pref.name;
				clone.phone = pref.phone;
				clone.avatarUrl = pref.avatarUrl;
				clone.label = pref.label;
				clone.rank = pref.rank;
				clone.id = pref.id;
				clone.selected = pref.selected;
				socialActions.add(clone);
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return socialActions;
	}

	/**
	 * Load the campaign image from external storage, or fall back to the
	 * bitmap held by CyveriaAPI.
	 * 
	 * @param campaign
	 *            : Loading specific campaign images only.
	 * @return bitmap Bitmap
	 */
	private static Bitmap loadCachedImage(String imageType, String imageUrl,
			String campaign, Context context) {
		Bitmap loBitmap = null;
		String loImageDir = Environment.getExternalStorageDirectory()
				+ "/.androidlav/" + campaign + "-" + imageUrl;
		File loSDImageDir = new File(loImageDir);

		boolean loIsSDPresent = SdkUtils.isExternalStorageWritable(context);
		if (!loIsSDPresent || !loSDImageDir.exists()) {
			if (imageType.equals("CampaignImage"))
				loBitmap = CyveriaAPI.bannerBitmap != null ? CyveriaAPI.bannerBitmap
						: null;
				else if (imageType.equals("CampaignBGImage"))
					loBitmap = CyveriaAPI.thumbnailBitmap != null ? CyveriaAPI.thumbnailBitmap
							: null;
		} else {
			try {
				loBitmap = BitmapFactory.decodeFile(loSDImageDir
						.getAbsolutePath());
			} catch (Exception e) {
			}
		}
		return loBitmap;
	}

	/***
	 * fetch campaign images and cache them.
	 *            @param context
	 *            Context
	 */
	protected static void cacheCampaignImages(Context context) {
		try {
			List<CampaignHack> campaignHacks = parseCampaignList(
					UserPrefs.getString("listofcampaigns"), null);
			for (int i = 0; i < campaignHacks.size(); i++) {
				String campaignResponse = UserPrefs
						.getCampaignString(campaignHacks.get(i).campaignId);
				CampaignDetails campaignDetails = parseCampaign(
						campaignResponse, null, null, null, false);
				if (campaignDetails != null) {
					// Reuses referralCode to carry the growth hack type into the fetch calls.
					campaignDetails.referralCode = campaignHacks.get(i).growthHackType;
					if (!TextUtils.isEmpty(campaignDetails.title)) {
						Bitmap bannerBitmap = loadCachedImage("CampaignImage",
								campaignDetails.title, campaignDetails.name,
								context);
						if (bannerBitmap == null)
							ResponseParser.fetchShareImage(
							        campaignDetails.title,
								campaignDetails.name + "-"
								+ campaignDetails.title,campaignDetails.referralCode);
					}
					if (!TextUtils.isEmpty(campaignDetails.description)) {
						Bitmap thumbnailBitmap = loadCachedImage(
								"CampaignBGImage", campaignDetails.description,
								campaignDetails.name, context);
						if (thumbnailBitmap == null)
							ResponseParser.fetchReferrerImage(
									campaignDetails.description,
									campaignDetails.name + "-"
											+ campaignDetails.description,campaignDetails.referralCode);
					}
					if (SdkUtils.isExternalStorageWritable(context)) {
						// The suffixes passed here must match the names given to fetchImage, or
						// the images are fetched again on every pass.
						if (!TextUtils.isEmpty(campaignDetails.emailBody) && !(isImageCached(ResponseParser.storagePath,
								context,
								null, campaignDetails.name, "instagram"))) {
							ResponseParser.fetchImage(
									campaignDetails.emailBody,
									campaignDetails.name + "-instagram");
						}
						if (!TextUtils.isEmpty(campaignDetails.emailSubject)
								&& !(isImageCached(ResponseParser.storagePath,
										context,
										CyveriaAPI.shareSubject,
										campaignDetails.name, "pinterest"))) {
							ResponseParser.fetchImage(
									campaignDetails.emailSubject,
									campaignDetails.name + "-pinterest");
						}
						if (!TextUtils.isEmpty(campaignDetails.twitterText)
								&& !(isImageCached(ResponseParser.storagePath,
										context, CyveriaAPI.shareUrl,
										campaignDetails.name, "twitter.jpg"))) {
							ResponseParser.fetchImage(
									campaignDetails.twitterText,
									campaignDetails.name + "-twitter.jpg");
						}
						if (!TextUtils.isEmpty(campaignDetails.smsText)
								&& !(isImageCached(ResponseParser.storagePath,
										context,
										CyveriaAPI.shareImageUrl,
										campaignDetails.name, "whatsapp.jpg"))) {
							ResponseParser.fetchImage(
									campaignDetails.smsText,
									campaignDetails.name + "-whatsapp.jpg");
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}


	/**
	 * Store the campaign name with a callback: as the current one, or, when
	 * shouldSave is set and ResponseParser is enabled, as the last one.
	 * 
	 * @param message
	 *            Campaign name to store
	 */
	protected static void queueMessage(String message, boolean shouldSave) {
		if (!shouldSave) {
			CyveriaManager.defaultCallback = CyveriaManager.campaignCallback;
			CyveriaManager.currentCampaignName = message;
		} else if (ResponseParser.isEnabled) {
			CyveriaManager.pendingCallback = CyveriaManager.inviteCallback;
			CyveriaManager.lastCampaignName = message;
		}
	}

	/**
	 * Append a social action to the stored queue of old social actions.
	 *  @param jSONObject
	 *            : JSONObject to store.
	 *            @param context
	 *            Context
	 */
	protected static void appendOldSocialAction(JSONObject jSONObject,
			Context context) {
		try {
			// Builds the static preferences as a side effect. It does nothing after clearAll until
			// reset is called, in which case reads return null and writes are dropped.
			new UserPrefs(context);
			String loOldSocialActions = UserPrefs
					.getString("oldsocialactions");
			if (loOldSocialActions == null) {
				loOldSocialActions = new JSONArray().put(
						jSONObject.put("id", "")).toString();
				UserPrefs.setString("oldsocialactions",
						loOldSocialActions);
			} else {
				JSONArray loOldSocialActionsArray = new JSONArray(
						loOldSocialActions);
				loOldSocialActionsArray.put(jSONObject.put("id",
						loOldSocialActionsArray.length()));
				UserPrefs.setString("oldsocialactions",
						loOldSocialActionsArray.toString());
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Check whether image is cached and pass the path to CyveriaAPI.
	 */
	public static boolean isImageCached(String imageUrl, Context context, String alternatePath,
			String campaignId, String type) {
		try {
			if (SdkUtils.isExternalStorageWritable(context)) {
				if (TextUtils.isEmpty(alternatePath)) {
					imageUrl = imageUrl + "/" + campaignId + "-" + type;
				}
				else
					imageUrl = alternatePath;
				File dir = new File(imageUrl);
				if ("instagram".equals(type))
					CyveriaAPI.setShareMessage(imageUrl);

				if (dir.exists()) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	// For fetching index for specific campaign
	/**
	 * Find and return the index in @param campaignList corresponding to @param
	 * campaignId
	 */
	protected static int indexOfCampaign(String campaignId,
			JSONArray campaignList) {
		try {
			if (campaignList != null) {
				for (int i = 0; i < campaignList.length(); i++) {
					if (campaignId.equals(campaignList.getJSONObject(i)
							.getString("CampaignId"))) {
						return i;
					}
				}
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}

		return -1;
	}

	protected static String urlEncode(String str) {
		try {
			return str == null ? null : URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			return str;
		}
	}

	/**
	 * Uses the same queue id scheme as appendOldSocialAction under the "saveconversininfo" key;
	 * that key spelling must stay as is to read existing data.
	 */
	protected static void saveConversionInfo(JSONObject jSONObject,
			Context context) {
		try {
			new UserPrefs(context);

			String loSaveConversionInfo = UserPrefs
					.getString("saveconversininfo");
			if (loSaveConversionInfo == null) {
				loSaveConversionInfo = new JSONArray().put(
						jSONObject.put("id", "")).toString();
				UserPrefs.setString("saveconversininfo", loSaveConversionInfo);
			} else {
				JSONArray loSaveConversionInfoArray = new JSONArray(
						loSaveConversionInfo);
				loSaveConversionInfoArray.put(jSONObject.put("id",
						loSaveConversionInfoArray.length()));
				UserPrefs.setString("saveconversininfo",
						loSaveConversionInfoArray.toString());
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Returns the level.
	 */
	private static int parseLevel(String level) {
		try {
			switch (Integer.parseInt(level)) {
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			default:
				return 1;
			}
		} catch (Exception e) {
			return 1;
		}
	}

	protected static void saveUserInfo(JSONObject jSONObject, Context context) {
		try {
			new UserPrefs(context);
			String loSaveConversionInfo = UserPrefs.getString("updateuserinfo");
			if (loSaveConversionInfo == null) {
				loSaveConversionInfo = new JSONArray().put(
						jSONObject.put("id", "")).toString();
				UserPrefs.setString("updateuserinfo", loSaveConversionInfo);
			} else {
				JSONArray loSaveConversionInfoArray = new JSONArray(
						loSaveConversionInfo);
				loSaveConversionInfoArray.put(jSONObject.put("id",
						loSaveConversionInfoArray.length()));
				UserPrefs.setString("updateuserinfo",
						loSaveConversionInfoArray.toString());
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/***
	 * Save the referral code if none is queued yet.
	 *  @param jSONObject
	 *            JSONObject
	 *            @param context
	 *            Context
	 */
	protected static void queueReferralCode(JSONObject jSONObject,
			Context context) {
		try {
			new UserPrefs(context);
			String queuedReferralCode = UserPrefs
					.getString("queuedreferralcode");
			if (queuedReferralCode == null) {
				queuedReferralCode = new JSONArray()
				.put(jSONObject.put("id", "")).toString();
				UserPrefs.setString("queuedreferralcode",
						queuedReferralCode);
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}
}
