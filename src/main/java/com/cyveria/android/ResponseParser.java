package com.cyveria.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reponse parser class.
 */
public final class ResponseParser {
    /**
     * Held statically so the static helpers (downloadBitmap, saveBitmap, parseCampaigns) can reach
     * it; set by the last constructor call that passed a non-null context.
     */
    private static Context appContext;
    private UserPrefs prefs;

    /**
     * Computed once at class load from the external storage root; every cached campaign image is
     * written under this folder and deleted only if it resolves inside it.
     */
    protected static String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/.androidlav";
    
    protected static boolean isEnabled = false;

    
    /**
     * A null context leaves both appContext and prefs unchanged, so a previously set context stays
     * in use.
     */
    public ResponseParser(Context context) {
        if (context != null) {
            appContext = context;
            prefs = new UserPrefs(context);
        }
    }    
    /**
     * Parses the user registration response and saves the user details.
     * 
     * @return user key, or null if it is missing or could not be parsed
     */
    protected static String saveUserInfo(String response) {
    	// Returns null for a missing key, an empty key, the literal text "null" or any JSON error,
    	// and in none of those cases are the preferences touched.
    	String userkey = null;
        try {
        	JSONObject json = new JSONObject(response);
        	userkey = json.getString("userkey");
        	// Read before the userkey check, so a response without ReferrerCode fails as a whole
        	// even when userkey is valid.
        	String referralCode = json.getString("ReferrerCode");
            if ((!TextUtils.isEmpty(userkey)) && (!userkey.equals("null"))) {
            	UserPrefs.setString("userkey", userkey);
            	// A new user key invalidates the stored stats id, so it is dropped together with
            	// the key being saved.
            	UserPrefs.remove("statsid");
            	// Save last location date
        		UserPrefs.setString("locationdate",
        				SdkUtils.formatDate(new Date()));
        		// Referrer user flag
        		boolean isReferrerUser = false;
        		// getString throws when hasReferrer is absent, which aborts the rest of the save
        		// after userkey and statsid were already written.
        		if (json.getString("hasReferrer").equalsIgnoreCase("True")) {
        			isReferrerUser = true;
        		}
        		UserPrefs.setBoolean("isreferrereduser",isReferrerUser);
        		// Attribution Setting
        		UserPrefs.setString("attributionsetting",
        				json.getString("attributionSetting"));
        		// is attribution confirmed
        		boolean isConfirmed = false;
        		if (json.getString("isReferrerConfirmed").equalsIgnoreCase("True")) {
        			isConfirmed = true;
        		}
        		UserPrefs.setBoolean("isattributionconfirmed",isConfirmed);
        		// Save Referral Code
        		if (!TextUtils.isEmpty(referralCode) && (!referralCode.equals("null"))) {
        			// An existing referral code is never overwritten; only the first non-empty
        			// code the server sends is kept.
        			if (TextUtils.isEmpty(UserPrefs.getString("referralcode"))) {
        				UserPrefs.setString("referralcode", referralCode);            		
            		}
        		}        		
            } else {
            	userkey = null;
            }
        } catch (JSONException e) {
            // On failure any prefs written before the exception remain, so a partial save is
            // possible.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            userkey = null;
        }
        return userkey;
    }
    
