/*
 * Keeps one static SDK state and runs setup, campaign launches, local display rules and server
 * calls through it. initialize must run first: it stores the application context that getStorage
 * and every ApiClient use, syncs the API key with the stored one, counts launches and then fetches
 * the user or refreshes it. A launch maps a channel name to a campaign id from the stored campaign
 * list, parses the campaign on a background thread, checks display rules and passes the result, or
 * null, to the CyveriaAPI callbacks. The rules read counters and dates kept in UserPrefs as
 * delimited strings, which recordRemindLater, incrementCampaignCount and saveLastLaunchDate write.
 * The latest results are held in CampaignHolder, and resetState clears them with the session.
 */
package com.cyveria.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.cyveria.wom.ShareTarget;
import com.cyveria.wom.ShareUtils;
import com.cyveria.wom.WomShare;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONObject;

public final class CyveriaManager
{
	/**
	 * Cleared by launchCampaignSafely before each non-invite launch.
	 */
	protected static CyveriaAPI.StringCallback defaultCallback;
	protected static String currentCampaignName;
	protected static String lastCampaignName;
	/**
	 * Set to null before any invite result is reported.
	 */
	protected static CyveriaAPI.StringCallback pendingCallback;
	/**
	 * Cache for getStorage. resetState drops it so the next access builds a new UserPrefs from the
	 * current appContext.
	 */
	private static UserPrefs storage;
    /**
     * Application context set by initialize, or by resetState if it is still null. getStorage,
     * ApiClient and the background parsing all depend on it being set.
     */
    public static Context appContext;
	/**
	 * Trimmed key from initialize. syncApiKey compares it with the stored "apikey" value.
	 */
	private static String apiKey;

	/**
	 * Routes a channel name into the non-invite launch path with isFromNotification false.
	 */
	protected static CyveriaAPI.StringCallback campaignCallback = new CyveriaAPI.StringCallback() {
		@Override
		public final void onResult(String campaignName) {
			CyveriaManager.launchCampaignSafely(campaignName, false);
		}
	};

