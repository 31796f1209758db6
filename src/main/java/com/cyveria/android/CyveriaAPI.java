/*
 * Static facade that host app code calls into. Most methods store a listener in a static slot and
 * then hand the request to CyveriaManager. A matching protected notify method later invokes that
 * listener and clears the slot, so each registration is answered at most once, and registering
 * again before the answer replaces the earlier listener. All state is static and shared across the
 * process, including the ConfigBuilder values, so a listener must be set before the call that
 * leads to its notify method. handleReferrer parses install-referrer text into clickId and
 * referralCode and persists them through SharedPrefHandler.
 */
package com.cyveria.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.PopupWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONObject;

import com.cyveria.wom.ShareUtils;
import com.cyveria.wom.WomShare;

/**
 * Extending CyveriaEnums lets ShareChannel and Answer be named unqualified here; apart from
 * isReferrerUser and getUserKey, every member is static.
 */
public class CyveriaAPI extends CyveriaEnums {
	public static String appKey = null;
	public static String appSecret = null;
	public static String userEmail = null;
	public static String firstName = null;
	public static String lastName = null;
	public static Answer answer = Answer.No;
	public static Bitmap logoBitmap=null;
	public static Bitmap iconBitmap=null;
	public static Bitmap bannerBitmap=null;
	public static Bitmap thumbnailBitmap=null;
	public static Bitmap qrBitmap=null;
	public static StatusCallback statusCallback;
	public static InitCallback initCallback;
	protected static SignupCallback signupCallback;
	protected static RewardCallback rewardCallback;

    /**
     * Set by handleReferrer from the avclk parameter; referralCode keeps its old value when that
     * parameter has no second hyphen-separated piece.
     */
    public static String clickId = null, referralCode = null;
	public static ConfigCallback configCallback;
	protected static InviteListCallback inviteListCallback;
	protected static JsonCallback jsonCallback;

	public static ClickIdCallback clickIdCallback;
	public static ReferralCallback referralCallback;
	protected static ConversionEventListner conversionListener;
	protected static ReferrerDataCallback referrerDataCallback;

	protected static UserInstance userInstance;
	/**
	 * Launch-bar listeners served by notifyCampaignCallbacks; inviteCallback is the separate slot
	 * filled by launchCampaign and served by notifyInviteCallback.
	 */
	public static CampaignCallback primaryCallback, secondaryCallback;
	public static CampaignCallback inviteCallback;
	protected static ShareCallback shareCallback;
	protected static ShareDetailsCallback shareDetailsCallback;
	protected static ShareUrlCallback shareUrlCallback;

	/**
	 * True from signup(Context, SignupCallback) until notifySignup delivers a result; the email
	 * overload of signup leaves it unchanged.
	 */
	protected static boolean signupPending;
	protected static String referralLink = null;
	/**
	 * Read by the three-argument shareWithApp; setShareMessage writes shareMessage.
	 */
	protected static String shareMessage=null;
	protected static String shareSubject=null;
	public static String shareUrl=null;
    public static String shareImageUrl=null;
	/**
	 * The one object passed to UserInstance.onUserReady; it also backs the instance reads
	 * isReferrerUser and getUserKey.
	 */
	protected static CyveriaAPI instance = new CyveriaAPI();

    public static long retryDelay = 100;

    /**
     * One-shot listener for setCustomUrl, fired and then cleared by notifyResult.
     */
    private static BooleanCallback resultCallback;

    public interface ClickIdCallback {
        void onClickUpdated(boolean clickIdUpdated);
    }

    public interface ReferrerDataCallback {
        void onReferrerData(JSONObject referrerData);
    }

    public interface ReferralCallback {
		void onReferral(boolean success);
	}

    public interface InitCallback {
		void onInit(boolean status, JSONObject response);
	}
	
	public interface StatusCallback {
		void onStatus(boolean status, String message);
	}

	public interface ConfigCallback {
		void onConfig(boolean status);
	}