    /**
	 * Parses the list of referred users.
	 * 
	 * @param friends
	 *            Referred users from the server response
	 * @return list of ShareInfo objects, or null on failure.
	 */
	private static List<ShareInfo> parseReferredUsers(JSONArray friends) {

		// Any exception, including a missing field in one entry, discards the whole list and
		// returns null rather than the entries parsed so far.
		try {
			List<ShareInfo> infos = new ArrayList<ShareInfo>();
			JSONObject jObj = null;
			// JSONObject.NULL equals null, so this guards against a JSON null array value; a Java
			// null would throw and return null through the catch.
			if (!friends.equals(null)) {
				for (int j = 0; j < friends.length(); j++) {
					jObj = friends.getJSONObject(j);
					ShareInfo shareInfo = new ShareInfo();
					if ((!TextUtils.isEmpty(jObj.getString("name")))
							&& (!jObj.getString("name").equals("null"))) {
						shareInfo.body = CampaignParser.urlDecode(jObj
								.getString("name"));
					}

					if ((!TextUtils.isEmpty(jObj.getString("emailid")))
							&& (!jObj.getString("emailid").equals("null"))) {
						shareInfo.title = jObj.getString("emailid");
					}

					// The profile image and registration date are stored in the link and image
					// fields as they are; only name is URL-decoded, and name and email are skipped
					// when empty or the text "null".
					shareInfo.link = jObj.getString("profileimage");
					shareInfo.image = jObj.getString("regdate");
					infos.add(shareInfo);
				}
				return infos;
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return null;
	}
    
    /**
     * Notifies and clears the callback waiting for the current campaign
     */
	public static void releaseCachedImage() {
		// The callback fires at most once; it is cleared after notifying so a later call does
		// nothing.
		if (CyveriaManager.defaultCallback != null) {
			CyveriaManager.defaultCallback.onResult(CyveriaManager.currentCampaignName);
			CyveriaManager.defaultCallback = null;
		}
	}
    
   /**
    * Saves bitmap to the external storage
    */
  private static void saveBitmap(Bitmap bitmap, String campaignName) {
      try {
          // Nothing is written, and no error reported, when external storage is not writable.
          if (SdkUtils.isExternalStorageWritable(appContext)) {
              File storageDir = new File(storagePath);
              if (!storageDir.exists()) {
                  storageDir.mkdirs();
              }            
              FileOutputStream fOut = null;            
              if (campaignName != null) {
                  File imageFile = new File(storageDir, campaignName);
                  // The campaign name comes from server data; comparing canonical paths keeps
                  // names such as "../x" from writing outside storageDir.
                  if (isInStorageDir(storageDir, imageFile)) {
                      fOut = new FileOutputStream(imageFile);
                      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                  }
              }            
              // The stream is closed only on the normal path; if compress throws, the catch
              // swallows the error and leaves the stream open.
              if (fOut != null) {
                  fOut.flush();
                  fOut.close();
              }
          }
      } catch (Exception e) {
         
      }      
  }

  /**
   * Checks whether the given file lies inside the given folder.
   */
  private static boolean isInStorageDir(File baseDir, File file) throws IOException {
      // The trailing separator stops a sibling folder with the same prefix, e.g. ".androidlav2",
      // from counting as inside ".androidlav".
      String base = baseDir.getCanonicalPath() + File.separator;
      return file.getCanonicalPath().startsWith(base);
  }
    
    /**
     * Removes stored data and cached images of campaigns that are no longer active.
     */
    @SuppressWarnings("unchecked")
	private static void removeCampaigns(String existingCampaigns,List<CampaignHack> newCampaigns, boolean isAllExpired) {
		// Campaigns info
    	UserPrefs.setString("saveconversininfo", null);
    	// Both cached info strings are reset on every removal, even when no campaign turned out to
    	// be inactive.
    	UserPrefs.setString("updateuserinfo", null);
		// Find which active campaigns are inactive now.
		List<CampaignHack> oldActiveCampaigns;
		oldActiveCampaigns = CampaignParser.parseCampaignList(existingCampaigns, null);
		// removeAll depends on CampaignHack.equals; old campaigns equal to a new one are kept,
		// everything left is treated as inactive.
		oldActiveCampaigns.removeAll(newCampaigns);
		// Clean up cached content
		try {            
			// Sized for two images per campaign, but only index i is filled, and the description
			// name overwrites the title name, so at most one image per campaign is deleted.
			String[] inactiveImages = new String[oldActiveCampaigns.size()*2];
			for (int i=0; i<oldActiveCampaigns.size(); i++) {
				String inactiveCampaigns = UserPrefs.getCampaignString(oldActiveCampaigns.get(i).campaignId);
				CampaignDetails details = CampaignParser.parseCampaign(inactiveCampaigns, null, null,null, false);
                if (details != null) {
                    if (details.title != null ) inactiveImages[i] = details.name + "-" + details.title;
                    if (details.description != null ) inactiveImages[i] = details.name + "-" + details.description;                            
                }
            }
            for (int i=0; i<inactiveImages.length; i++) {
            	if (inactiveImages[i] != null) {
					String storageDir = inactiveImages[i];
                    String path =  Environment.getExternalStorageDirectory() + "/.androidlav/" +storageDir;
                    File file = new File(path);
                    File baseDir = new File(Environment.getExternalStorageDirectory() + "/.androidlav/");
                    // Deletion is confined to the storage folder by canonical path, since image
                    // names come from stored server data.
                    if (file.exists() && isInStorageDir(baseDir, file)) {
						file.delete();
					}					
				}
			}
		} catch (Exception e) {
		}
		// Remove stored information of inactive campaigns.
		for (int i=0; i<oldActiveCampaigns.size(); i++) {
			// Prefs are cleared even if the image cleanup above failed, because that block
			// swallows its exceptions.
			UserPrefs.remove("appcampaign_" + oldActiveCampaigns.get(i).campaignId);
		}
		// Only when every campaign expired is the list itself dropped; otherwise the caller writes
		// the new list.
		if (isAllExpired) {
			UserPrefs.setString("listofcampaigns", null);
		}
	}
    
    /**
	 * Fetch the campaign image from the server.
	 * 
	 * @param serverImage
	 *            Image url of the campaign
	 * @param localImage
	 *            Path under which the image must be saved.
	 * @return boolean indicating whether the image has been downloaded or not.
	 */
	protected static boolean fetchImage(String serverImage, String localImage) {

		boolean success = false;
		Bitmap bitmap = downloadBitmap(serverImage);
		if (bitmap != null) {
			// Success means only that the download decoded; a failed or skipped save still returns
			// true.
			saveBitmap(bitmap, localImage);
			success = true;
		}
		return success;
	}
    
    /**
	 * Downloads the share image from the server.
	 * 
	 * @param serverImage
	 *            Image name on the server
	 * @param localImage
	 *            Path under which the image must be saved
	 * @param channel
	 *            Referral channel for which the image must be downloaded
	 */
	protected static boolean fetchShareImage(String serverImage,String localImage, String channel) {
		boolean success = false;
		Bitmap bitmap = downloadBitmap(SdkUtils.campaignImageUrl + serverImage);
		if (bitmap != null) {
			saveBitmap(bitmap, localImage);
			// The Word_of_Mouth banner is also kept in memory so it can be used without reading
			// the file back.
			if (channel.equals(CyveriaEnums.ShareChannel.Word_of_Mouth.name())) {
				CyveriaAPI.bannerBitmap = bitmap;
			}
			success = true;
		}
		return success;
	}
    
    /**
     * Notifies and clears the callback waiting for the last campaign
     */
	public static void releaseSecondaryImage() {
		// Same one-shot rule as releaseCachedImage, for the pending callback and last campaign.
		if (CyveriaManager.pendingCallback != null) {
			CyveriaManager.pendingCallback.onResult(CyveriaManager.lastCampaignName);
			CyveriaManager.pendingCallback = null;
		}
	}
	
	/**
	 * Saves the remote integration status from the response. When the status is
	 * false, all stored campaigns are removed. If the response is empty, the
	 * stored status is returned.
	 */
	protected static boolean saveRiStatus(String response) {
		boolean isRetrieve = false;
		if (!TextUtils.isEmpty(response)) {
			// Anything other than "true" after removing newlines and trimming (case-insensitive)
			// parses as false, which removes every stored campaign.
			String status = response.replaceAll("\\n", "").trim();
			isRetrieve = Boolean.parseBoolean(status);
			UserPrefs.setBoolean("ristatus", isRetrieve);
			if (!isRetrieve) {
				// Removing campaigns which is depreceted in remote integration.
				String campaigns = UserPrefs.getString("listofcampaigns");
				// An empty new list makes every stored campaign count as inactive.
				removeCampaigns(campaigns, new ArrayList<CampaignHack>(), true);
			}
		} else {
			// An empty or null response keeps the last stored status; false is returned if none
			// was stored.
			isRetrieve = UserPrefs.getBoolean("ristatus");
		}
		return isRetrieve;
	}
	
	/**
	 * Download the referrer image from the server.
	 * 
	 * @param serverImage
	 *            Image name on the server
	 * @param localImage
	 *            Path under which the image must be saved
	 * @param channel
	 *            Referral channel for which the image must be downloaded.
	 */
	protected static boolean fetchReferrerImage(String serverImage,
			String localImage, String channel) {
		boolean success = false;
		Bitmap bitmap = downloadBitmap(SdkUtils.growthHackImageUrl
				+ serverImage);
		if (bitmap != null) {
			saveBitmap(bitmap, localImage);
			if (channel.equals(CyveriaEnums.ShareChannel.Word_of_Mouth.name())) {
				CyveriaAPI.thumbnailBitmap = bitmap;
			}
			success = true;
		}
		return success;
	}
	
	/**
	 * Clean campaigns from core information and inside storage once it has crossed remind days
	 */
	private static void cleanupRemindLater(){
		try {
			String info = UserPrefs.getString("remindlatercampaigndetails");
			if (info != null) {
				String oldReferralCodes = "";
				String newString = null;
				// Each entry is "code&limitDays&date", entries separated by ';'; an entry with
				// fewer than three parts throws and aborts the whole cleanup, leaving the stored
				// string unchanged.
				String[] codes = info.split(";");
				String[] details = new String[codes.length];
				
				int mark = 0;
				for (String string : codes) {
					String[] part = string.split("&");
					String limit = part[1];
					long timeMillis = SdkUtils.getCurrentTimeMillis();
					// Whole days elapsed are compared with the limit; e.g. a 2-day limit expires
					// on the third full day, when the division yields 3.
					if ((timeMillis - SdkUtils.parseDateToMillis(part[2])) / SdkUtils.oneDayMillis > Integer.parseInt(limit)) {{
							//old referral code which needs to be deleted from info
							oldReferralCodes = part[0];
							details[mark] = oldReferralCodes;
							mark ++;
					} 						
				}
			}
				for (String oldString : codes) {
					String[] part  = oldString.split("&");
					// details may contain null slots past mark; contains only matches the codes
					// actually marked as expired.
					if (!Arrays.asList(details).contains(part[0])) {
						if (newString == null) {
							newString = oldString;
						}else {
							newString += (";" + oldString);
						}
					}
				}	
		        // When every entry expired newString stays null, which clears the stored value.
		        UserPrefs.setString("remindlatercampaigndetails", newString);
	        }				
	    } catch (Exception e) {
	        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }				
    }
	
	/**
	 * Parses custom url JSON object and saves data
	 */
	protected static boolean saveCustomSettings(String response) {
		boolean isNewUser = false;
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Custom URL
			String customurl = jsonObject.getString("customurl");
			// The server sends the literal text "null" for absent values, so it is filtered along
			// with empty strings.
			if ((!TextUtils.isEmpty(customurl))	&& (!customurl.equals("null"))) {
				UserPrefs.setString("appcustomshareurl",	customurl);
			}
			// Existing User
			if (!jsonObject.isNull("isExistingUser")) {
				boolean isExistingUser = false;
				String isExisting = jsonObject.getString("isExistingUser");
				if (isExisting.equalsIgnoreCase("true")) {
					isExistingUser = true;
				}
				UserPrefs.setBoolean("isexistinguser",
						isExistingUser);
			}
			// Referral Code
			if ((!TextUtils.isEmpty(jsonObject.getString("ReferrerCode")))
					&& (!jsonObject.getString("ReferrerCode").equals("null"))) {
				// ProfileImage is read first, so a missing field aborts the whole referrer block
				// before any referrer prefs are written.
				String rpi_url = jsonObject.getString("ProfileImage");
				// Referrer Name
				if ((!TextUtils.isEmpty(jsonObject.getString("ReferrerName")))
						&& (!jsonObject.getString("ReferrerName").equals("null"))) {
					String referrerName = CampaignParser.urlDecode(jsonObject
							.getString("ReferrerName"));
					UserPrefs.setString("referrertitle", referrerName);
				}
				// Referrer Desc
				String referrerDesc = CampaignParser.urlDecode(jsonObject
						.getString("UserMessage"));
				UserPrefs.setString("referrerdesc", referrerDesc);
				// Reward Type
				String rewardType = jsonObject.getString("RewardType");
				UserPrefs.setString("rewardtype", rewardType);
				// Reward Friend
				String friendReward = jsonObject.getString("FriendReward");
				UserPrefs.setString("friendreward", friendReward);
				// Reward Friend Unit
				String unit = jsonObject.getString("FriendRewardUnit");
				UserPrefs.setString("friendrewardunit", unit);
				// Reward Friend Description
				String rewardDesc = CampaignParser.urlDecode(jsonObject
						.getString("FriendIncentiveDesc"));
				UserPrefs.setString("friendincentivedesc",
						rewardDesc);
				// Referral code
				String referralCode = jsonObject.getString("ReferrerCode");
				UserPrefs.setString("referrercode", referralCode);
				// Reward Event
				String event = jsonObject.getString("FriendRewardEvent");
				UserPrefs.setString("friendrewardevent", event);
				// Welcome message
				String welcomeMsg = CampaignParser.urlDecode(jsonObject
						.getString("WelcomeMessage"));
				UserPrefs.setString("welcomemessage",
						welcomeMsg);
				// Offer Title Color
				String offerTitleColor = jsonObject
						.getString("OfferTitleColor");
				if ((!TextUtils.isEmpty(offerTitleColor))
						&& (!offerTitleColor.equals("null"))) {
					UserPrefs.setString(
							"offertitlecolor",
							offerTitleColor);
				}
				// Offret Desc Color
				String offerDescColor = jsonObject
						.getString("OfferDescriptionColor");
				if ((!TextUtils.isEmpty(offerDescColor))
						&& (!offerDescColor.equals("null"))) {
					UserPrefs.setString(
							"offerdescriptioncolor",
							offerDescColor);
				}

				// Campaign Banner Color
				String campaignBGColor = jsonObject
						.getString("CampaignBGColor");
				if ((!TextUtils.isEmpty(campaignBGColor))
						&& (!campaignBGColor.equals("null"))) {
					UserPrefs.setString(
							"campaignbgcolor",
							campaignBGColor);
				}
				if ((!TextUtils.isEmpty(rpi_url))
						&& (!rpi_url.equals("null"))) {
					UserPrefs.setString("referrerimageurl", rpi_url);
					// This blocks on the network with up to three attempts; the result is null if
					// the download fails.
					CyveriaAPI.qrBitmap = downloadBitmap(rpi_url);					
				}
				// isExistingUser is read again with getString; if it is JSON null this throws and
				// isNewUser stays false, even though the referrer data was saved.
				if (!jsonObject.getString("isExistingUser").equalsIgnoreCase(
						"true")) {
					isNewUser = true;
				}
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return isNewUser;
	}
	
	/**
	 * Parses message from JSON response
	 * 
	 * @param response
	 * 
	 * @return Parsed message
	 */
	protected static String parseMessage(String response) {
		String message = null;
		try {
			JSONObject jsonObject = new JSONObject(response);
			message = jsonObject.getString("message");
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return message;
	}
	
	/**
	 * Parses referrer code from JSON response
	 * 
	 * @param response
	 * 
	 * @return Parsed referrer code
	 */
	protected static String parseReferrerCode(String response) {
		String referrerCode = null;
		try {
			JSONObject jsonObject = new JSONObject(response);
			referrerCode = jsonObject.getString("ReferrerCode");
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return referrerCode;
	}
	
	/**
	 * Parses success message from JSON response
	 * 
	 * @param response
	 * 
	 * @return Parsed success message
	 */
	protected static String parseSuccess(String response) {
		String success = null;
		try {
			JSONObject jsonObject = new JSONObject(response);
			success = jsonObject.getString("success");
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return success;
	}
	
	/**
	 * Parse the userpoints service response to get details like totalpoints,
	 * pendingpoints, claimedpoints, toredeempoints, rewardtype.
	 * 
	 * @param result
	 *            Response from the server
	 * @return ShareDetails object.
	 */
	protected static ShareDetails parseUserPoints(String result) {

		ShareDetails details = new ShareDetails();
		try {
			JSONObject drawerResponse = new JSONObject(result);
			// get throws when the key is missing; JSONObject.NULL equals null, so only an explicit
			// JSON null skips this block.
			if (!drawerResponse.get("userpoints").equals(null)) {
				JSONArray userpoints = drawerResponse.getJSONArray("userpoints");
				if (userpoints.length() > 0) {
					details.subject = userpoints.getJSONObject(0).getString("total");
					details.message = userpoints.getJSONObject(0).getString("pending");
					details.url = userpoints.getJSONObject(0).getString("claimed");
					details.imageUrl = userpoints.getJSONObject(0).getString("toredeem");
					if (!userpoints.getJSONObject(0).get("rewardtype").equals(null)) {
						details.code = CampaignParser.urlDecode(userpoints.getJSONObject(0).getString("rewardtype"));
					}
				}
			}
			// A missing "referredusers" key throws after the points were filled in, so the caller
			// still gets the partial details.
			if (!drawerResponse.get("referredusers").equals(null)) {
				JSONArray referredUsers = drawerResponse.getJSONArray("referredusers");
				details.shareInfos = parseReferredUsers(referredUsers);
			}
			if (details.shareInfos != null) {
				details.shareInfos.size();
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return details;
	}
	
	/**
	 * Parse the rewards service response to get details like couponcode,
	 * couponunit, couponexpiry, couponvalue.
	 * 
	 * @param result
	 *            Response from the server
	 * @return list of coupons.
	 */
	protected static List<ReferralInfo> parseCoupons(String result) {

		// Returns an empty list, never null; a bad entry drops only the coupons after it, those
		// before stay in the list.
		List<ReferralInfo> rInfos = new ArrayList<ReferralInfo>();
		try {
			JSONObject rewardsResponse = new JSONObject(result);
			if (!rewardsResponse.get("coupons").equals(null)) {
				JSONArray coupons = rewardsResponse.getJSONArray("coupons");
				for (int i = 0; i < coupons.length(); i++) {
					ReferralInfo rInfo = new ReferralInfo();
					rInfo.channel = coupons.getJSONObject(i).getString("campaignID");
					rInfo.status = coupons.getJSONObject(i).getString("campaignName");
					rInfo.code = coupons.getJSONObject(i).getString("couponCode");
					rInfo.message = coupons.getJSONObject(i).getString("couponUnit");
					rInfo.name = coupons.getJSONObject(i).getString("couponExpiry");
					rInfo.email = coupons.getJSONObject(i).getString("couponValue");
					rInfos.add(rInfo);
				}
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return rInfos;
	}
	
	/**
	 * Parse the rewards service response.
	 * 
	 * @param result
	 *            Response from the server
	 * @return JSONObject if it contains rewards, otherwise null.
	 */
	protected static JSONObject parseRewards(String result) {

		JSONObject rewardsResponse = null;
		try {
			rewardsResponse = new JSONObject(result);
			// The whole response is returned, not only the rewards value; a JSON null or a missing
			// key gives null.
			if (!rewardsResponse.get("rewards").equals(null)) {
				return rewardsResponse;
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return null;
	}
	
	/**
	 * Parses current campaigns from JSON response, stores their details,
	 * downloads their images and removes campaigns that are no longer active.
	 */
	protected static boolean parseCampaigns(String response) {
		boolean isNewCamapignAvailable = false;
		try {
			JSONObject json = new JSONObject(response);
			JSONArray currentcamps = json.getJSONArray("currentcampaigns");
			
			
			// Captured before anything is written, so the campaigns removed below are found by
			// comparing against the list as it was before this response.
			String old_lystOfCamp = SessionStore.campaignList;
			List<CampaignHack> newList = CampaignParser.parseCampaignList(null, currentcamps);
			if (currentcamps.length() > 0)  {
						
				// Without campaigndata only images already cached are reused; nothing is saved and
				// no inactive campaign is removed.
				if (newList.size() > 0 && !json.get("campaigndata").equals(null)) {
				JSONArray allcampdetails = json.getJSONArray("campaigndata");
				for (int i = 0; i < newList.size(); i++) {				
					int index = CampaignParser.indexOfCampaign(newList.get(i).campaignId, allcampdetails);
					if (index != -1) {
						String campaignName = newList.get(i).campaignId;
						String campaignJSONString = allcampdetails.getJSONObject(index).toString();
						UserPrefs.setString("appcampaign_" + campaignName, campaignJSONString);

						// Stored first as raw JSON so the campaign can be parsed again later even
						// if the image downloads below fail.
						CampaignDetails campaignInfo = CampaignParser.parseCampaign(null, allcampdetails.getJSONObject(index), null, null, false);
						if (campaignInfo != null) {
				
							campaignInfo.referralCode = newList.get(i).growthHackType;
							if (campaignInfo.referralCode.equals(CyveriaEnums.ShareChannel.Word_of_Mouth.name())) {
								// Old Word_of_Mouth bitmaps are dropped before the new images are
								// fetched so stale ones are not shown.
								CyveriaAPI.thumbnailBitmap = null;
								CyveriaAPI.bannerBitmap = null;
							}
							if (!campaignInfo.hasPendingReward) {
								isNewCamapignAvailable = TextUtils.isEmpty(campaignInfo.title)
										&& TextUtils.isEmpty(campaignInfo.description);
								// Downloading share image from the server
								if ((!TextUtils.isEmpty(campaignInfo.title))&& (!campaignInfo.title.equalsIgnoreCase("No-Image.png"))) {
									isNewCamapignAvailable = fetchShareImage(
											campaignInfo.title,	campaignInfo.name + "-" + campaignInfo.title,	campaignInfo.referralCode);
								}
								// Downloading growth hack image from the server.										
								if ((!TextUtils.isEmpty(campaignInfo.description)) && (!campaignInfo.description.equalsIgnoreCase("No-Image.png"))) {
									fetchReferrerImage(campaignInfo.description,campaignInfo.name + "-"	+ campaignInfo.description, campaignInfo.referralCode);                        
								}
							}
						
							// This overrides the image-based result above, so any campaign with
							// stored details is reported as new.
							isNewCamapignAvailable = true;
							if (SdkUtils.isExternalStorageWritable(appContext)) {
								if (!TextUtils.isEmpty(campaignInfo.emailBody)) {
									fetchImage(
											campaignInfo.emailBody, campaignInfo.name + "-" + "instagram");									
								}
								if (!TextUtils.isEmpty(campaignInfo.emailSubject)) {
									fetchImage(
											campaignInfo.emailSubject, campaignInfo.name + "-" + "pinterest");									
								}
				
								if (!TextUtils.isEmpty(campaignInfo.twitterText)) {
									fetchImage(
											campaignInfo.twitterText, campaignInfo.name + "-" + "twitter.jpg");									
								}
								if (!TextUtils.isEmpty(campaignInfo.smsText)) {
									fetchImage(
											campaignInfo.smsText, campaignInfo.name + "-" + "whatsapp.jpg");									
								}							
				
							}
				
						}
					}
				}
				// The string "[]" is the serialised empty list and means there is nothing to
				// remove.
				if (old_lystOfCamp != null && (!old_lystOfCamp.equals("[]"))) {
					removeCampaigns(old_lystOfCamp, newList, false);
				}
				
				// Saving campaign details
				UserPrefs.setString("listofcampaigns",	currentcamps.toString());			
						
				// Runs after the new list is saved, on every successful parse with campaign data.
				cleanupRemindLater();
						
				// Loading Word of Mouth campaign
				CyveriaManager.loadWomCampaign(CyveriaEnums.ShareChannel.Word_of_Mouth.toString());			
				}else {
					if (newList.size() > 0) {
						isNewCamapignAvailable = true;
						CampaignParser.cacheCampaignImages(appContext);
					}				
				}
				
			}else {
				// An empty current list removes all old campaigns but leaves "listofcampaigns" in
				// place, since isAllExpired is false.
				if (old_lystOfCamp != null && (!old_lystOfCamp.equals("[]"))) {
					removeCampaigns(old_lystOfCamp, newList, false);
					SdkUtils.log("CyveriaSDK", "you don't have any active campaigns.");
				}
				return false;
			}
			// Skipped when any step above throws, so the check date marks only complete parses.
			UserPrefs.setString("lastcampaigncheckeddate", SdkUtils.formatDate(new Date()));
			
			boolean isImage = false;
			// Only the exact text "False" (any case) turns images on; a missing key throws and is
			// logged as a generic failure.
			if (json.getString("whitelabel").equalsIgnoreCase("False")) {
				isImage = true;
			}
			UserPrefs.setBoolean("image", isImage);
		} catch (Exception e) {
			SdkUtils.log("CyveriaSDK","Sorry, problem occured while getting campaigns.");
		}
		return isNewCamapignAvailable;
	}
	
	/**
	 * Respose for whether service request is success or not
	 * 
	 * @param response
	 * @return success flag
	 */	
	protected static boolean isSuccess(String response) {
		try {
			if (!TextUtils.isEmpty(response)) {
				JSONObject json = new JSONObject(response);
				// Anything other than "true" (any case) in the success field counts as failure.
				return Boolean.parseBoolean(json.getString("success"));
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);			
		}
		return false;
	}
	
	/**
	 * Parses stats id from JSON response
	 * 
	 * @param response
	 * 
	 * @return Parsed statsid
	 */
	protected static String parseStatsId(String response) {
		String statsid = null;
		try {
			JSONObject jsonObject = new JSONObject(response);
			statsid = jsonObject.getString("statsid");
		} catch (JSONException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return statsid;
	}
	
	/**
	 * Helper to download the bitmap from the server.
	 * 
	 * @param url
	 *            Image url from where image must be downloaded.
	 * @return Downloaded bitmap object.
	 */
	private static Bitmap downloadBitmap(String url) {
		int failures = 0;
		Bitmap bitmap = null;
		// Up to three attempts, and only while the network is connected; only
		// ConnectTimeoutException retries, any other error stops at once.
		while ((SdkUtils.isNetworkConnected(appContext)) && (failures < 3)) {
			boolean success = false;
			try {
				InputStream is = new URL(url).openStream();
				bitmap = BitmapFactory.decodeStream(is);
				// Not closed if decoding throws; a stream that is not an image decodes to null but
				// still counts as success, ending the loop.
				is.close();
				is = null;
				success = true;
			} catch (ConnectTimeoutException e) {
				e.getMessage();
			} catch (Exception ex) {
				ex.getMessage();
				break;
			}
			if (success == false) {
				failures++;
			} else {
				break;
			}
		}
		return bitmap;
	}
}