	/**
	 * Turns off CampaignParser.enabled and clears the pending callback before it starts the invite
	 * flow. Any exception from the launch is swallowed.
	 */
	protected static CyveriaAPI.StringCallback inviteCallback = new CyveriaAPI.StringCallback() {
		@Override
		public final void onResult(String campaignName) {
			try {
				CampaignParser.enabled = false;
				CyveriaManager.pendingCallback = null;
				CyveriaManager.launchCampaignType(campaignName, false);
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Forwards a finished share to CyveriaAPI's share listeners and ignores errors from them.
	 */
	protected static CyveriaAPI.ShareCallback shareCallback = new CyveriaAPI.ShareCallback() {
		@Override
		public final void onShare(WomShare womShare) {
			try {
				CyveriaAPI.notifyShareCallback(womShare);
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Holds the most recent results. launchCampaignFlow and loadWomCampaign fill these fields,
	 * retryPendingCampaign reads womShare, and resetState clears all of them.
	 */
	public static final class CampaignHolder {
		static InviteContact contact;
		public static CampaignDetails campaignDetails;
		public static CampaignDetails wordOfMouthCampaign;
		public static WomShare womShare;
	}

	/**
	 * Case-insensitive linear search on each contact's email. It returns the first match, or null
	 * for no match or an empty list. name must be non-null.
	 */
	public static InviteContact findCampaignByName(List<InviteContact> contacts, String name) {
		for (int i = 0; i < contacts.size(); i++) {
			if (name.equalsIgnoreCase(contacts.get(i).email)) {
				return contacts.get(i);
			}
		}
		return null;
	}

	protected static String getReferralCode() {
		return getStorage().getString("referralcode");
	}

	protected static String getReferrerCode() {
		return getStorage().getString("referrercode");
	}

	protected static boolean isUserRegistered() {
		return SdkUtils.isRegistered;
	}

    /**
     * Matches name case-insensitively against each target's packageName and returns that target's
     * label, not the target itself. It returns null when nothing matches.
     */
    public static String findCodeByName(ArrayList<ShareTarget> targets, String name) {
        for (int i = 0; i < targets.size(); i++) {
            if (name.equalsIgnoreCase(targets.get(i).packageName)) {
                return targets.get(i).label;
            }
        }
        return null;
    }

	public static JSONObject getSocialActionParams(String socialId, String campaignName, String code, String message)
    {
		return buildSocialActionParams(socialId, campaignName, code, message);
	}

	/**
	 * Acts only when CyveriaAPI.answer is No. It re-reads cyveria.properties for its side effects
	 * on SdkUtils fields. Word_of_Mouth always launches; other channels launch only while
	 * isCheckDue(false) holds. Otherwise a known user gets a GetUserCampaigns refresh instead.
	 */
	protected static void showLaunchBar(Activity activity, final CyveriaEnums.ShareChannel channel) {
		try {
			if (activity == null) {
				SdkUtils.logDebug("CyveriaSDK", "activity should not be null");
			} else if (CyveriaAPI.answer.equals(CyveriaEnums.Answer.No)) {
				readAppKeyFromProperties(appContext);
				boolean launch = channel.equals(CyveriaEnums.ShareChannel.Word_of_Mouth) || isCheckDue(false);
				if (!launch) {
					if (!TextUtils.isEmpty(SessionStore.getUserKey())) {
						new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.GetUserCampaigns, null);
					}
				} else {
						// Passes true as isFromNotification, so a campaign that is found also
						// triggers the refresh at the end of launchCampaignFlow.
						launchCampaignSafely(channel.name(),true);
				}
			}
		} catch (Exception e) {
			SdkUtils.logDebug("CyveriaSDK", "Error in displaying lauch bar deatils " + e.getMessage());
		}
	}

	/**
	 * Keeps an existing appContext. It wipes the stored preferences through the current storage
	 * before dropping the cached instance, then nulls every session, API and holder field it
	 * touches.
	 */
	protected static void resetState(Context context) {
		if(appContext == null && context != null)
			appContext = context.getApplicationContext();
		CyveriaManager.getStorage().clearAll();
		storage = null;
		ApiClient.tempUserKey = null;
		SdkUtils.cachedResponse = null;
		SessionStore.userKey = null;
		SessionStore.statsId = null;
		SessionStore.offerId = null;
		SessionStore.offerTitle = null;
		SessionStore.offerCode = null;
		SessionStore.offerUrl = null;
		SessionStore.offerImage = null;
		SessionStore.campaignList = null;
		SessionStore.referrerKey = null;
		SessionStore.userEmail = null;
		SessionStore.rewardStatus = null;
		SessionStore.installReferrer = null;
		CyveriaAPI.clickId = null;
		CyveriaAPI.referralCode = null;
		CampaignHolder.contact = null;
		CampaignHolder.campaignDetails = null;
		CampaignHolder.wordOfMouthCampaign = null;
		CampaignHolder.womShare = null;
	}

	/**
	 * Lazy and unsynchronized. The instance keeps whatever appContext held on the first call, so
	 * initialize should run before any caller.
	 */
	static UserPrefs getStorage()
	{
		if (storage == null) {
			storage = new UserPrefs(appContext);
		}
		return storage;
	}

	/**
	 * When both the stored and the new key are set and differ, everything is reset.
	 * SdkUtils.cachedResponse is saved before the two resets and put back afterwards, so it
	 * outlives them. The new key is always written and the session is reloaded from preferences
	 * afterwards.
	 */
	private static void syncApiKey() {
		JSONObject response = null;
		String oldKey = getStorage().getString("apikey");
		// a changed api key resets stored data but keeps the cached response
		if (oldKey != null && apiKey != null && !apiKey.equals(oldKey)) {
			response = SdkUtils.cachedResponse;
			CyveriaAPI.resetState(appContext);
			UserPrefs.reset(appContext);
			SdkUtils.cachedResponse = response;
		}
		getStorage().setString("apikey", apiKey);
		SessionStore.loadFromPrefs(appContext);
		if(SessionStore.getUserKey() == null){
			if (!TextUtils.isEmpty(null)) {
				SessionStore.userKey = null;
				getStorage().setString("userkey", null);
			}
		}
	}

	/**
	 * A null context only logs. A null key is read from cyveria.properties. Without a network
	 * the key is only synced, with no user fetch, launch count or reward claim.
	 */
	public static void initialize(Context context, String apiKey) {
		if (context == null) {
			SdkUtils.logDebug("CyveriaSDK", "context should not be null");
		} else {
		try {
				// Keeps the application context rather than the caller's context, so a passed
				// Activity is not retained by these static fields.
				appContext=(context.getApplicationContext());
				UserPrefs.reset(appContext);
				if (apiKey == null) {
					apiKey = CyveriaManager.readAppKeyFromProperties(appContext);
				}
				ApiClient client;
				if (SdkUtils.isNetworkConnected(appContext)) {
					if (!TextUtils.isEmpty(apiKey)) {
						CyveriaManager.apiKey = apiKey.trim();
						syncApiKey();
						client= new ApiClient(appContext);
						try {
							// With no user key but a stored API key, it marks a response as
							// expected and asks for the user. With both keys it reports a
							// successful init carrying the user key and sends the RI action. With
							// neither, no request is made.
							if (TextUtils.isEmpty(SessionStore.getUserKey()) && !TextUtils.isEmpty(SessionStore.getApiKey())) {
								ResponseParser.isEnabled= true;
								client.executeAction(SdkUtils.ApiEndpoint.GetUser, null);
							} else if (!TextUtils.isEmpty(SessionStore.getApiKey()) && !TextUtils.isEmpty(SessionStore.getUserKey())) {
								JSONObject json = new JSONObject();
								json.put("userkey", SessionStore.getUserKey());
								CyveriaAPI.notifyInit(true, json);
								client.executeAction(SdkUtils.ApiEndpoint.RI, null);
							}
							// Written only on the first online initialize. checkDaysAfterLaunch
							// measures days from it.
							String str1 = CyveriaManager.getStorage().getString("firstlaunchdate");
							if (str1 == null) {
								str1 = SdkUtils.formatDate(new Date());
								CyveriaManager.getStorage().setString("firstlaunchdate", str1);
							}
							// Counts each online initialize that has a non-empty key; a stored
							// count of 3 becomes 4. checkNumberOfLaunches compares against this
							// value.
							final int count = CyveriaManager.getStorage().getLaunchesCount();
							CyveriaManager.getStorage().setInt("launchescount", count + 1);
						} catch (Exception e) {
						}
					}
					// The reward is claimed only when a referrer listener is set, and
					// claimReferrerReward also needs a user key.
					if (CyveriaAPI.referrerDataCallback != null)
						CyveriaManager.claimReferrerReward();
					// Registers the shake sensor once. SdkUtils.isRegistered can come from the
					// cyveria.debug property read by readAppKeyFromProperties.
					if(SdkUtils.isRegistered && !ShakeDetector.isListening()){
						ShakeDetector.registerSensor(appContext);
					}
				} else {
					// Offline, only the key sync runs; there is no user request, launch count,
					// reward claim or sensor.
					if (!TextUtils.isEmpty(apiKey)) {
						CyveriaManager.apiKey = apiKey.trim();
						syncApiKey();
					}
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}

		}
	}

	/**
	 * Sets ResponseParser.isEnabled first, which launchCampaignFlow reads as "a fetch is in
	 * progress" to hold back null results. It reads the user key through a new UserPrefs. With a
	 * key it refreshes campaigns; without one it fetches the user.
	 */
	private static void fetchCampaignsForUser()
	{
		ApiClient client = new ApiClient(appContext);
		ResponseParser.isEnabled = true;
		UserPrefs storage = new UserPrefs(appContext);
		String userKey = storage.getString("userkey");
		if (!TextUtils.isEmpty(userKey)) {
			client.executeAction(SdkUtils.ApiEndpoint.GetUserCampaigns, null);
		} else {
			client.executeAction(SdkUtils.ApiEndpoint.GetUser, null);
		}
	}

	/**
	 * Runs on a new thread and reports to no callback; the only result is
	 * CampaignHolder.wordOfMouthCampaign. name must equal a ShareChannel constant, because
	 * Enum.valueOf throws otherwise. campaignDetails.userName must parse as a color. Either
	 * failure is caught and logged.
	 */
	protected static void loadWomCampaign(final String name) {
		new Thread() {
			@Override
			public void run() {
                try {
                    CyveriaManager.getStorage();
                    CampaignParser.parseCampaignList(UserPrefs.getString("listofcampaigns"), null);
                    // Maps the name to a campaign id by matching growthHackType.
                    String code = CyveriaManager.findCampaignCode(name, true);
                    CyveriaManager.getStorage();
                    CampaignDetails campaignDetails = CampaignParser.parseCampaign(UserPrefs.getCampaignString(code), null, CyveriaEnums.ShareChannel.Word_of_Mouth.toString(), CyveriaManager.appContext, true);
                    if (campaignDetails != null) {
						campaignDetails.referralCode = name;
						campaignDetails.shareChannel = Enum.valueOf(CyveriaEnums.ShareChannel.class, name);
						campaignDetails.contacts = ShareUtils.buildShareTargets(campaignDetails.inviteContacts,campaignDetails.name,ResponseParser.storagePath,CyveriaAPI.shareMessage,Color.parseColor(campaignDetails.userName), appContext,campaignDetails.showPopup,CyveriaAPI.shareSubject, CyveriaAPI.shareUrl, CyveriaAPI.shareImageUrl);
						campaignDetails.selectedContacts = ShareUtils.limitTargets(campaignDetails.contacts);
						CampaignHolder.wordOfMouthCampaign = campaignDetails;
						// With no share targets, the reward is enabled at once and the button
						// shows the no-apps message.
						if(campaignDetails.contacts.size()==0) {
							campaignDetails.rewardEnabled = true;
							campaignDetails.buttonLabel = SdkUtils.noShareAppsMsg;
						}
                        CyveriaManager.getStorage();
                        campaignDetails.rewardMessage = UserPrefs.getString("appcustomshareurl");
						CampaignHolder.wordOfMouthCampaign = campaignDetails;
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
		}.start();
	}
	protected static void recordSocialAction(String str1, String str2, String str3)
	{
		// The parameters are placed in SdkUtils.JsonCache.cachedJson before the request is sent
		// with no arguments. CampaignHolder.wordOfMouthCampaign must be loaded, or this line
		// throws.
		SdkUtils.JsonCache.cachedJson = buildSocialActionParams(str1, CampaignHolder.wordOfMouthCampaign.name, str2, str3);
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.RecordSocialActions, null);
	}

	/**
	 * An empty reward status, install referrer or referrer key keeps the current session value.
	 * The email is always set. The offer title, code and URL go to setOfferDetails with null in
	 * the first and last positions, while offerDesc and image travel as request arguments.
	 */
	protected static void updateAppUserInfo(String email, String referrerkey, String rewardStatus, String installReferrer, String offerTitle, String offerCode, String offerUrl, String offerDesc, String image)
	{
		SessionStore.rewardStatus = TextUtils.isEmpty(rewardStatus) ? SessionStore.rewardStatus : rewardStatus;
		SessionStore.setUserEmail(email);
		SessionStore.installReferrer = TextUtils.isEmpty(installReferrer) ? SessionStore.installReferrer : installReferrer;
		SessionStore.referrerKey = TextUtils.isEmpty(referrerkey) ? SessionStore.referrerKey : referrerkey;
		SessionStore.setOfferDetails(null, offerTitle, offerCode, offerUrl, null);
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.UpdateAppUserInfo, new String[]{offerDesc, image});
	}

	/**
	 * Invite variant of launchCampaignFlow.
	 */
	protected static void launchCampaignType(String channel, boolean isFromNotification) {
		launchCampaignFlow(channel, true, isFromNotification);
	}

	/**
	 * Decides whether a campaign can be shown for channel and reports the outcome to the invite
	 * callback (isInvite) or the campaign callbacks. A null result is held back while
	 * ResponseParser.isEnabled marks a fetch in progress.
	 */
	protected static void launchCampaignFlow(final String channel, final boolean isInvite, final boolean isFromNotification) {
		String code;
		try {
			// The log text says activity, but this branch runs when initialize has not stored a
			// context.
			if (appContext == null) {
				SdkUtils.logDebug("CyveriaSDK", "activity should not be null");
				if (isInvite == true) {
					pendingCallback = null;
					CyveriaAPI.notifyInviteCallback((CampaignDetails) null);
				} else {
					CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
				}
			} else {
				CampaignParser.queueMessage(channel, isInvite);
				// Non-invite channels other than Word_of_Mouth need campaign details to be ready
				// in storage. Otherwise the method stops here, reporting null only when no fetch
				// is running.
				if ((!isInvite) && (!channel.equalsIgnoreCase(CyveriaEnums.ShareChannel.Word_of_Mouth.toString())) && (!CyveriaManager.getStorage().isCampaignDetailsReady())){
					if (!ResponseParser.isEnabled) {
						CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
					}
					return;
				}
				// A missing id, or the literal text "null", counts as no campaign.
				code = CyveriaManager.findCampaignCode(channel, true);
				if (code == null || code.equals("null")) {
					// Nothing is fetching and a key exists, so it fetches and reports nothing now.
					// When a fetch is already running, nothing is reported either.
					if (!ResponseParser.isEnabled && !TextUtils.isEmpty(SessionStore.getApiKey())) {
						fetchCampaignsForUser();
					} else {
						if (!ResponseParser.isEnabled) {
							if (isInvite == true) {
								CyveriaManager.pendingCallback = null;
								CyveriaAPI.notifyInviteCallback((CampaignDetails) null);
							} else {
								CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
							}
							SdkUtils.logDebug("CyveriaSDK", "you don't have any active campaigns for " + channel);
						}
					}
				} else {
					// A Word_of_Mouth campaign already in CampaignHolder is reused without
					// parsing. Invites get it directly, while other launches must pass
					// checkLaunchConditions.
					if (channel.equalsIgnoreCase(CyveriaEnums.ShareChannel.Word_of_Mouth.toString()) && CampaignHolder.wordOfMouthCampaign != null) {
						if (isInvite == true){
							CyveriaAPI.notifyInviteCallback(CampaignHolder.wordOfMouthCampaign);
						} else if ((checkLaunchConditions(CampaignHolder.wordOfMouthCampaign))){
							CyveriaAPI.notifyCampaignCallbacks(CampaignHolder.wordOfMouthCampaign);
						}else{
							CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
						}
					}else {
						final CyveriaManager manager = new CyveriaManager();
						// Parsing runs off the caller's thread, so every callback in this block
						// fires on this worker thread.
						new Thread() {
							@Override
							public void run() {
								try {

									CyveriaManager.getStorage();
									CampaignParser.parseCampaignList(UserPrefs.getString("listofcampaigns"), null);
                                    CyveriaManager.getStorage();
                                    CampaignDetails campaignDetails = CampaignParser.parseCampaign(UserPrefs.getCampaignString(code), null, channel, CyveriaManager.appContext, true);
									if (campaignDetails != null) {
										campaignDetails.referralCode = channel;
										campaignDetails.shareChannel = Enum.valueOf(CyveriaEnums.ShareChannel.class, channel);
										// Non-invite launches must pass the display rules. Other
										// channels get recipients built from the invite contacts'
										// emails, in order, and are held as campaignDetails.
										// Word_of_Mouth gets share targets instead.
										if ((isInvite == false)){
											if(CyveriaManager.checkLaunchConditions(campaignDetails)) {
												if (channel.equalsIgnoreCase(CyveriaEnums.ShareChannel.Word_of_Mouth.name()) == false) {
													ArrayList<String> alist = new ArrayList<>();
													for (int i = 0; i < campaignDetails.inviteContacts.size(); i++) {
														alist.add(campaignDetails.inviteContacts.get(i).email);
													}
													campaignDetails.recipients = alist;
													CampaignHolder.campaignDetails = campaignDetails;
												} else if (channel.equalsIgnoreCase(CyveriaEnums.ShareChannel.Word_of_Mouth.name())) {
													campaignDetails.contacts = ShareUtils.buildShareTargets(campaignDetails.inviteContacts, campaignDetails.name, ResponseParser.storagePath, CyveriaAPI.shareMessage, Color.parseColor(campaignDetails.userName), CyveriaManager.appContext, campaignDetails.showPopup, CyveriaAPI.shareSubject, CyveriaAPI.shareUrl, CyveriaAPI.shareImageUrl);
													campaignDetails.selectedContacts = ShareUtils.limitTargets(campaignDetails.contacts);
													CampaignHolder.wordOfMouthCampaign = campaignDetails;
													if(campaignDetails.contacts.size()==0) {
														campaignDetails.rewardEnabled = true;
														campaignDetails.buttonLabel = SdkUtils.noShareAppsMsg;
													}
                                                    CyveriaManager.getStorage();
                                                    campaignDetails.rewardMessage = UserPrefs.getString("appcustomshareurl");
													CampaignHolder.wordOfMouthCampaign = campaignDetails;
												}
                                                CyveriaAPI.notifyCampaignCallbacks(campaignDetails);
												// Records the launch date that checkUnitElapsed
												// measures the every-N rule from.
												CyveriaManager.saveLastLaunchDate();
											}else{
												CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
											}

										}else {
											// Invite launches skip the display rules and always
											// build share targets.
											campaignDetails.contacts = ShareUtils.buildShareTargets(campaignDetails.inviteContacts, campaignDetails.name, ResponseParser.storagePath, CyveriaAPI.shareMessage, Color.parseColor(campaignDetails.userName), CyveriaManager.appContext, campaignDetails.showPopup, CyveriaAPI.shareSubject, CyveriaAPI.shareUrl, CyveriaAPI.shareImageUrl);
											campaignDetails.selectedContacts = ShareUtils.limitTargets(campaignDetails.contacts);
											CampaignHolder.wordOfMouthCampaign = campaignDetails;
											if (campaignDetails.contacts.size() == 0) {
												campaignDetails.rewardEnabled = true;
												campaignDetails.buttonLabel = SdkUtils.noShareAppsMsg;
											}
                                            CyveriaManager.getStorage();
                                            campaignDetails.rewardMessage = UserPrefs.getString("appcustomshareurl");
                                            CampaignHolder.wordOfMouthCampaign = campaignDetails;
                                            CyveriaAPI.notifyInviteCallback(campaignDetails);
                                            CyveriaManager.saveLastLaunchDate();
                                        }
                                    } else {
                                            if (!ResponseParser.isEnabled) {
                                                if (isInvite == true) {
                                                    CyveriaManager.pendingCallback = null;
                                                    CyveriaAPI.notifyInviteCallback((CampaignDetails) null);
                                                } else {
                                                    CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
                                                }
                                            }
                                    }
								} catch (Exception e) {
                                    ThrowableExtension.printStackTrace(e);
                                    // Any failure in the worker reports null to the campaign
                                    // callbacks, including on the invite path.
                                    CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
                                }
							}
						}.start();
					}
					// Runs right after the worker is started, without waiting for it. It refreshes
					// campaigns unless the app is unregistered and a check is due.
					if (isFromNotification == true) {
						if (!SdkUtils.isRegistered && isCheckDue(false)) {
						} else {
							fetchCampaignsForUser();
						}
					}
				}
			}
		} catch (Exception e) {
            // Errors thrown on the caller's thread also report null to the campaign callbacks.
            CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
        }
	}

	/**
	 * A null or empty object is ignored. The data is sent as its JSON string only when a user key
	 * exists.
	 */
	protected static void updateRewardStatus(JSONObject data){
		try{
			if (!TextUtils.isEmpty(SessionStore.getUserKey())) {
				if(data != null && data.length() > 0){
					ApiClient client = new ApiClient(appContext);
					client.executeAction(SdkUtils.ApiEndpoint.UpdateRewardStatus, new String[]{data.toString()});
				}
			} else if (data != null && data.length() > 0) {
				// No user yet: kept until registration, when updateRewardStatus() sends it.
				UserPrefs.setString("pendingrewardstatus", data.toString());
			}
		}catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Sends the reward status held back while no user was registered; called once the user is known.
	 */
	protected static void updateRewardStatus(){
		String pending = UserPrefs.getString("pendingrewardstatus");
		if (pending != null && !TextUtils.isEmpty(SessionStore.getUserKey())) {
			// Removed before sending so it is sent only once. The user key checked above makes the
			// recursive call take the send branch rather than store the data again.
			UserPrefs.remove("pendingrewardstatus");
			try {
				updateRewardStatus(new JSONObject(pending));
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}
	/**
	 * Each configured rule is checked in order: days after first launch, launch count, every N
	 * units, remind later, coupon limit. The first failure returns false. When all of these pass,
	 * the impression and remind-later caps decide. If details is null, the first line throws while
	 * conditionsChecked is still false, so the result is false.
	 */
	public static boolean checkLaunchConditions(CampaignDetails details) {
			boolean isDone = false;
			// result used when a check throws
			boolean conditionsChecked = false;
			try {
				if (details.daysAfterLaunch != null) {
					if (checkDaysAfterLaunch(details.daysAfterLaunch)) {
					} else {
						SdkUtils.logDebug("CyveriaSDK", "DaysAfterlaunch condition failed");
						return isDone;
					}
					conditionsChecked = true;
				}
				if (details.numberOfLaunches != null) {
					if (checkNumberOfLaunches(details.numberOfLaunches)) {
					} else {
						SdkUtils.logDebug("CyveriaSDK", "NumberofLaunches condition failed");
						return isDone;
					}
					conditionsChecked = true;
				}
				if (details.forEveryNDays != null) {
					if (checkEveryNDays(details.forEveryNDays)) {
					} else {
						SdkUtils.logDebug("CyveriaSDK", "ForEveryNDays condition failed");
						return isDone;
					}
					conditionsChecked = true;
				}
				if (details.onRemindMeLater != null) {
					if (isRemindLaterDue(details.onRemindMeLater, details.name)) {
					} else {
						SdkUtils.logDebug("CyveriaSDK", "OnRemindMeLater condition failed");
						return isDone;
					}
				}
				// From here on, an exception makes the result true.
				conditionsChecked = true;
				if (details.token != null) {
					if (checkCouponLimit(details.token, details.name)) {
					} else {
						SdkUtils.logDebug("CyveriaSDK", "CouponsperUser condition failed");
						return isDone;
					}
				}
				// imageUrl and iconUrl carry the impression cap and the remind-later-click cap.
				if (checkPreviousImpressions(details.imageUrl, details.iconUrl, details.name)) {
					isDone = true;
				} else {
					SdkUtils.logDebug("CyveriaSDK", "Failed max impressions or max remind later clicks");
				}
			} catch (Exception e) {
				new StringBuilder("Error in launchdetails setting method ").append(e.getMessage());
				isDone = conditionsChecked;
			}
			return isDone;

	}

	/**
	 * params is "value-operator". The stored entries are "name&days&date", separated by ";". For
	 * this campaign's entry, the days since its date are tested with the params value and
	 * operator; the stored days field is not read. A missing entry, no stored data or any error
	 * gives true.
	 */
	private static boolean isRemindLaterDue(String params, String campaignname) {
		try {
			if (params != null) {
				String remindlaterdetails = CyveriaManager.getStorage().getString("remindlatercampaigndetails");
				//name&days&date
				if (remindlaterdetails != null) {
					String[] array1 = remindlaterdetails.split(";");
					for (String str2 : array1) {
						String[] array2 = str2.split("&");
						if (array2[0].equals(campaignname)) {
							String[] array3 = params.split("-");
							boolean isdue = checkRangeCondition(array2[2], false, array3[0], -1, Integer.parseInt(array3[1]));
							return isdue;
						}
					}
				}
				return true;
			}

		} catch (Exception e) {
		}
		return true;
	}

	/**
	 * In launch mode only the equalto operator can fail, when launchcount is below parsevalue;
	 * every other operator passes. In date mode it counts whole days since prevdate, truncated.
	 * lessthan passes when the count is below parsevalue, greaterthan when above, equalto when at
	 * least parsevalue, and inbetween when strictly between parsevalue and launchcount, which
	 * serves as the upper bound. For example, 5 days with greaterthan 3 passes. Unknown operators
	 * and errors pass.
	 */
	private static boolean checkDaysCondition(String prevdate, boolean isnumberlaunches, int parsevalue, int launchcount, int operator_in) {
		boolean islaunchvalid = true;
		try {
			SdkUtils.ConditionOperator operator = SdkUtils.ConditionOperator.fromCode(operator_in);
			long difference = 0;
			if (!isnumberlaunches) {
				difference = (SdkUtils.getCurrentTimeMillis() - SdkUtils.parseDateToMillis(prevdate)) / SdkUtils.oneDayMillis;

			} else {
				if (operator == SdkUtils.ConditionOperator.equalto && launchcount < parsevalue) {
					islaunchvalid = false;
				}
				return islaunchvalid;
			}
			if (operator == SdkUtils.ConditionOperator.lessthan) {
				if (difference >= parsevalue) {
					islaunchvalid = false;
				}
			} else if (operator == SdkUtils.ConditionOperator.greaterthan) {
				if (difference <= parsevalue) {
					islaunchvalid = false;
				}
			} else if (operator == SdkUtils.ConditionOperator.equalto) {
				if (difference < parsevalue) {
					islaunchvalid = false;
				}
			} else if (operator == SdkUtils.ConditionOperator.inbetween) {
				if (difference <= parsevalue || difference >= launchcount) {
					islaunchvalid = false;
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return islaunchvalid;
	}

	private static boolean checkRangeCondition(String prevdetails, boolean isnumberlaunches, String prevvalue, int launchcount, int operator) {
		boolean islaunchvalid = true;
		try {
			// A "min,max" value sends min as the threshold and max through the launchcount slot,
			// which inbetween uses as its upper bound. For example, "2,7" becomes
			// checkDaysCondition(prev, flag, 2, 7, op). Parse errors give true.
			if (prevvalue.contains(",")) {
				String[] rangevalues = prevvalue.split(",");
				int min = Integer.parseInt(rangevalues[0]);
				int max = Integer.parseInt(rangevalues[1]);
				islaunchvalid = checkDaysCondition(prevdetails, isnumberlaunches, min, max, operator);
			} else {
				if (checkDaysCondition(prevdetails, isnumberlaunches, Integer.parseInt(prevvalue), launchcount, operator)) {

				} else {
					islaunchvalid = false;
				}
			}
		} catch (Exception e) {
		}
		return islaunchvalid;
	}

	/**
	 * With checkLocation it uses "locationdate" and oneWeekMillis; otherwise it uses
	 * "lastcampaigncheckeddate" and halfHourMillis. A missing date is due. Otherwise it is due
	 * only while less than one whole unit has passed: 0.5 units truncates to 0 and is due, while
	 * 1.2 units gives 1 and is not. Errors give false.
	 */
	public static boolean isCheckDue(boolean checkLocation) {
		boolean islocationdue = false;
		try {
			long minutesdifference = 0;
			long halfhour = SdkUtils.halfHourMillis;
			String prevdate = null;
			if (checkLocation) {
				prevdate = CyveriaManager.getStorage().getString("locationdate");
				halfhour= SdkUtils.oneWeekMillis;
			} else {
				prevdate = CyveriaManager.getStorage().getString("lastcampaigncheckeddate");
			}
			if (TextUtils.isEmpty(prevdate)) {
				return true;
			} else {
				minutesdifference = (SdkUtils.getCurrentTimeMillis() - SdkUtils.parseDateToMillis(prevdate)) / halfhour;
				if (minutesdifference <= 0) {
					islocationdue = true;
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return islocationdue;
	}

	protected static String getAttributionSetting() {
		return CyveriaManager.getStorage().getString("attributionsetting");
	}

	/**
	 * Loads assets/cyveria.properties and returns the trimmed "cyveria.appkey" value, or null. As
	 * side effects, three other keys set SdkUtils fields and "cyveria.debug" sets
	 * SdkUtils.isRegistered. If reading fails, the problem is logged only when no API key has been
	 * stored yet.
	 */
	private static String readAppKeyFromProperties(Context context) {
		String appkey = null;
		InputStream inputStream = null;
		try {
			inputStream = context.getResources().getAssets().open("cyveria.properties");
			Properties properties = new Properties();
			properties.load(inputStream);
			Set<Map.Entry<Object, Object>> secren = properties.entrySet();
			for (Map.Entry<Object, Object> namenote : secren) {
				String device = (String) namenote.getKey();
				String token = (String)namenote.getValue();
				if (device.equals("twitter.com.consumer_key")) {
					SdkUtils.cachedAdvertisingId = token.trim();
                }
				if (device.equals("twitter.com.consumer_secret"))
					SdkUtils.cachedIpAddress = token.trim();
				if (device.equals("graph.facebook.com.consumer_key"))
					SdkUtils.pendingReferrerKey = token.trim();
				if (device.equals("cyveria.appkey")) {
					appkey = token.trim();
				}
				if (device.equals("cyveria.debug"))
					SdkUtils.isRegistered = Boolean.parseBoolean(token.trim());
			}


		} catch (Exception e) {
			if(apiKey ==null)
				SdkUtils.logDebug("CyveriaSDK", "problem in getting details from cyveria.properties.");
		}
        return appkey;
	}

	/**
	 * Scans the stored campaign list in order. With isFromParser, a growthHackType match returns
	 * the campaignId. In both modes, a campaignId match returns the growthHackType. Each entry is
	 * tested both ways before moving to the next, and an empty list gives null.
	 */
	protected static String findCampaignCode(String name, boolean isFromParser)
	{
		String listOfCampaigns = CyveriaManager.getStorage().getString("listofcampaigns");
		if (!TextUtils.isEmpty(listOfCampaigns)){
			List<CampaignHack> campaigns = CampaignParser.parseCampaignList(listOfCampaigns, null);
			for (int i = 0; i < campaigns.size(); i++) {
				if (isFromParser && name.equalsIgnoreCase(campaigns.get(i).growthHackType)) {
					return campaigns.get(i).campaignId;
				}
				if (name.equalsIgnoreCase(campaigns.get(i).campaignId)) {
					return campaigns.get(i).growthHackType;

				}
			}
		}
		return null;
	}

	/**
	 * Failures while building are logged, and the partly filled object is returned.
	 */
	private static JSONObject buildSocialActionParams(String socialAction, String campaignname, String code, String message) {
			JSONObject json = new JSONObject();
			try {
				json.put("apikey", SessionStore.getApiKey());
				json.put("userkey", SessionStore.getUserKey());
				json.put("campaignid", campaignname);
				json.put("shortcode", code);
				json.put("socialActionId", socialAction);
				// org.json's put with a null value removes the key, so these null fields are left
				// out of the request.
				json.put("FBAccessToken", null);
				json.put("emailid", null);
				json.put("username", CampaignParser.urlEncode(null));
				json.put("TwitterHandle", null);
				json.put("TwitterAccessToken", null);
				json.put("TwitterSecret", null);
				json.put("TwitterFriends", null);
				json.put("TwitterFollowers", null);
				json.put("TwitterProfilePicture", null);
				json.put("shareMessage", CampaignParser.urlEncode(message));
				json.put("productdetails", CampaignParser.urlEncode(null));
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
			return json;
	}

	/**
	 * Saves "name&days&today" for the campaign and counts one remind-later click. An existing
	 * entry for the campaign is replaced and a missing one is appended; with no stored value at
	 * all, a fresh one is written.
	 */
	public static void recordRemindLater(CampaignDetails details) {
		try {
			if (details != null) {
				String remindMeLater = null;
				String campaignName = details.name;
				String params = details.onRemindMeLater;
				if(params !=null) {
					try {
						// Only the part before the first "-" is stored as the days value.
						String[] paramsarray = params.split("-");
						remindMeLater = paramsarray[0];//days
						incrementCampaignCount(campaignName,true); //increase reminder later count
						String remindLaterDetails = UserPrefs.getString("remindlatercampaigndetails");//get all remind later campaign details
						if (remindLaterDetails != null) {
							// Splits with the same ";" and "&" separators that isRemindLaterDue
							// reads.
							String[] array1 = remindLaterDetails.split(";");
							boolean found = false;
							for (String campaignDetails : array1) {
								String[] array2 = campaignDetails.split("&");
								if (array2[0] != null && array2[0].equals(campaignName)) {
									String latestdetails = campaignName + "&" + remindMeLater + "&" + SdkUtils.formatDate(new Date());
									// String.replace is literal, so every identical copy of the
									// old entry text is rewritten.
									String data = remindLaterDetails.replace(campaignDetails, latestdetails);
									UserPrefs.setString("remindlatercampaigndetails", data);
									found = true;
									break;
								}
							}
							if (!found) {
								UserPrefs.setString("remindlatercampaigndetails", remindLaterDetails + ";" + campaignName + "&" + remindMeLater + "&" + SdkUtils.formatDate(new Date()));
							}

						}else{
							String defaultSettings = campaignName + "&" + remindMeLater + "&" + SdkUtils.formatDate(new Date());
							UserPrefs.setString("remindlatercampaigndetails", defaultSettings);
						}
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
		}catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Adds to the local impression count, then reports the impression; the flags "true","false"
	 * differ from recordClick's "false","true".
	 */
	protected static void recordImpressionClick(String campaignName) {
		incrementCampaignCount(campaignName, false);
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.RecordImpressionsClicks, new String[]{campaignName, "true", "false"});
	}

	/**
	 * days is a whole-day limit N, and 0 turns the check off. The entries in "couponsdistributed"
	 * are read as "name%date", separated by ";". The rule fails while fewer than N whole days have
	 * passed since this campaign's date: N=7 with 3 days fails. A non-numeric N or any error
	 * passes.
	 */
	private static boolean checkCouponLimit(String days, String campaignname) {
		boolean iscouponvalid = true;
		try {
			int limit = Integer.parseInt(days);
			if (limit != 0) {
				String couponsPrevious = CyveriaManager.getStorage().getString("couponsdistributed");//endtime%coupons
				if (couponsPrevious != null && !TextUtils.isEmpty(days)) {
					String[] array1 = couponsPrevious.split(";");
					for (String str2 : array1) {
						String[] array2 = str2.split("%");
						if (array2[0] != null && array2[0].equals(campaignname) && !TextUtils.isEmpty(array2[1])) {
							long difference = (SdkUtils.getCurrentTimeMillis() - SdkUtils.parseDateToMillis(array2[1])) / SdkUtils.oneDayMillis;
							if (difference < Integer.parseInt(days)) {
								iscouponvalid = false;
							}
							break;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return iscouponvalid;
	}

	/**
	 * Caps come from the number before the first "-" of each argument, and an empty argument means
	 * 0. Entries are "name-impressions-remindclicks", separated by ":". For example, an impression
	 * cap of 5 with "promo-5-1" fails. With both caps 0, or no entry, it passes. With both caps
	 * set, reaching either cap fails; below them, the scan continues.
	 */
	private static boolean checkPreviousImpressions(String maximpressions, String maxremindmelaterclicks, String campaignname) {

		boolean ismaxexceeded = true;
		try {
			String previousImpressions = UserPrefs.getString("campaignsprevious");
			int maxImpressions = TextUtils.isEmpty(maximpressions) ? 0 : Integer.parseInt(maximpressions.split("-")[0]);
			int maxRemindLaterClicks = TextUtils.isEmpty(maxremindmelaterclicks) ? 0 : Integer.parseInt(maxremindmelaterclicks.split("-")[0]);
			if (previousImpressions != null) {
				String[] array1 = previousImpressions.split(":");
				for (String str2 : array1) {
					String[] array2 = str2.split("-");
					if (array2[0] != null && array2[0].equals(campaignname)) {
						if (maxImpressions == 0 && maxRemindLaterClicks == 0) {
							break;
						} else if (maxImpressions == 0 && maxRemindLaterClicks != 0) {
							if (Integer.parseInt(array2[2]) >= maxRemindLaterClicks) {
								ismaxexceeded = false;
							}
							break;
						} else if (maxImpressions != 0 && maxRemindLaterClicks == 0) {
							if (Integer.parseInt(array2[1]) >= maxImpressions) {
								ismaxexceeded = false;
							}
							break;
						} else if (Integer.parseInt(array2[1]) >= maxImpressions || Integer.parseInt(array2[2]) >= maxRemindLaterClicks) {
							return false;
						}
					}

				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

		return ismaxexceeded;
	}

	protected static void getUserPoints(CampaignDetails campaign)
	{
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.GetUserPoints, new String[]{campaign.name});
	}

	protected static void recordClick(String campaignName)
	{
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.RecordImpressionsClicks, new String[]{campaignName, "false", "true"});
	}

	/**
	 * Clears the default callback, then starts the non-invite flow and logs anything it throws.
	 */
	protected static void launchCampaignSafely(String channel, boolean isFromNotification)
	{
		try
		{
			defaultCallback = null;
			launchCampaignFlow(channel, false, isFromNotification);
		}
		catch (Exception e)
		{
			ThrowableExtension.printStackTrace(e);
		}
	}

	protected static boolean isAttributionConfirmed()
	{
		return CyveriaManager.getStorage().getBoolean("isattributionconfirmed");
	}

	protected static void setCustomUrl(String referralUrl)
	{
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.SetCustomurl, new String[]{referralUrl});
	}

	/**
	 * Adds one to the impression count, or to the remind-later count, of the campaign's
	 * "name-impressions-remindclicks" entry. The first write for a campaign starts it at
	 * "name-1-0". When some other campaign's entry exists but this one has none, a new entry is
	 * appended.
	 */
	protected static void incrementCampaignCount(String campaignname, boolean isRemindMeLaterClick) {
			try {
				String previousImpressions = UserPrefs.getString("campaignsprevious");//campaignname-impressions-remindmelater clicks;
				if (previousImpressions != null) {
					String[] array1 = previousImpressions.split(":");
					boolean found = false;
					for (String str2 : array1) {
						String[] array2 = str2.split("-");
						if (array2[0] != null && array2[0].equals(campaignname)) {
							if (!isRemindMeLaterClick) {//normal impression click
								array2[1] = String.valueOf(Integer.parseInt(array2[1]) + 1);
							} else { //increase remind later clicks
								array2[2] = String.valueOf(Integer.parseInt(array2[2]) + 1);
							}
							// replaceAll reads the old entry as a regular expression and rewrites
							// every match. For an impression, "promo-2-0" becomes "promo-3-0".
							String data = previousImpressions.replaceAll(str2, array2[0] + "-" + array2[1] + "-" + array2[2]);
							UserPrefs.setString("campaignsprevious", data);
							found = true;
							break;
						}
					}
					if (!found) {
						UserPrefs.setString("campaignsprevious", previousImpressions + ":" + campaignname + (isRemindMeLaterClick ? "-0-1" : "-1-0"));
					}
				}else {
					String defaultSettings = campaignname + "-1-0";
					UserPrefs.setString("campaignsprevious", defaultSettings);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
	}

	protected static boolean isExistingUser()
	{
		return CyveriaManager.getStorage().getBoolean("isexistinguser");
	}

	/**
	 * Without coarse or fine location permission, only the user stats request is sent. With
	 * permission, a last known location goes to reverse geocoding. Otherwise updates are requested
	 * from the network provider, or from GPS if only GPS is on, every 50000 ms with no minimum
	 * distance. With neither provider on, or on any error, the stats are updated with false.
	 */
	protected static void sendLocation()
	{
		Context context = appContext;
		if ((SdkUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) || (SdkUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")))
		{
			LocationTracker locationtracker = new LocationTracker(context);
			try
			{
				Location location = locationtracker.getLastKnownLocation();
				if (location == null)
				{
					locationtracker.locationManager = ((LocationManager)locationtracker.context.getSystemService(Context.LOCATION_SERVICE));
					locationtracker.listener = locationtracker.new LocationUpdateListener();
					boolean isGPSProviderEnabled = locationtracker.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
					boolean isNetworkProviderEnabled = locationtracker.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
					if (isNetworkProviderEnabled) {
                        locationtracker.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 50000L, 0.0F, locationtracker.listener);
                    } else if (isGPSProviderEnabled) {
                        locationtracker.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 50000L, 0.0F, locationtracker.listener);
                    } else {
						locationtracker.updateLocationStats(Boolean.valueOf(false));
					}
				}
				else
				{
					locationtracker.new ReverseGeocodeTask(location).execute(new Void[0]);
				}
			}
			catch (Exception exception)
			{
				locationtracker.updateLocationStats(Boolean.valueOf(false));
			}
		}
		else
		{
			new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.RecordAppUserStats, null);
		}
	}

	protected static void getCampaignTerms(String campaignname)
	{
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.GetCampaignTerms, new String[]{campaignname});
	}

	/**
	 * Read by checkUnitElapsed for the every-N-units rule.
	 */
	protected static void saveLastLaunchDate()
	{
		CyveriaManager.getStorage().setString("lastlaunchdate", SdkUtils.formatDate(new Date()));
	}

	protected static void updateReferrerKey(String referrerkey)
	{
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.UpdateReferrerKey, new String[]{referrerkey});
	}

	/**
	 * Does nothing until a user key exists.
	 */
	protected static void claimReferrerReward()
	{
		if (!TextUtils.isEmpty(SessionStore.getUserKey())) {
			new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.ClaimReferrerReward, null);
		}
	}

	protected static void submitReferralCode(String referralcode)
	{
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.SubmitReferralCode, new String[]{referralcode});
	}

	protected static void registerDebug()
	{
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.debugregister, null);
	}

	protected static void getUserData(String userkey)
	{
		new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.GetUserData, new String[]{userkey});
	}

	protected static void getUserCoupons()
	{
		if (!TextUtils.isEmpty(SessionStore.getUserKey())) {
			new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.getusercoupons, null);
		}
	}

	private static boolean checkEveryNDays(String params) {
		// An "N,unit" value checks the unit after the comma; a bare "N-..." value checks whole
		// days, and N of 0 turns the check off. N whole units must have passed since the last
		// launch.
		boolean iscouponvalid = true;
		try {
			if (params.contains(",")) {
				String[] everynparams = params.split(",");
				// For example, "2,hours" requires two whole hours since the last launch. A
				// non-numeric count throws, and the rule then passes.
				iscouponvalid = checkUnitElapsed(everynparams[1], Integer.parseInt(everynparams[0]));
			} else {
				int days = Integer.parseInt(params.split("-")[0]);
				if (days != 0) {
					iscouponvalid = checkUnitElapsed("days", days);
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return iscouponvalid;
	}

	protected static void getUserRewardDetails() {
		if (!TextUtils.isEmpty(SessionStore.getUserKey())) {
			new ApiClient(appContext).executeAction(SdkUtils.ApiEndpoint.getUserRewardDetails, null);
		}
	}

	/**
	 * Passes once count whole units (at least one) have elapsed since the stored last launch date;
	 * with no stored date or a null unit it passes. An unknown unit name falls back to days.
	 */
	private static boolean checkUnitElapsed(String unit, int count) {
		boolean islaunchvalid = true;
		try {
			String prevdate = CyveriaManager.getStorage().getString("lastlaunchdate");
			if (!TextUtils.isEmpty(prevdate) && unit != null) {
				long difference = SdkUtils.oneDayMillis;
				if (unit.equalsIgnoreCase("hours"))
					difference = SdkUtils.oneHourMillis;
				if (unit.equalsIgnoreCase("days"))
					difference = SdkUtils.oneDayMillis;
				if (unit.equalsIgnoreCase("weeks"))
					difference = SdkUtils.oneWeekMillis;
				if (unit.equalsIgnoreCase("months"))
					difference = SdkUtils.oneMonthMillis;

				// Elapsed time truncated to whole units. For example, "hours" with count 2 and 90
				// minutes elapsed gives 1, which is below 2, so the rule fails.
				long units = (SdkUtils.getCurrentTimeMillis() - SdkUtils.parseDateToMillis(prevdate)) / difference;
				if (units < Math.max(count, 1)) {
					islaunchvalid = false;
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

		return islaunchvalid;
	}

	/**
	 * Resends the stored share to the listeners, if one is held.
	 */
	public static void retryPendingCampaign(){
		if(CampaignHolder.womShare != null )
			CyveriaAPI.notifyShareCallback(CampaignHolder.womShare);
	}

	/**
	 * params is "days-operator". With no first launch date, or days of 0 or less, it passes.
	 * Otherwise the days since the first launch are tested with that value and operator through
	 * checkRangeCondition.
	 */
	private static boolean checkDaysAfterLaunch(String params) {
		boolean islaunchvalid = true;
		try {
			String prevdate = CyveriaManager.getStorage().getString("firstlaunchdate");
			String[] daysparams = params.split("-");
			if (prevdate != null) {
				int days = Integer.parseInt(daysparams[0]);
				if (days > 0) {
					boolean isdue = checkRangeCondition(prevdate, false, daysparams[0], -1, Integer.parseInt(daysparams[1]));
					return isdue;
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return islaunchvalid;
	}

	/**
	 * Each widget is dismissed only if showing, but both references are always cleared. Errors are
	 * ignored.
	 */
	protected static void dismissPopups() {
		try {
			PopupWindow pop = SdkUtils.WidgetHolder.popupWindow;
			if (pop != null && pop.isShowing()) pop.dismiss();
			SdkUtils.WidgetHolder.popupWindow = null;

			Dialog dialog = SdkUtils.WidgetHolder.dialog;
			if (dialog != null && dialog.isShowing()) dialog.dismiss();
			SdkUtils.WidgetHolder.dialog = null;

		} catch (Exception e) {
		}

	}

	/**
	 * params is "launches-operator". Values below 2 pass without a check. Otherwise the stored
	 * launch count is compared: with the operator that fromCode maps to equalto, a value of 5
	 * fails while the count is 3. Parse errors pass.
	 */
	private static boolean checkNumberOfLaunches(String params) {
		boolean islaunchvalid = true;
		try {
			String[] launcheparams = params.split("-");
			int operatorin = Integer.parseInt(launcheparams[1]);
			int launches = Integer.parseInt(launcheparams[0]);
			if (launches >= 2) {
                islaunchvalid = checkRangeCondition(null, true, launcheparams[0], CyveriaManager.getStorage().getLaunchesCount(), operatorin);
            }
		} catch (Exception e) {
		}

		return islaunchvalid;
	}
}