	public interface ShareUrlCallback {
		void onShareUrl(String url);
	}
	/**
	 * The callback is stored before forwarding so that notifyResult can report the outcome;
	 * calling again first replaces the earlier callback.
	 */
	public static void setCustomUrl(String customUrl, BooleanCallback callback){
		resultCallback=callback;
		CyveriaManager.setCustomUrl(customUrl);
	}
	/**
	 * Builder whose fields are static, so values set through it persist for every later send for
	 * the life of the process. getInstance ignores its context and returns the one shared
	 * instance, and each setter returns that instance for chaining. Example:
	 * setAppKey(k).setUserEmail(e).send() forwards k and e, with the other seven values left as
	 * set by earlier calls, or null.
	 */
	public static class ConfigBuilder {
		private static String appKey=null, userEmail=null, firstName=null, lastName=null, phone=null, referrerCode=null, deviceId=null, campaign=null, source=null;
		protected static boolean debugMode, testMode;
		static ConfigBuilder instance=new ConfigBuilder();
		public static ConfigBuilder getInstance(Context context){
			return instance;
		}
		public ConfigBuilder setAppKey(String appKey) {
			ConfigBuilder.appKey = appKey;
			return instance;
		}
		public ConfigBuilder setTestMode(boolean testMode) {
			ConfigBuilder.testMode = testMode;
			return instance;
		}
		public void send() {
			CyveriaManager.updateAppUserInfo(appKey, userEmail, firstName, lastName, deviceId, referrerCode, phone, campaign, source);
		}
		/**
		 * configCallback is stored first, so that notifyConfig can answer this update once.
		 */
		public void sendWithCallback(ConfigCallback callback){
			configCallback = callback;
			CyveriaManager.updateAppUserInfo(appKey, userEmail, firstName, lastName, deviceId, referrerCode, phone, campaign, source);
		}
		public ConfigBuilder setUserEmail(String userEmail) {
			ConfigBuilder.userEmail = userEmail;
			return instance;
		}
		public ConfigBuilder setFirstName(String firstName) {
			ConfigBuilder.firstName = firstName;
			return instance;
		}
		public ConfigBuilder setLastName(String lastName) {
			ConfigBuilder.lastName = lastName;
			return instance;
		}
		public ConfigBuilder setPhone(String phone) {
			ConfigBuilder.phone = phone;
			return instance;
		}
		public ConfigBuilder setReferrerCode(String referrerCode) {
			ConfigBuilder.referrerCode = referrerCode;
			return instance;
		}
		public ConfigBuilder setDeviceId(String deviceId) {
			ConfigBuilder.deviceId = deviceId;
			return instance;
		}
		public ConfigBuilder setCampaign(String campaign) {
			ConfigBuilder.campaign = campaign;
			return instance;
		}
		public ConfigBuilder setSource(String source) {
			ConfigBuilder.source = source;
			return instance;
		}
	}

	/**
	 * Both overloads forward to CyveriaManager.initialize; the one-argument form passes null as
	 * the second value.
	 */
	public static void init(Context context, String appKey) {
		CyveriaManager.initialize(context, appKey); 
	}
	public static void init(Context context) {
		CyveriaManager.initialize(context, null); 
	}
	
	public static void dismissPopups() {
		CyveriaManager.dismissPopups();
	}

	/**
	 * Records the context and listener, then answers at once when any of these holds: a user key
	 * is stored in SessionStore, a user key is stored under "userkey" in preferences, or
	 * ResponseParser.isEnabled is false. Otherwise the listener waits for a later
	 * notifyUserInstance. appContext is assigned first because instance.getUserKey returns null
	 * without it.
	 */
	public static void getInstance(Context context, UserInstance userInstance) {
		CyveriaManager.appContext = context;
		CyveriaAPI.userInstance = userInstance;
		if(!TextUtils.isEmpty(SessionStore.getUserKey()) || !TextUtils.isEmpty(instance.getUserKey()) || !ResponseParser.isEnabled)
			notifyUserInstance();
	}

	/**
	 * Stores the listener that notifyReward calls once and then clears.
	 */
	public static void setRewardCallback(Context context, RewardCallback rewardCallback) {
		CyveriaAPI.rewardCallback = rewardCallback;
	}

	public static void setConversionEventListener(Context context, ConversionEventListner conversionListener) {
		CyveriaManager.appContext = context;
		CyveriaAPI.conversionListener = conversionListener;
	}

	/**
	 * The listener is stored before claimReferrerReward starts, so notifyReferrerData can reach
	 * it.
	 */
	public static void getReferrerData(Context context, ReferrerDataCallback referrerDataCallback) {
		CyveriaManager.appContext = context;
		CyveriaAPI.referrerDataCallback = referrerDataCallback;
		CyveriaManager.claimReferrerReward();
	}

	/**
	 * Logs a Signup conversion event with null action and label, then marks signupPending. If
	 * logging throws, the exception is swallowed and the flag stays unset.
	 */
	public static void signup(Context context, SignupCallback signupCallback){
		try {
			CyveriaAPI.signupCallback = signupCallback;
			CyveriaAPI.logEvent(SdkUtils.EventType.Signup.toString(), null, null);
			signupPending=true;
		} catch (Exception ignored) {}
	}

	/**
	 * The email is stored in SessionStore before ShareUtils.claimInstallReward is called;
	 * exceptions are swallowed, and signupPending is not touched.
	 */
	public static void signup(Context context, String email, SignupCallback callback){
		try {
			CyveriaAPI.signupCallback = callback;
			SessionStore.setUserEmail(email);
			ShareUtils.claimInstallReward(context);
		} catch (Exception ignored) {}
	}

	/**
	 * Proceeds only when email is non-empty and params holds a non-null, non-empty "emailid". In
	 * that case params is cached in SdkUtils.cachedResponse and the email is passed to
	 * CyveriaManager.initialize. Otherwise the listener gets notifyInit(false, null). Example:
	 * email "u" with params {"emailid":""} takes the failure branch, while {"emailid":"u"}
	 * initializes.
	 */
	public static void init(Context context, String email, JSONObject params, InitCallback callback){
		try {
			initCallback = callback;
			if(!TextUtils.isEmpty(email) && params!=null && (params==null || (params.has("emailid") && !params.isNull("emailid") && !TextUtils.isEmpty(params.getString("emailid"))))) {
				SdkUtils.cachedResponse = params;
				CyveriaManager.initialize(context, email);
			} else {
				Log.i("CyveRia: ", "Init Failed, missing required parameters Appkey or UserEmail");
				notifyInit(false, null);
			}
		}catch (Exception ignored){}
	}
	
	/**
	 * statusCallback is answered by notifyCampaignTerms, with the terms text as its message.
	 */
	public static void getCampaignTerms(String campaignKey, StatusCallback callback) {
		statusCallback = callback;
		CyveriaManager.getCampaignTerms(campaignKey);
	}
	
	public static void recordSocialAction(String name, String channel, String additionalInfo) {
		CyveriaManager.recordSocialAction(name, channel, additionalInfo);
	}

	/**
	 * Delivers conversion data to the listener at most once and clears it; with no listener
	 * registered, the data is dropped.
	 */
	public static void notifyConversionEvent(JSONObject conversionData) {
		if(conversionListener!=null) {
			conversionListener.onConversionEventSuccess(conversionData);
			conversionListener = null;
		}
	}

	/**
	 * CampaignParser is enabled before CyveriaManager is asked for the campaign by enum name.
	 * ShareChannel has one constant, so the name passed is "Word_of_Mouth". inviteCallback is
	 * answered by notifyInviteCallback.
	 */
	public static void launchCampaign(Activity activity, ShareChannel campaignType, CampaignCallback callback) {
		inviteCallback = callback;
		CampaignParser.enabled = true;
		CyveriaManager.launchCampaignType(campaignType.name(), true);
	}

	/**
	 * Holds two launch-bar listeners at most: the first call takes the primary slot and every
	 * later call replaces the secondary one, until notifyCampaignCallbacks clears both.
	 */
	public static void showLaunchBar(Activity activity, ShareChannel campaignType, CampaignCallback callback) {
		if(primaryCallback == null)
			primaryCallback = callback;
		else
			secondaryCallback = callback;

		CyveriaManager.showLaunchBar(activity, campaignType);
	}

	/**
	 * Sets the flag that registerDebug checks.
	 */
	public static void setRegistered() {
		SdkUtils.isRegistered = true;
	}
	
	/**
	 * Only the status string, component and context reach shareTo; message, subject, URL and image
	 * are all sent as null.
	 */
	public static void shareWithApp(String status, ComponentName componentName, Context context, List<String> contacts, List<String> cc) {
		ShareUtils.shareTo(status, componentName, context, null, null, null, null);
	}

	/**
	 * Uses the static share fields, which are still null if nothing has set them.
	 */
	public static void shareWithApp(String channel, ComponentName componentName, Context context) {
		ShareUtils.shareTo(channel, componentName, context, shareMessage, shareSubject, shareUrl, shareImageUrl);
	}
	
	/**
	 * Forwards only after setRegistered has run; exceptions are swallowed.
	 */
	public static void registerDebug() {
		try {
			if(SdkUtils.isRegistered)
			CyveriaManager.registerDebug();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Sends params, serialized as a JSON string, to the redeem endpoint through an ApiTask built
	 * on CyveriaManager.appContext. The result goes straight to callback rather than to a static
	 * slot. A null params throws NullPointerException before execute runs.
	 */
	public static void redeemReward(JSONObject params, ActionCallback callback) {
		new ApiClient(CyveriaManager.appContext).new ApiTask(SdkUtils.ApiEndpoint.ReedemReward,callback).execute(params.toString());
	}

	/**
	 * inviteListCallback is answered once by notifyReferrals.
	 */
	public static void getReferrals(InviteListCallback callback) {
		inviteListCallback = callback;
		CyveriaManager.getUserCoupons();
	}
	
	/**
	 * jsonCallback is answered once by notifyJson.
	 */
	public static void getUserRewardDetails(JsonCallback callback) {
		jsonCallback = callback;
		CyveriaManager.getUserRewardDetails();
	}

	/**
	 * The callback is stored before retryPendingCampaign, so it is already registered when the
	 * retry runs.
	 */
	public static void setShareCallback(ShareCallback callback) {
		shareCallback = callback;
		CyveriaManager.retryPendingCampaign();
	}
	
	public static void setShareMessage(String message) {
		shareMessage = message;
	}
	
	public static void recordClick(String channel) {
		CyveriaManager.recordClick(channel);
	}
	
	public static void recordImpression(String channel) {
		CyveriaManager.recordImpressionClick(channel);
	}
	
	public static void updateRewardStatus(JSONObject rewardStatus) {
		CyveriaManager.updateRewardStatus(rewardStatus);
	}

	/**
	 * Returns the cached static field without making any request.
	 */
	public static String getReferralLink() {
        return referralLink;
    }

	/**
	 * A SharedPrefHandler is built only for its constructor's effect, and the value is then read
	 * through the static getString. A null context, or a missing or empty email, yields null.
	 */
	public static String getUserEmail(Context context) {
		if (context != null) {
			new SharedPrefHandler(context);
			String email = SharedPrefHandler.getString("useremailid");
			if (!TextUtils.isEmpty(email)) {
				return email;
			}
		}
		return null;
	}
	
	/**
	 * The listener and signupPending are cleared only when a listener was registered; without one,
	 * the flag keeps its value.
	 */
	protected static void notifySignup(boolean status, String message) {
		if(signupCallback!=null) {
			signupCallback.onSignup(status, message);
			signupCallback = null;
			signupPending = false;
		}
	}

	/**
	 * Posted to the main looper so listeners can touch UI; does nothing while CyveriaManager.appContext
	 * is null.
	 */
	protected static void notifyCampaignCallbacks(CampaignDetails campaignDetails) {
		try {
		    if(CyveriaManager.appContext != null) {
		        new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
		                // The slots are read when the Runnable runs, not when it is posted, so a
		                // listener registered in between still receives these details. Primary
		                // runs before secondary, and each slot is emptied after its single call.
		                if(primaryCallback!=null) {
		                    primaryCallback.onCampaign(campaignDetails);
                            primaryCallback = null;
                        }

		                if(secondaryCallback != null) {
                            secondaryCallback.onCampaign(campaignDetails);
                            secondaryCallback = null;
                        }
                    }
                });
            }
		} catch (Exception ignored) {}
	}

	/**
	 * The campaign is marked through CyveriaManager.incrementCampaignCount only when a listener consumed it and
	 * details are non-null.
	 */
	protected static void notifyInviteCallback(CampaignDetails campaignDetails) {
		try {
		    if(CyveriaManager.appContext != null) {
		        new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
		                if(inviteCallback!=null) {
		                    inviteCallback.onCampaign(campaignDetails);
                            inviteCallback = null;
                            if(campaignDetails != null)
                                CyveriaManager.incrementCampaignCount(campaignDetails.campaignId, false);
                        }
                    }
                });
            }
		} catch (Exception ignored) {}
	}

	/**
	 * Like the notify methods after it, this checks the slot, calls the listener, then nulls it,
	 * so a result that arrives with no listener is dropped. Unlike notifyCampaignCallbacks and
	 * notifyInviteCallback, these methods run the listener on the caller's thread.
	 */
	protected static void notifyShareUrl(String url) {
		if(shareUrlCallback!=null) {
			shareUrlCallback.onShareUrl(url);
			shareUrlCallback = null;
		}
	}

	protected static void notifyShareDetails(ShareDetails shareDetails) {
		if(shareDetailsCallback!=null) {
			shareDetailsCallback.onShareDetails(shareDetails);
			shareDetailsCallback = null;
		}
	}

	/**
	 * After delivery, the CampaignHolder campaign is cleared. If onShare throws, the exception is
	 * printed and not rethrown, and both the listener and the holder stay set.
	 */
	public static void notifyShareCallback(WomShare shareInfo) {
		try {
			if(shareCallback!=null) {
				shareCallback.onShare(shareInfo);
				shareCallback = null;
				CyveriaManager.CampaignHolder.campaignDetails = null;
			}
		} catch (Exception ex) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
		}
	}
	
	protected static void notifyReferrals(boolean status, List<ReferralInfo> referralList) {
		if(inviteListCallback!=null) {
			inviteListCallback.onInviteList(status, referralList);
			inviteListCallback = null;
		}
	}
	
	/**
	 * On success with a response, three keys are added only when missing, so values already in the
	 * response win. For example, {"hasReferrer":true} keeps that value and gains isExistingUser
	 * and friendReferralCode. A failing put is ignored and the listener still fires. With status
	 * false or a null response, the object is passed on unchanged.
	 */
	protected static void notifyInit(boolean status, JSONObject response) {
		if(initCallback != null) {
			if (status && response!=null) {
				try {
					if(!response.has("hasReferrer"))
						response.put("hasReferrer", instance.isReferrerUser());
					if(!response.has("isExistingUser"))
						response.put("isExistingUser", isExistingUser());
					if(!response.has("friendReferralCode"))
						response.put("friendReferralCode", CyveriaAPI.getReferrerCode());
				} catch (Exception ignored) {}
			}
			initCallback.onInit(status, response);
			initCallback = null;
		}
	}

	protected static void notifyCampaignTerms(boolean status, String terms) {
		if(statusCallback!=null) {
			statusCallback.onStatus(status, terms);
			statusCallback = null;
		}
	}
	
	public static void remindLater(CampaignDetails campaignDetails) {
		CyveriaManager.recordRemindLater(campaignDetails);
	}
	protected static void notifyConfig(boolean status) {
		if(configCallback!=null) {
			configCallback.onConfig(status);
			configCallback = null;
		}
	}
	
	protected static void notifyJson(JSONObject response) {
		if(jsonCallback!=null) {
			jsonCallback.onJson(response);
			jsonCallback = null;
		}
	}

	protected static void notifyReward(JSONObject response) {
		if(rewardCallback!=null) {
			rewardCallback.onReward(response);
			rewardCallback = null;
		}
	}

	protected static void notifyReferrerData(JSONObject response) {
		if (referrerDataCallback != null) {
			referrerDataCallback.onReferrerData(response);
			referrerDataCallback = null;
		}
	}

    protected static void notifyClickUpdate(boolean status) {
        if (clickIdCallback != null) {
            clickIdCallback.onClickUpdated(status);
            clickIdCallback = null;
        }
    }

	protected static void notifyResult(boolean status) {
		if (resultCallback != null) {
			resultCallback.onResult(status);
			resultCallback = null;
		}
	}

	protected static void notifyReferral(boolean status) {
		if (referralCallback != null) {
			referralCallback.onReferral(status);
			referralCallback = null;
		}
	}

	public interface RewardCallback {
		void onReward(JSONObject rewardInfo);
	}

	public interface CampaignCallback {
		void onCampaign(CampaignDetails campaignDetails);
	}

	public interface StringCallback {
		void onResult(String value);
	}

	public interface ShareCallback {
		void onShare(WomShare shareInfo);
	}

	public interface ShareDetailsCallback {
		void onShareDetails(ShareDetails shareDetails);
	}

	public interface SignupCallback {
		void onSignup(boolean status, String message);
	}

	public interface InviteListCallback {
		void onInviteList(boolean status, List<ReferralInfo> referralList);
	}

	public interface JsonCallback {
		void onJson(JSONObject rewardInfo);
	}

	public interface BooleanCallback {
		void onResult(boolean value);
	}

	/**
	 * Stores the widget in SdkUtils.WidgetHolder; the dialog and popup slots are set
	 * independently.
	 */
	public static void setDialog(Dialog dialog) {
		SdkUtils.WidgetHolder.dialog=dialog;
	}
	
	public static void setPopupWindow(PopupWindow popupWindow) {
		SdkUtils.WidgetHolder.popupWindow=popupWindow;
	}

	/**
	 * Any exception from the reset is swallowed.
	 */
	public static void resetState(Context context) {
		try {
			CyveriaManager.resetState(context);
		} catch (Exception ex) {
			new StringBuilder().append(ex.getMessage());
		}
	}

	public interface UserInstance {
		void onUserReady(CyveriaAPI userObject);
	}

    /**
     * shareDetailsCallback is answered once by notifyShareDetails.
     */
    public static void getShareDetails(ShareDetailsCallback callback, String campaignKey) {
        shareDetailsCallback = callback;
        CyveriaManager.getUserData(campaignKey);
    }

    /**
     * Registers the one-shot shareUrlCallback, answered by notifyShareUrl, before forwarding
     * campaignDetails.
     */
    public static void getShareUrl(CampaignDetails campaignDetails, ShareUrlCallback shareUrlCallback) {
        CyveriaAPI.shareUrlCallback = shareUrlCallback;
        CyveriaManager.getUserPoints(campaignDetails);
    }

    /**
     * Reports a copy action through the share path, using the channel string "copyclicked" and no
     * component.
     */
    public static void copyClicked(Context context) {
        shareWithApp("copyclicked", null, context);
    }

    /**
     * referralCallback is answered once by notifyReferral; the status string is forwarded
     * unchanged.
     */
    public static void submitReferralCode(String status, ReferralCallback callback) {
        referralCallback = callback;
        CyveriaManager.submitReferralCode(status);
    }

    // Parses the install referrer, expecting avclk=<clickId>-<referralCode>
    public static void handleReferrer(Context context, String referrerDetails) {
        // Null or empty input returns before any decoding or storage.
        if (referrerDetails == null || referrerDetails.length() == 0) {
            return;
        }
        // Decoding first turns encoded '=' and '&' back into separators so the splits below work;
        // an unsupported encoding returns silently.
        try {
            referrerDetails = URLDecoder.decode(referrerDetails, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            return;
        }
        try {
            Log.i("CyveRiaSDK : ", "Referrer Details from broadcast: " + referrerDetails);
            // Example: "avclk=c1-R9&utm=x" splits into "avclk=c1-R9" and "utm=x". Only the avclk
            // pair is used, giving clickId "c1" and referralCode "R9". Text after a second '=' or
            // '-' in a pair is ignored.
            String[] referrerQuery = referrerDetails.split("&");
            for (String query : referrerQuery) {
                String[] keyval = query.split("=");
                if (keyval.length > 1) {
                    if (keyval[0].equals("avclk") && !TextUtils.isEmpty(keyval[1])) {
                        String[] avClickAndReferralCode = keyval[1].trim().split("-");
                        // A blank click part, as in "avclk=-R9", skips this branch, but the
                        // referral code below is still saved.
                        if (avClickAndReferralCode.length > 0 && !TextUtils.isEmpty(avClickAndReferralCode[0])) {
                            clickId = avClickAndReferralCode[0].trim();
                            if (avClickAndReferralCode.length > 1)
                                referralCode = avClickAndReferralCode[1].trim();
                            // The click id is persisted under "statsid" before the update request
                            // is sent.
                            SharedPrefHandler sharedPrefHandler = new SharedPrefHandler(context);
                            sharedPrefHandler.putString("statsid", avClickAndReferralCode[0].trim());
                            Log.i("CyveRiaSDK : ", "AV Received Referrer " + referrerDetails);
                            Log.i("CyveRiaSDK : ", "AV Received ClickID " + clickId);

                            // This replaces any clickIdCallback already registered; the listener
                            // here only logs success.
                            requestClickUpdate(avClickAndReferralCode[0], new ClickIdCallback() {
                                @Override
                                public void onClickUpdated(boolean clickIdUpdated) {
                                    try {
                                        if (clickIdUpdated)
                                            Log.i("CyveRiaSDK : ", "AV Updated ClickID");
                                    } catch (Exception ex) {
                                    }
                                }
                            });
                        }
                        // Checked separately from the click branch, so a referral code is stored
                        // even without a click id, though the static referralCode is then left
                        // unchanged.
                        if (avClickAndReferralCode.length > 1 && !TextUtils.isEmpty(avClickAndReferralCode[1])) {
                            SharedPrefHandler sharedPrefHandler = new SharedPrefHandler(context);
                            sharedPrefHandler.putString("referralcode", avClickAndReferralCode[1].trim());
                            Log.i("CyveRiaSDK : ", "AV Received ReferralCode " + avClickAndReferralCode[1]);
                        }
                    }
                }
            }

        } catch (Exception ex) {
            //ignore
        }

    }

    /**
     * clickIdCallback is answered once by notifyClickUpdate.
     */
    public static void requestClickUpdate(String clickId, ClickIdCallback callback) {
        clickIdCallback = callback;
        CyveriaManager.updateReferrerKey(clickId);
    }

    public static boolean hasAccountsPermission(Context context) {
        return SdkUtils.hasPermission(context, "android.permission.GET_ACCOUNTS");
    }

    public static boolean isSdkReady(Context context) {
        return SdkUtils.isReady(context);
    }

    public static int getDisplayOrientation(Activity context) {
        return SdkUtils.getDisplayOrientation(context);
    }

    /**
     * Method to track conversion
     * @param category String
     * @param action String
     * @param label String
     */
    public static void logEvent(String category, String action, String label) {
        ConversionTracker.trackConversion(category, action, label, null);
    }

    /**
     * Same as the three-argument form, but passes conversionData through instead of null.
     */
    public static void logEvent(String category, String action, String label, JSONObject conversionData) {
        ConversionTracker.trackConversion(category, action, label, conversionData);
    }

    /**
     * This getter and the ones after it return null or false instead of throwing when the
     * underlying call fails.
     */
    public static String getUserId() {
        String userId = null;
        try {
            userId = SdkUtils.userId;
        } catch (Exception ignored) {}
        return userId;
    }

    public static void setEnabled(boolean enabled) {
        SdkUtils.isEnabled = enabled;
    }

    public static String getReferrerCode() {
        String code = null;
        try {
            code = CyveriaManager.getReferrerCode();
        } catch (Exception ignored) {}
        return code;
    }

    public static boolean isExistingUser() {
        boolean existing = false;
        try {
            existing = CyveriaManager.isExistingUser();
        } catch (Exception ignored) {}
        return existing;
    }

    public static String getReferralCode() {
        String code = null;
        try {
            code = CyveriaManager.getReferralCode();
        } catch (Exception ignored) {}
        return code;
    }

    public static boolean isUserRegistered() {
        boolean registered = false;
        try {
            registered = CyveriaManager.isUserRegistered();
        } catch (Exception ignored) {}
        return registered;
    }

    /**
     * Hands over the shared instance and clears the listener, so it fires once per registration.
     */
    protected static void notifyUserInstance() {
        if (userInstance != null) {
            userInstance.onUserReady(instance);
            userInstance = null;
        }
    }

    /**
     * Needs CyveriaManager.appContext; before it is set, or on any exception, the result is false.
     */
    public boolean isReferrerUser() {
        try {
            if (CyveriaManager.appContext != null) {
                new SharedPrefHandler(CyveriaManager.appContext);
                return SharedPrefHandler.getBoolean("isreferrereduser");
            }
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Needs CyveriaManager.appContext; before it is set, or on any exception, the result is null.
     */
    public String getUserKey() {
        try {
            if (CyveriaManager.appContext != null) {
                new SharedPrefHandler(CyveriaManager.appContext);
                return SharedPrefHandler.getString("userkey");
            }
        } catch (Exception ignored) {}
        return null;
    }
	
}
